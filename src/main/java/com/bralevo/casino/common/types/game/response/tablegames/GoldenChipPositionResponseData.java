/*
 * Carries golden-chip data for one table position as a mutable bean implementing IData: a position
 * number, a total bet as a Long, and either a single chip record or a grouped chip record. All
 * fields start null and are filled only through setters. Nothing links the two chip fields, so
 * either, both or neither may be set.
 */
package com.bralevo.casino.common.types.game.response.tablegames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class GoldenChipPositionResponseData implements IData {
	private Integer position;
	private Long totalPositionBet;
	private GoldenChipResponseData positionGoldenChip;
	private GoldenChipsResponseData positionGoldenChips;
	
	public Integer getPosition() {
		return position;
	}
	
	public GoldenChipResponseData getPositionGoldenChip() {
		return positionGoldenChip;
	}
	
	public GoldenChipsResponseData getPositionGoldenChips() {
		return positionGoldenChips;
	}
	
	public Long getTotalPositionBet() {
		return totalPositionBet;
	}
	
	public void setPosition(Integer position) {
		this.position = position;
	}
	
	public void setPositionGoldenChip(GoldenChipResponseData positionGoldenChip) {
		this.positionGoldenChip = positionGoldenChip;
	}
	
	public void setPositionGoldenChips(GoldenChipsResponseData positionGoldenChips) {
		this.positionGoldenChips = positionGoldenChips;
	}
	
	public void setTotalPositionBet(Long totalPositionBet) {
		this.totalPositionBet = totalPositionBet;
	}
	
	@Override
	@GwtIncompatible
	public String toString() {
		// The output has no class-name prefix, unlike the nested chip types. Null fields print as
		// the word null, and the nested chip objects add their own toString text inline.
		StringBuilder buf = new StringBuilder();
		
		buf.append("{");
		buf.append("position=").append(position).append(", ");
		buf.append("totalPositionBet=").append(totalPositionBet).append(", ");
		buf.append("positionGoldenChip=").append(positionGoldenChip).append(", ");
		buf.append("positionGoldenChips=").append(positionGoldenChips).append("}");
		
		return buf.toString();
	}
}
