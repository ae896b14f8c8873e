/*
 * Unlike ISetPlayerBetLimitRequest's fixed day, week, month and session strings, carries one
 * action plus a list of PlayerRgLimitChangeData entries.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.response.PlayerRgLimitChangeData;
import java.util.List;

/**
 * Fields of the set player bet limits request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerBetLimitsGalaxyRequest extends IGalaxyRequest {

    String getAction();

    List<PlayerRgLimitChangeData> getLimits();
}
