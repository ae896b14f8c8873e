package com.bralevo.ums.common.types.pager;

/**
 * Carries the same fields as PagerRequest, but without implementing IPagerRequest, so the two are
 * not interchangeable.
 */
public class PagingRequestParamsData {
	
	private String pageId;
	private Long pageSize;
	private Boolean returnAllPageIds;	
	private Boolean returnTotalCount;
	
	/**
	 * @return the pageId
	 */
	public String getPageId() {
		return pageId;
	}
	
	/**
	 * @return the pageSize
	 */
	public Long getPageSize() {
		return pageSize;
	}
	
	/**
	 * @return the returnAllPageIds
	 */
	public Boolean getReturnAllPageIds() {
		return returnAllPageIds;
	}
	
	/**
	 * @return the returnTotalCount
	 */
	public Boolean getReturnTotalCount() {
		return returnTotalCount;
	}
	
	/**
	 * @param pageId the pageId to set
	 */
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
	
	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}
	
	/**
	 * @param returnAllPageIds the returnAllPageIds to set
	 */
	public void setReturnAllPageIds(Boolean returnAllPageIds) {
		this.returnAllPageIds = returnAllPageIds;
	}
	
	/**
	 * @param returnTotalCount the returnTotalCount to set
	 */
	public void setReturnTotalCount(Boolean returnTotalCount) {
		this.returnTotalCount = returnTotalCount;
	}

	/**
	 * The label drops the "Data" suffix and lists fields in a different order from PagerRequest.
	 */
	@Override
	public String toString() {
		return "PagingRequestParams [returnTotalCount=" + returnTotalCount + ", pageSize=" + pageSize + ", pageId=" + pageId + ", returnAllPageIds=" + returnAllPageIds + "]";
	}

}
