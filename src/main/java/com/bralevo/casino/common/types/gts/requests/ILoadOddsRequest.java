package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CommonLoadOddsRequest message.
 */
public interface ILoadOddsRequest {
}
