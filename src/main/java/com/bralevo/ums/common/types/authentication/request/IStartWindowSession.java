/*
 * Starts a window session, inheriting all subscription getters and adding the game type and
 * session name.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

public interface IStartWindowSession extends IWindowSessionSubscriptionRequest, IGalaxyRequest {
    String getGameType();
    String getName();
}
