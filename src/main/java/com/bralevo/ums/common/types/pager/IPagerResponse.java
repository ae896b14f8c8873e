/*
 * Paging output: next page id, list of page ids and total count.
 */
package com.bralevo.ums.common.types.pager;

import java.util.List;

/**
 * Paging parameters of a response.
 */
public interface IPagerResponse {

	String getNextPageId();

	List<String> getPageIds();

	Long getTotalCount();
}
