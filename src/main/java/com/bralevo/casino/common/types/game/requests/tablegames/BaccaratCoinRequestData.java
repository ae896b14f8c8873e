package com.bralevo.casino.common.types.game.requests.tablegames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.messages.api.RequestMessage;

/**
 * Baccarat coin request
 * 
 */
public class BaccaratCoinRequestData extends RequestMessage {
	/**
	 * Kept fixed so serialized forms written earlier still deserialize into this class.
	 */
	private static final long serialVersionUID = -3676008370668230357L;

	private Long coin;
	
	private GoldenChipsRequestData goldenChipsData;

	/**
	 * Default constructor
	 */
	public BaccaratCoinRequestData() {
		// Passes 1 to the parent message constructor, the same value the two-argument constructor
		// uses.
		super(1);
	}

	/**
	 * Returns coin
	 *
	 * @return coin
	 */
	public Long getCoin() {
		return coin;
	}

	/**
	 * Return the goldenChipsRequestData
	 * 
	 * @return the goldenChipsData
	 */
	public GoldenChipsRequestData getGoldenChipsData() {
		return this.goldenChipsData;
	}

	/**
	 * Set coin
	 * 
	 * @param coin
	 *            the coin to set
	 */
	public void setCoin(Long coin) {
		this.coin = coin;
	}

	/**
	 * Set the goldenChipsRequestData
	 * 
	 * @param goldenChipsData
	 */
	public void setGoldenChipsData(GoldenChipsRequestData goldenChipsData) {
		this.goldenChipsData = goldenChipsData;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Nested golden chip data prints through its own toString, and a null field prints as
		// "null".
		return "BaccaratCoinRequestData [coin=" + coin + ", goldenChipsRequestData=" + goldenChipsData + "]";
	}

	/**
	 * Constructor
	 * 
	 * @param coin
	 * @param goldenChipsData
	 */
	public BaccaratCoinRequestData(Long coin, GoldenChipsRequestData goldenChipsData) {
		// Must match the default constructor's parent argument so both ways of building the
		// request agree.
		super(1);
		this.coin = coin;
		this.goldenChipsData = goldenChipsData;
	}
}
