package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get player session timer request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerSessionTimerRequest extends IGalaxyRequest {
}
