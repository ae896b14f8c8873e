/*
 * Request for player login info; the integer list selects which player data items to return.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the get player login info request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerLoginInfoRequest extends IGalaxyRequest {

    List<Integer> getRequestedPlayerData();
}
