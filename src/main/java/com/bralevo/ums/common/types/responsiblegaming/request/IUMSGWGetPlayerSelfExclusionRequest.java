package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get player self exclusion request.
 *
 * @see IGalaxyRequest
 */
public interface IUMSGWGetPlayerSelfExclusionRequest extends IGalaxyRequest {
}
