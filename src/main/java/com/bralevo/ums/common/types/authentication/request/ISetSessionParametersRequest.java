/*
 * Sets parameters on the session named by a token, given as a list of UMSStringKeyValuePair
 * mappings.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the set session parameters request.
 *
 * @see IGalaxyRequest
 */
public interface ISetSessionParametersRequest extends IGalaxyRequest {

    java.util.List<UMSStringKeyValuePair> getMappings();

    java.lang.String getToken();
}
