package com.bralevo.ums.common.types.pager;

import java.util.List;

/**
 * Holds the paging parameters of a response
 */
public class PagerResponse implements IPagerResponse {
	/**
	 * Fields start null; totalCount stays null unless it is set.
	 */
	private String nextPageId;
	private List<String> pageIds;
	private Long totalCount;
	
	@Override
	public String getNextPageId() {
		return nextPageId;
	}
	
	/**
	 * Hands back the caller's list reference unchanged; it may be null.
	 */
	@Override
	public List<String> getPageIds() {
		return pageIds;
	}
	
	@Override
	public Long getTotalCount() {
		return totalCount;
	}
	
	/**
	 * @param nextPageId the nextPageId to set
	 */
	public void setNextPageId(String nextPageId) {
		this.nextPageId = nextPageId;
	}

	/**
	 * @param pageIds the pageIds to set
	 */
	public void setPageIds(List<String> pageIds) {
		this.pageIds = pageIds;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Fields are printed in declaration order.
	 */
	@Override
	public String toString() {
		return "PagerResponse [nextPageId=" + nextPageId + ", pageIds=" + pageIds + ", totalCount=" + totalCount + "]";
	}

}
