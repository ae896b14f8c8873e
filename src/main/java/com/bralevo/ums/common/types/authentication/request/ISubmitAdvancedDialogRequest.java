/*
 * Advanced dialog submission: action id, button id, window session id, a nullable
 * message-displayed flag, and the ActionFailureData list that getFailedHTCMDs returns.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import com.bralevo.ums.common.types.authentication.ActionFailureData;

/**
 * Fields of the submit advanced dialog request.
 *
 * @see IGalaxyRequest
 */
public interface ISubmitAdvancedDialogRequest extends IGalaxyRequest {

    java.lang.String getActionId();

    java.lang.String getButtonId();

    java.util.List<ActionFailureData> getFailedHTCMDs();

    java.lang.String getWindowSessionId();

    java.lang.Boolean getMessageDisplayed();
}
