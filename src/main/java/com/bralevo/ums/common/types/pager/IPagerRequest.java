/*
 * Paging input: page id, page size, and nullable flags for all page ids and total count.
 */
package com.bralevo.ums.common.types.pager;

/**
 * Paging parameters of a request.
 */
public interface IPagerRequest {

	String getPageId();

	Long getPageSize();

	Boolean getReturnAllPageIds();

	Boolean getReturnTotalCount();
}
