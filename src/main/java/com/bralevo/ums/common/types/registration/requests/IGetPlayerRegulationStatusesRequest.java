/*
 * Adds a history length, passed as a String rather than a number, to the IGalaxyRequest fields.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get player regulation statuses request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerRegulationStatusesRequest extends IGalaxyRequest {

    String getHistoryLength();
}
