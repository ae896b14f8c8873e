/*
 * Requests a new stake. It carries the line count and the win lines as strings and the stake as a
 * Double, plus the inherited game id and title. The constructor fixes its message id to the
 * CasinoGtsCommonPlaceBetsRequest entry, and no value is checked here.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.gts.requests.IPlaceBetsRequest;

/**
 * Represents request to open a new stake.
 * 
 * 
 */
public class CommonPlaceBetsRequest extends CommonAbstractGtsGameRequest implements IPlaceBetsRequest {

	private static final long serialVersionUID = -3042836695460271652L;

	public static final int ID = MessagesEnumCasino.CasinoGtsCommonPlaceBetsRequest.getId();

	/**
	 * Written through setNumlines, with a lower-case l, but read through getNumLines.
	 */
	private String numLines;

	/**
	 * Boxed Double, so it stays null until setStake is called; no sign or range is enforced.
	 */
	private Double stake;

	private String winlines;

	/**
	 * Creates CommonPlaceBetsRequest object
	 */
	public CommonPlaceBetsRequest() {
		super(ID);
	}

	@Override
	public String getNumLines() {
		return numLines;
	}

	@Override
	public Double getStake() {
		return stake;
	}

	@Override
	public String getWinlines() {
		return winlines;
	}

	public void setNumlines(final String numLines) {
		this.numLines = numLines;
	}

	public void setStake(final Double stake) {
		this.stake = stake;
	}

	public void setWinlines(final String winlines) {
		this.winlines = winlines;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Prints the three bet fields, then the inherited gameTitle, gameId and RequestMessage
		// text.
		return "PlaceBetsRequest [numLines=" + numLines + ", stake=" + stake + ", winlines=" + winlines + ", "
				+ super.toString() + "]";
	}

}
