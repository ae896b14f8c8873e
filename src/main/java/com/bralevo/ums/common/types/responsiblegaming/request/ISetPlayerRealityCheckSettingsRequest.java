/*
 * Adds a boxed enabled flag and a Long time period; either may be null, as both are wrapper types.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the set player reality check settings request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerRealityCheckSettingsRequest extends IGalaxyRequest {

    Boolean getIsEnabled();

    Long getTimePeriod();
}
