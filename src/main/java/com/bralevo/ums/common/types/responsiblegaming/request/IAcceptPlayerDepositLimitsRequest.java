/*
 * Adds an action string and a list of time period strings to the IGalaxyRequest fields.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the accept player deposit limits request.
 *
 * @see IGalaxyRequest
 */
public interface IAcceptPlayerDepositLimitsRequest extends IGalaxyRequest {

    String getAction();

    List<String> getTimePeriods();
}
