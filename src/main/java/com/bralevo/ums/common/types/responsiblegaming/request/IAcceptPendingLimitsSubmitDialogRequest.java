/*
 * Adds a single free-form action string to the IGalaxyRequest fields; no allowed values are fixed
 * here.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the accept pending limits submit dialog request.
 *
 * @see IGalaxyRequest
 */
public interface IAcceptPendingLimitsSubmitDialogRequest extends IGalaxyRequest {

    String getAction();
}
