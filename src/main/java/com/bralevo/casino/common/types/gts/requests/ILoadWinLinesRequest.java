package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CommonLoadWinLinesRequest message.
 */
public interface ILoadWinLinesRequest {
}
