package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

/**
 * Bonus jackpot data
 * 
 */
public class AogJackpotData implements IData {
	/**
	 * Kept fixed so serialized forms written earlier still deserialize into this class.
	 */
	private static final long serialVersionUID = -1650216327632521985L;
	/**
	 * Jackpot level
	 */
	private Integer level;

	/**
	 * Total jackpot win
	 */
	private Long totalJpWin;

	/**
	 * Has no descriptive comment, and its unit is not set anywhere in this class.
	 */
	private Long waitingTime;

	/**
	 * The getter and setter hand over this list reference directly, so the list is shared with the
	 * caller.
	 */
	private List<Integer> jpReelInfo;

	/**
	 * @return the jpReelInfo
	 */
	public List<Integer> getJpReelInfo() {
		return this.jpReelInfo;
	}

	/**
	 * @return the level
	 */
	public Integer getLevel() {
		return this.level;
	}

	/**
	 * @return the jackpot total win
	 */
	public Long getTotalJpWin() {
		return this.totalJpWin;
	}

	/**
	 * @return the waitingTime
	 */
	public Long getWaitingTime() {
		return this.waitingTime;
	}

	/**
	 * @param jpReelInfo
	 *            the jpReelInfo to set
	 */
	public void setJpReelInfo(List<Integer> jpReelInfo) {
		this.jpReelInfo = jpReelInfo;
	}

	/**
	 * @param level
	 *            the level to set
	 */
	public void setLevel(Integer level) {
		this.level = level;
	}

	/**
	 * @param totalJpWin
	 *            the total jackpot win to set
	 */
	public void setTotalJpWin(Long totalJpWin) {
		this.totalJpWin = totalJpWin;
	}

	/**
	 * @param waitingTime
	 *            the waitingTime to set
	 */
	public void setWaitingTime(Long waitingTime) {
		this.waitingTime = waitingTime;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// The output has no closing bracket, unlike the toString methods of the other classes.
		return "AogJackpotData [" + "level=" + this.level 
			 + ", totalJpWin=" + this.totalJpWin
			 + ", waitingTime=" + this.waitingTime
			 + ", jpReelInfo=" + this.jpReelInfo;
	}

}
