/*
 * Describes golden chips for one split hand: the hand's client-side index, the chips on that hand
 * and the chips added when that hand was doubled. Instances sit inside the split-hand list of
 * GoldenChipsResponseData. All fields are nullable, and both lists are kept by reference.
 */
package com.bralevo.casino.common.types.game.response.tablegames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class GoldenChipsSplitHandData implements IData {
	/**
	 * An Integer wrapper, so an unset index reads as null rather than zero.
	 */
	private Integer splitHandClientHandIndex;
	private List<GoldenChipResponseData> splitHandChips;
	private List<GoldenChipResponseData> splitHandDoubledChips;

	public List<GoldenChipResponseData> getSplitHandChips() {
		return splitHandChips;
	}

	public Integer getSplitHandClientHandIndex() {
		return splitHandClientHandIndex;
	}

	public List<GoldenChipResponseData> getSplitHandDoubledChips() {
		return splitHandDoubledChips;
	}

	public void setSplitHandChips(List<GoldenChipResponseData> splitHandChips) {
		this.splitHandChips = splitHandChips;
	}

	public void setSplitHandClientHandIndex(Integer splitHandClientHandIndex) {
		this.splitHandClientHandIndex = splitHandClientHandIndex;
	}

	public void setSplitHandDoubledChips(List<GoldenChipResponseData> splitHandDoubledChips) {
		this.splitHandDoubledChips = splitHandDoubledChips;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Lists print through their elements' toString, so each chip shows as GoldenChip [...].
		final StringBuilder sb = new StringBuilder();
		sb.append("GoldenChipsSplitHandData{");
		sb.append("splitHandClientHandIndex=").append(splitHandClientHandIndex);
		sb.append(", splitHandChips=").append(splitHandChips);
		sb.append(", splitHandDoubledChips=").append(splitHandDoubledChips);
		sb.append('}');
		return sb.toString();
	}
}
