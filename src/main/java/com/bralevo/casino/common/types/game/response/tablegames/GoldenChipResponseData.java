/*
 * Holds one golden-chip entry as a nullable Long value, a nullable Long count and a bonus id
 * string. It is built either empty for setter-based filling, or with value and count only.
 */
package com.bralevo.casino.common.types.game.response.tablegames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class GoldenChipResponseData implements IData {
	private Long value;
	private Long count;

	private String bonusId;

	public GoldenChipResponseData() {
	}

	public String getBonusId() {
		return bonusId;
	}

	public Long getCount() {
		return count;
	}

	public Long getValue() {
		return value;
	}

	public void setBonusId(String bonusId) {
		this.bonusId = bonusId;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public void setValue(Long value) {
		this.value = value;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		// Prints as GoldenChip [value=..., count=..., bonusId=...], with unset fields shown as
		// null.
		StringBuilder sb = new StringBuilder();
		sb.append("GoldenChip [");
		sb.append("value=" + value + ", ");
		sb.append("count=" + count + ", ");
		sb.append("bonusId=");
		sb.append(bonusId);
		sb.append("]");
		return sb.toString();
	}
	
	/**
	 * Sets only value and count, so bonusId stays null until setBonusId is called.
	 */
	public GoldenChipResponseData(Long value, Long count) {
		super();
		this.value = value;
		this.count = count;
	}

	

}
