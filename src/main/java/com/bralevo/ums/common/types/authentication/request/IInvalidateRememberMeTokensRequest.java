/*
 * Request to invalidate remember-me tokens, carrying the token list and a behaviour string chosen
 * by the caller.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

public interface IInvalidateRememberMeTokensRequest extends IGalaxyRequest {
    String getBehaviour();
    List<String> getRememberMeTokens();
}
