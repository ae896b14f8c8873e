/*
 * Adds action and activation period strings, a Long time period and a boxed flag for using the
 * default session timer.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the set player session timer request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerSessionTimerGalaxyRequest extends IGalaxyRequest {

    String getAction();

    String getActivationPeriod();

    Long getTimePeriod();

    Boolean getUseDefaultSessionTimer();
}
