package com.bralevo.casino.common.types.game.requests.tablegames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

/**
 * Golden chips request
 * 
 */
public class GoldenChipsRequestData implements IData {
	/**
	 * The same value as in GoldenChipRequestData, which is allowed because each class has its own
	 * serialization identity.
	 */
	private static final long serialVersionUID = 5694857734330080291L;

	/**
	 * List of golden chips
	 */
	private List<GoldenChipRequestData> goldenChips;

	/**
	 * Default constructor
	 */
	public GoldenChipsRequestData() {
	}

	/**
	 * @return the goldenChips
	 */
	public List<GoldenChipRequestData> getGoldenChips() {
		// Returns the stored list itself, so changes made by the caller show up in this object.
		return this.goldenChips;
	}

	/**
	 * @param goldenChips
	 *            the goldenChips to set
	 */
	public void setGoldenChips(List<GoldenChipRequestData> goldenChips) {
		this.goldenChips = goldenChips;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// A null list prints as "null", and an empty list prints as "[]".
		return "GoldenChipData [goldenChips=" + this.goldenChips + "]";
	}

	/**
	 * Constructor
	 * 
	 * @param goldenChips
	 */
	public GoldenChipsRequestData(List<GoldenChipRequestData> goldenChips) {
		// Keeps the caller's list reference rather than a copy.
		this.goldenChips = goldenChips;
	}

}
