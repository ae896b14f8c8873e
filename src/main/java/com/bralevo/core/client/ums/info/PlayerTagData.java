/*
 * Serializable bean for one player tag, holding name, type and value all as strings. All three
 * start null until their setters are called. The public no-argument constructor lets serializers
 * build it, and toString prints all three fields.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IData;

/**
 * One player tag: its name, type and value.
 */
public class PlayerTagData implements IData {

	private static final long serialVersionUID = 1L;

	private String name;
	private String type;
	private String value;

	public PlayerTagData() {
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "PlayerTagData [name=" + name + ", type=" + type + ", value=" + value + "]";
	}
}
