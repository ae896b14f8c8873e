/*
 * Adds a casino name and one string of requested statuses, not a list, to the IGalaxyRequest
 * fields.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get casino regulation statuses request.
 *
 * @see IGalaxyRequest
 */
public interface IGetCasinoRegulationStatusesRequest extends IGalaxyRequest {

    String getCasinoName();

    String getRequestedStatuses();
}
