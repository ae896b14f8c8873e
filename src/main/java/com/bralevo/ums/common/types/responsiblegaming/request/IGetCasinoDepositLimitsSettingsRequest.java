/*
 * Adds only a casino name string to the fields inherited from IGalaxyRequest.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get casino deposit limits settings request.
 *
 * @see IGalaxyRequest
 */
public interface IGetCasinoDepositLimitsSettingsRequest extends IGalaxyRequest {

    String getCasinoName();
}
