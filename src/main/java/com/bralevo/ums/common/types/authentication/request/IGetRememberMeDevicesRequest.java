/*
 * Request for a player's remember-me devices, optionally narrowed by a status string.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

public interface IGetRememberMeDevicesRequest extends IGalaxyRequest {
    String getStatus();
}
