/*
 * Fraud check request that names only the event type, as a string.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the check fraud request.
 *
 * @see IGalaxyRequest
 */
public interface ICheckFraudRequest extends IGalaxyRequest {

    String getEventType();
}
