/*
 * Action invocation request carrying a token, a challenge response and the casino name, all as
 * strings.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the invoke action request.
 *
 * @see IGalaxyRequest
 */
public interface IInvokeActionRequest extends IGalaxyRequest {

    String getToken();

    String getChallengeResponse();

    String getCasino();
}
