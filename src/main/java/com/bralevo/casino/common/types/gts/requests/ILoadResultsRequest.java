/*
 * Accessor contract for loading results by draw id and index, both boxed, so either may come back
 * null.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CommonLoadResultsRequest messages.
 */
public interface ILoadResultsRequest {

	Long getDrawId();

	Integer getIndex();
}
