/*
 * Adds only a casino identifier string to the fields inherited from IGalaxyRequest.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get ip info request.
 *
 * @see IGalaxyRequest
 */
public interface IGetIpInfoRequest extends IGalaxyRequest {

    String getCasino();
}
