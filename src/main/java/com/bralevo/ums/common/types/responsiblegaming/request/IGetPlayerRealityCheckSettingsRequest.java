package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get player reality check settings request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerRealityCheckSettingsRequest extends IGalaxyRequest {
}
