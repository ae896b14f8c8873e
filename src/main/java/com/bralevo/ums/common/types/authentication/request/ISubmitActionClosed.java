/*
 * Reports that an action was closed, naming the action id and the window session id.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the submit action closed request.
 *
 * @see IGalaxyRequest
 */
public interface ISubmitActionClosed extends IGalaxyRequest {

    String getActionId();

    String getWindowSessionId();
}
