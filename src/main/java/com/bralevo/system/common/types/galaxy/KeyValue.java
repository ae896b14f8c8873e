/*
 * Holds one mutable key and value, both null until set, and prints both in toString.
 */
package com.bralevo.system.common.types.galaxy;

import com.bralevo.core.common.types.api.IData;

/**
 * One key and value entry of a back-office request.
 */
public class KeyValue implements IData {

	/**
	 * Fixes the version of the serialized form for this class.
	 */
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
		return "KeyValue [key=" + key + ", value=" + value + "]";
	}
}
