/*
 * Response that lists the tag entries for a tag removal, together with the inherited correlation
 * id.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.registration.requests.PlayerTagEntryData;

import java.util.List;

public class RemovePlayerTagsInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds tag entry items, not the tag data items used by the get-tags response, and stays null
	 * until set.
	 */
	private List<PlayerTagEntryData> tags;

	public List<PlayerTagEntryData> getTags() {
		return tags;
	}

	public void setTags(List<PlayerTagEntryData> tags) {
		this.tags = tags;
	}

	@Override
	public String toString() {
		return "RemovePlayerTagsInfo [tags=" + tags + ", [" + super.toString() + "]" + "]";
	}

}
