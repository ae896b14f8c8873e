package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the submit reality check dialog choice request.
 *
 * @see IGalaxyRequest
 */
public interface ISubmitRealityCheckDialogChoiceRequest extends IGalaxyRequest {
}
