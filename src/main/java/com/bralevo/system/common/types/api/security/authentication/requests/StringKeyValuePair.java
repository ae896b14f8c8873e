package com.bralevo.system.common.types.api.security.authentication.requests;

import com.bralevo.core.common.types.api.IData;

/**
 * One string key and value entry of a request parameter list.
 */
public class StringKeyValuePair implements IData {

	private static final long serialVersionUID = 1L;

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "StringKeyValuePair [key=" + key + ", value=" + value + "]";
	}
}
