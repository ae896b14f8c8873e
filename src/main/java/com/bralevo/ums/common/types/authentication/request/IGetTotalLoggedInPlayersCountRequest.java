/*
 * Request for the count of logged-in players, narrowed by client type, client platform and casino
 * strings.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get total logged in players count request.
 *
 * @see IGalaxyRequest
 */
public interface IGetTotalLoggedInPlayersCountRequest extends IGalaxyRequest {

    String getClientType();

    String getClientPlatform();

    String getCasino();
}
