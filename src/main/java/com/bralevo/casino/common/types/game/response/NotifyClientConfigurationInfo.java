/*
 * Info payload that carries a key-value count, an elements-per-key number and a flat list of
 * string parameters, all nullable and stored as given. toString renders the list through a private
 * helper rather than the list's own toString.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class NotifyClientConfigurationInfo implements IInfo {

	private Integer keyValueCount;
	private Integer elementsPerKey;
	private List<String> params;

	public Integer getElementsPerKey() {
		return elementsPerKey;
	}

	public Integer getKeyValueCount() {
		return keyValueCount;
	}

	public List<String> getParams() {
		return params;
	}

	public void setElementsPerKey(Integer elementsPerKey) {
		this.elementsPerKey = elementsPerKey;
	}

	public void setKeyValueCount(Integer keyValueCount) {
		this.keyValueCount = keyValueCount;
	}

	public void setParams(List<String> params) {
		this.params = params;
	}

	@GwtIncompatible
	@Override
	public String toString() {
	 return new StringBuilder("NotifyClientConfigurationInfo [keyValueCount=")
				 .append(keyValueCount)
				 .append(", eleementsPerKey=")
				 .append(elementsPerKey)
				 .append(", params=")
				 .append(toString(params))
				 .append("]").toString();
	}

	/**
	 * Returns an empty string for a null or empty list, so both cases print params= followed
	 * directly by the closing bracket. Otherwise each element is followed by a comma, so the list
	 * a, b becomes [a,b,].
	 */
	private String toString(List<String> list) {
		if (list == null || list.size() == 0) {
			return "";
		}

		StringBuilder b = new StringBuilder("[");

		for (int i = 0; i < list.size(); i++) {
			b.append(list.get(i));
			b.append(",");
		}

		b.append("]");

		return b.toString();
	}
}
