/*
 * Request to end a window session, carrying only that session's string id.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the end window session request.
 *
 * @see IGalaxyRequest
 */
public interface IEndWindowSession extends IGalaxyRequest {

    String getWindowSessionId();
}
