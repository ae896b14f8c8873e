/*
 * Reuses KeyValue's key, value and toString unchanged.
 */
package com.bralevo.system.common.types.api.security.authentication.requests;

import com.bralevo.system.common.types.galaxy.KeyValue;

/**
 * One string key and value entry of a request parameter list: the same pair as {@link KeyValue}.
 */
public class StringKeyValuePair extends KeyValue {

	/**
	 * Its own serial version, separate from KeyValue's.
	 */
	private static final long serialVersionUID = 1L;
}
