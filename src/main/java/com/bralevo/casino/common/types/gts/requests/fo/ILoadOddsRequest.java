/*
 * Accessor contract for loading the odds of a draw, with a boxed flag for the event set.
 */
package com.bralevo.casino.common.types.gts.requests.fo;

/**
 * Accessors of the CommonFOLoadOddsRequest message.
 */
public interface ILoadOddsRequest {

	Long getDrawId();

	Boolean getEventSet();
}
