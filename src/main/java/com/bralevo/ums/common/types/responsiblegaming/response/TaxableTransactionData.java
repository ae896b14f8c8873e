/*
 * A plain bean for one taxable transaction record: string identifiers, a wager type and a date
 * kept as text, plus two money amounts for winnings and withheld tax. Every field starts null and
 * changes only through its setter.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class TaxableTransactionData {
	private String transactionId;
	private String identicalWagerId;
	private String typeOfWager;
	/**
	 * Kept as a raw string; no parsing or format check happens in this class, so the format is
	 * whatever the producer supplies.
	 */
	private String transactionDate;
	private OGPMoneyInfo winningsAmount;


	/**
	 * Set independently of winningsAmount; this class does no arithmetic between the two amounts.
	 */
	private OGPMoneyInfo withheldTaxAmount;
	
	public String getIdenticalWagerId() {
		return identicalWagerId;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTypeOfWager() {
		return typeOfWager;
	}

	public OGPMoneyInfo getWinningsAmount() {
		return winningsAmount;
	}

	public OGPMoneyInfo getWithheldTaxAmount() {
		return withheldTaxAmount;
	}

	public void setIdenticalWagerId(String identicalWagerId) {
		this.identicalWagerId = identicalWagerId;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTypeOfWager(String typeOfWager) {
		this.typeOfWager = typeOfWager;
	}

	public void setWinningsAmount(OGPMoneyInfo winningsAmount) {
		this.winningsAmount = winningsAmount;
	}

	public void setWithheldTaxAmount(OGPMoneyInfo withheldTaxAmount) {
		this.withheldTaxAmount = withheldTaxAmount;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order, with the money values rendered by
		// OGPMoneyInfo's own toString.
		return "TaxableTransactionData [transactionId=" + transactionId
				+ ", identicalWagerId=" + identicalWagerId + ", typeOfWager="
				+ typeOfWager + ", transactionDate=" + transactionDate
				+ ", winningsAmount=" + winningsAmount + ", withheldTaxAmount="
				+ withheldTaxAmount + "]";
	}



}
