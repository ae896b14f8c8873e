/*
 * Four boxed, nullable limits: an Integer duration, plus Long loss, notice-interval and
 * self-exclusion minutes.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the SetSessionLimitsRequest message.
 */
public interface ISetSessionLimitsRequest {

	Integer getDurationLimit();

	Long getLossLimit();

	Long getNoticeIntervalInMinutes();

	Long getSelfExclusionLimitDurationInMinutes();
}
