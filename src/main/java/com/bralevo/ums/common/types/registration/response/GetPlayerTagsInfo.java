/*
 * Response that holds a list of player tags next to the inherited correlation id, exposed through
 * a plain getter and setter.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.registration.requests.PlayerTagData;

import java.util.List;

public class GetPlayerTagsInfo extends AbstractCorrelationIdInfo implements IInfo {
	private static final long serialVersionUID = 1L;

	private List<PlayerTagData> tags;

	public List<PlayerTagData> getTags() {
		return tags;
	}

	public void setTags(List<PlayerTagData> tags) {
		this.tags = tags;
	}

	@Override
	public String toString() {
		// The label printed here is "GetTagsInfo", not the class name, so log searches must use
		// that text.
		return "GetTagsInfo [tags=" + tags + ", [" + super.toString() + "]" + "]";
	}

}
