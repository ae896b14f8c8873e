package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the panic button submit dialog request.
 *
 * @see IGalaxyRequest
 */
public interface IPanicButtonSubmitDialogRequest extends IGalaxyRequest {
}
