/*
 * Player login info change: the id, date string and data version of the change, plus a string map
 * of player data fields.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.Map;

/**
 * Fields of the change player login info request.
 *
 * @see IGalaxyRequest
 */
public interface IChangePlayerLoginInfoRequest extends IGalaxyRequest {

    String getChangeDate();

    Long getChangeId();

    Long getDataVersion();

    Map<String, String> getPlayerDataMap();
}
