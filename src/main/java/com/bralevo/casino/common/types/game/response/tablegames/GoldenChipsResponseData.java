/*
 * Groups golden chips into four lists: a general list, chips on the initial hand, chips added by a
 * double bet, and per-split-hand entries of GoldenChipsSplitHandData. The lists are stored and
 * returned by reference with no null defaults. Callers therefore share and can change the same
 * list instance, and each getter returns null until its setter runs.
 */
package com.bralevo.casino.common.types.game.response.tablegames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class GoldenChipsResponseData implements IData {
	private List<GoldenChipResponseData> goldenChips;
	private List<GoldenChipResponseData> initialHandChips;
	private List<GoldenChipResponseData> doubleBetChips;
	private List<GoldenChipsSplitHandData> splitHandChips;

	public GoldenChipsResponseData() {

	}

	public List<GoldenChipResponseData> getDoubleBetChips() {
		return doubleBetChips;
	}

	public List<GoldenChipResponseData> getGoldenChips() {
		return goldenChips;
	}

	public List<GoldenChipResponseData> getInitialHandChips() {
		return initialHandChips;
	}

	public List<GoldenChipsSplitHandData> getSplitHandChips() {
		return splitHandChips;
	}

	public void setDoubleBetChips(List<GoldenChipResponseData> doubleBetChips) {
		this.doubleBetChips = doubleBetChips;
	}

	public void setGoldenChips(List<GoldenChipResponseData> goldenChips) {
		this.goldenChips = goldenChips;
	}

	public void setInitialHandChips(List<GoldenChipResponseData> initialHandChips) {
		this.initialHandChips = initialHandChips;
	}

	public void setSplitHandChips(List<GoldenChipsSplitHandData> splitHandChips) {
		this.splitHandChips = splitHandChips;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		// Each list is appended through its own toString, so nested chip and split-hand entries
		// expand inline. Unset lists print as null.
		final StringBuilder sb = new StringBuilder();
		sb.append("GoldenChipsResponseData{");
		sb.append("goldenChips=").append(goldenChips);
		sb.append(", initialHandChips=").append(initialHandChips);
		sb.append(", doubleBetChips=").append(doubleBetChips);
		sb.append(", splitHandChips=").append(splitHandChips);
		sb.append('}');
		return sb.toString();
	}

	
	/**
	 * Fills only goldenChips; initialHandChips, doubleBetChips and splitHandChips remain null.
	 */
	public GoldenChipsResponseData(List<GoldenChipResponseData> goldenChips) {
		super();
		this.goldenChips = goldenChips;
	}



}
