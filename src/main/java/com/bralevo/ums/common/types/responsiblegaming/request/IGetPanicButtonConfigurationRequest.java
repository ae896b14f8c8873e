package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get panic button configuration request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPanicButtonConfigurationRequest extends IGalaxyRequest {
}
