/*
 * Accessor contract for loading the results of one draw by its id.
 */
package com.bralevo.casino.common.types.gts.requests.fo;

/**
 * Accessors of the CommonFOLoadResultsRequest messages.
 */
public interface ILoadResultsRequest {

	Long getDrawId();
}
