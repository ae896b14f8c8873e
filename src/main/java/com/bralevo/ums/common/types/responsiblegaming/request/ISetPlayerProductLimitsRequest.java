/*
 * Adds a type string and a list of PlayerRgProductLimitChangePojo entries, a separate type from
 * the bet and loss limit changes.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the set player product limits request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerProductLimitsRequest extends IGalaxyRequest {

    List<PlayerRgProductLimitChangePojo> getLimits();

    String getType();
}
