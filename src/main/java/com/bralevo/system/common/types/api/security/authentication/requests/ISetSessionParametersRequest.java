/*
 * Exposes the list of key and value pairs to set on the session.
 */
package com.bralevo.system.common.types.api.security.authentication.requests;

import java.util.List;

/**
 * Sets key and value parameters on the session.
 */
public interface ISetSessionParametersRequest {

	List<StringKeyValuePair> getMappings();
}
