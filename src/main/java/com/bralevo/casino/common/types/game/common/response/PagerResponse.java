package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

/**
 * All fields start null until set; an empty page list and a missing one are different states.
 */
public class PagerResponse implements IInfo {

	private String               nextPageId;
	private List<String>         pageIds;
	private Long                 totalCount;

	/**
	 * The explicit no-argument constructor keeps default construction available if another
	 * constructor is added.
	 */
	public PagerResponse() {

	}

	public String getNextPageId() {
		return nextPageId;
	}

	public List<String> getPageIds() {
		return pageIds;
	}

	public Long getTotalCount() {
		return totalCount;
	}

	public void setNextPageId(String nextPageId) {
		this.nextPageId = nextPageId;
	}

	public void setPageIds(List<String> pageIds) {
		this.pageIds = pageIds;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		// Unlike the other response classes this toString has no GwtIncompatible mark, so it stays
		// available in every build.
		return "PagerResponse [nextPageId=" + nextPageId + ", pageIds=" + pageIds + ", totalCount=" + totalCount + "]";
	}

}
