/*
 * Adds a timeout id, a Long period, a start time string, an Integer network class and a list of
 * email notification type strings.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the set player timeout request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerTimeoutRequest extends IGalaxyRequest {

    List<String> getEmailNotificationType();

    Integer getNetworkClass();

    Long getPeriod();

    String getStartTime();

    Long getTimeoutId();
}
