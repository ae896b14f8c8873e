/*
 * Name and value pair used by tag requests and replies; unlike PlayerTagData, it has no type
 * field. Both fields start null, and toString prints them.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IData;

/**
 * A tag name with its value, as a set-tags request expects it and its reply returns it.
 */
public class PlayerTagValuesData implements IData {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public PlayerTagValuesData() {
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "PlayerTagValuesData [name=" + name + ", value=" + value + "]";
	}
}
