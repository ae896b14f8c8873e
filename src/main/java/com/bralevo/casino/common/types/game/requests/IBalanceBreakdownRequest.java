package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the BalanceBreakdownRequest message.
 */
public interface IBalanceBreakdownRequest {
}
