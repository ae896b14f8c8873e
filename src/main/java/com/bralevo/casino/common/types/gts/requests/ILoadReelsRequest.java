/*
 * Accessor contract for loading reels of a draw; the draw id is a boxed Long, so callers must
 * allow for null.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CommonLoadReelsRequest message.
 */
public interface ILoadReelsRequest {

	Long getDrawId();
}
