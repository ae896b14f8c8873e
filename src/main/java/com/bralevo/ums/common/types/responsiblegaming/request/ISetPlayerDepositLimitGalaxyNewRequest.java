/*
 * Carries both a single amount with time period, as strings, and a list of DepositLimit entries,
 * over IGalaxyRequest.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the set player deposit limit galaxy new request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerDepositLimitGalaxyNewRequest extends IGalaxyRequest {

    String getAmount();

    List<DepositLimit> getLimits();

    String getTimePeriod();
}
