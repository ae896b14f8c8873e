/*
 * Paging parameters for a request: a page identifier, a page size and two optional flags asking
 * for all page ids and for a total count. Every field is a nullable wrapper, so an unset value
 * stays null rather than becoming zero or false, and no range checks are made on the size or the
 * id.
 */
package com.bralevo.casino.common.types.game.common.requests;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

/**
 * Parameters for paging mechanism
 */
public class PagerRequest implements IInfo {

	private String pageId;
	private Long pageSize;
	private Boolean returnAllPageIds;
	private Boolean returnTotalCount;
	public String getPageId() {
		return pageId;
	}
	public Long getPageSize() {
		return pageSize;
	}
	public Boolean getReturnAllPageIds() {
		return returnAllPageIds;
	}
	public Boolean getReturnTotalCount() {
		return returnTotalCount;
	}
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
	public void setPageSize(final Long pageSize) {
		this.pageSize = pageSize;
	}
	public void setReturnAllPageIds(Boolean returnAllPageIds) {
		this.returnAllPageIds = returnAllPageIds;
	}
	public void setReturnTotalCount(Boolean returnTotalCount) {
		this.returnTotalCount = returnTotalCount;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		return "PagerRequest [pageId=" + pageId + ", pageSize=" + pageSize + ", returnAllPageIds=" + returnAllPageIds
				+ ", returnTotalCount=" + returnTotalCount + "]";
	}
}
