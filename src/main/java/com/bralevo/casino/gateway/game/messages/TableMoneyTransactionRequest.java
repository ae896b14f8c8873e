/*
 * A game request carrying a money amount in cents and a count of free spins. Both are nullable and
 * set independently before sending.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.ITableMoneyTransactionRequest;

public class TableMoneyTransactionRequest extends AbstractGameRequest implements ITableMoneyTransactionRequest{
	private static final long serialVersionUID = -499770025669014922L;
	public static final int ID = MessagesEnumCasino.CasinoTableMoneyTransactionRequest.getId();

	/**
	 * Whole cents in a Long, so 1250 means 12.50; null when unset.
	 */
	private Long amountInCents;
	
	/**
	 * Null when unset; nothing here ties it to the amount.
	 */
	private Integer freeSpinsCount;

	public TableMoneyTransactionRequest() {
		super(ID);
	}

	@Override
	public Long getAmountInCents() {
		return amountInCents;
	}
	
	@Override
	public Integer getFreeSpinsCount() {
		return freeSpinsCount;
	}

	public void setAmountInCents(Long amountInCents) {
		this.amountInCents = amountInCents;
	}

	public void setFreeSpinsCount(Integer freeSpinsCount) {
		this.freeSpinsCount = freeSpinsCount;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// String concatenation prints null for any unset field.
		return "TableMoneyTransactionRequest [ amountInCents: "+amountInCents+" , freeSpinsCount: "+freeSpinsCount+", "+super.toString()+"]";
	}

	/**
	 * Static accessor that returns the serialVersionUID constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
