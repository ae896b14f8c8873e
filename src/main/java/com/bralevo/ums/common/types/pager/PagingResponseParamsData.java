package com.bralevo.ums.common.types.pager;

import java.util.List;

/**
 * Carries the same fields as PagerResponse, but does not implement IPagerResponse.
 */
public class PagingResponseParamsData {
	
	private String nextPageId;
	private List<String> pageIds;
	private Long totalCount;
	
	/**
	 * @return the nextPageId
	 */
	public String getNextPageId() {
		return nextPageId;
	}
	
	/**
	 * @return the pageIds
	 */
	public List<String> getPageIds() {
		return pageIds;
	}
	
	/**
	 * @return the totalCount
	 */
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
	 * The label omits "Data", and totalCount is printed before pageIds.
	 */
	@Override
	public String toString() {
		return "PagingResponseParams [nextPageId=" + nextPageId + ", totalCount=" + totalCount + ", pageIds=" + pageIds + "]";
	}

}
