/*
 * Challenge answer validation request with the client IP address, the operation name and the
 * response token, as strings.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the validate challenge answer request.
 *
 * @see IGalaxyRequest
 */
public interface IValidateChallengeAnswerRequest extends IGalaxyRequest {

    java.lang.String getIpAddress();

    java.lang.String getOperation();

    java.lang.String getResponseToken();
}
