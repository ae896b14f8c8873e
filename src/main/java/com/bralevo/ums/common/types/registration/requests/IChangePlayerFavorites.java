/*
 * Request to change a player's favorite game types, given as a string list alongside a request
 * type string.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the change player favorites request.
 *
 * @see IGalaxyRequest
 */
public interface IChangePlayerFavorites extends IGalaxyRequest {

    List<String> getGameTypes();

    String getRequestType();
}
