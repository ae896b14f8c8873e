/*
 * Read-only pair: the amount in cents as a Long and the free spins count as an Integer.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the TableMoneyTransactionRequest message.
 */
public interface ITableMoneyTransactionRequest {

	Long getAmountInCents();

	Integer getFreeSpinsCount();
}
