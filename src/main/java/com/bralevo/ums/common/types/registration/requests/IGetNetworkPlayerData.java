/*
 * Request type without the usual Request suffix that adds one network id string to IGalaxyRequest.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get network player data request.
 *
 * @see IGalaxyRequest
 */
public interface IGetNetworkPlayerData extends IGalaxyRequest {

    String getNetworkId();
}
