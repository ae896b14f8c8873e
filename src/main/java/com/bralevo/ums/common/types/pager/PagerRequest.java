package com.bralevo.ums.common.types.pager;

/**
 * Holds the paging parameters of a request
 */
public class PagerRequest implements IPagerRequest {
	/**
	 * Every field is a wrapper type, so null means the caller did not set it, which is different
	 * from false or zero.
	 */
	private String pageId;
	private Long pageSize;
	private Boolean returnAllPageIds;
	private Boolean returnTotalCount;
	
	/**
	 * The explicit no-arg constructor leaves every field null until a setter is called.
	 */
	public PagerRequest() {
	}
	
	@Override
	public String getPageId() {
		return pageId;
	}
	
	@Override
	public Long getPageSize() {
		return pageSize;
	}
	
	@Override
	public Boolean getReturnAllPageIds() {
		return returnAllPageIds;
	}
	
	@Override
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
	 * Prints every field, including nulls, so the text also shows which values were left unset.
	 */
	@Override
	public String toString() {
		return "PagerRequest [pageId=" + pageId + ", pageSize=" + pageSize + ", returnAllPageIds=" + returnAllPageIds + ", returnTotalCount=" + returnTotalCount + "]";
	}

}
