/*
 * Deprecated response that carries found tags and the inherited correlation id.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.registration.requests.PlayerTagData;

import java.util.Collections;
import java.util.List;

@Deprecated
public class SearchTagsInfo extends AbstractCorrelationIdInfo implements IInfo {
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to the shared immutable empty list, so the getter gives an empty list rather than
	 * null before any set, and adding to that default throws UnsupportedOperationException.
	 */
	@SuppressWarnings("unchecked")
	private List<PlayerTagData> tags = Collections.EMPTY_LIST;

	public List<PlayerTagData> getTags() {
		return tags;
	}

	public void setTags(List<PlayerTagData> tags) {
		this.tags = tags;
	}

	@Override
	public String toString() {
		return "SearchTagsInfo [tags=" + tags + ", [" + super.toString() + "]" + "]";
	}

}
