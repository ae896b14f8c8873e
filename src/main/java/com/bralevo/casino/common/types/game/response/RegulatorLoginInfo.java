/*
 * Game-info payload that extends AbstractCasinoGameInfo with a table session code, two string
 * codes, a date, and transfer totals as an amount and a count. Every field is a nullable wrapper
 * with plain accessors. The amount is a Double that nothing here rounds or converts, and the date
 * is text that nothing parses.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class RegulatorLoginInfo extends AbstractCasinoGameInfo {

	private Long tableSessionCode;
	private String aamsCode;
	private String ropCode;
	/**
	 * Held as a String, so no format or validity check happens on set.
	 */
	private String ropDate;
	/**
	 * A Double rather than a Long, so fractional values pass through unchanged.
	 */
	private Double totalTransferAmountInCents;
	private Integer totalTransferFSBs;

	public String getAamsCode() {
		return aamsCode;
	}

	public String getRopCode() {
		return ropCode;
	}

	public String getRopDate() {
		return ropDate;
	}

	public Long getTableSessionCode() {
		return tableSessionCode;
	}

	public Double getTotalTransferAmountInCents() {
		return totalTransferAmountInCents;
	}

	public Integer getTotalTransferFSBs() {
		return totalTransferFSBs;
	}

	public void setAamsCode(String aamsCode) {
		this.aamsCode = aamsCode;
	}

	public void setRopCode(String ropCode) {
		this.ropCode = ropCode;
	}

	public void setRopDate(String ropDate) {
		this.ropDate = ropDate;
	}

	public void setTableSessionCode(Long tableSessionCode) {
		this.tableSessionCode = tableSessionCode;
	}

	public void setTotalTransferAmountInCents(Double totalTransferAmountInCents) {
		this.totalTransferAmountInCents = totalTransferAmountInCents;
	}

	public void setTotalTransferFSBs(Integer totalTransferFSBs) {
		this.totalTransferFSBs = totalTransferFSBs;
	}

	/**
	 * Appends fields in declaration order, printing nulls as null, then adds the parent's toString
	 * before the closing bracket.
	 */
	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder("RegulatorLoginInfo [tableSessionCode=").append(tableSessionCode)
				.append(", aamsCode=")
				.append(aamsCode)
				.append(", ropCode=")
				.append(ropCode)
				.append(", ropDate=")
				.append(ropDate)
				.append(", totalTransferAmountInCents=")
				.append(totalTransferAmountInCents)
				.append(", totalTransferFSBs=")
				.append(totalTransferFSBs)
				.append(", ").append(super.toString()).append("]").toString();
	}
}
