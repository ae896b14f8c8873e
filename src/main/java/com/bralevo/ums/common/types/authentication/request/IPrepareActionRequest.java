/*
 * Request to prepare an action named by a string for a casino, with extra arguments as a list of
 * string key/value pairs.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;
import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the prepare action request.
 *
 * @see IGalaxyRequest
 */
public interface IPrepareActionRequest extends IGalaxyRequest {

    String getAction();

    String getCasino();

    List<StringKeyValuePair> getParameters();
}
