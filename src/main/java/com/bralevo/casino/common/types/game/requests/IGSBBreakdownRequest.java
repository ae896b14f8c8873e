package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the GSBBreakdownRequest message.
 */
public interface IGSBBreakdownRequest {
}
