/*
 * Data holder for a jackpot result with a level, a total jackpot win and a waiting time, all
 * nullable and set through plain accessors.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class RayJackpotData implements IData {
	/**
	 * If this type goes through Java serialization, this fixed id must stay unchanged, or streams
	 * written earlier will fail to deserialize.
	 */
	private static final long serialVersionUID = -8786884870956124917L;
	private Long totalJpWin;
    private Long waitingTime;
    private Integer level;

    public Integer getLevel() {
        return level;
    }

    public Long getTotalJpWin() {
        return totalJpWin;
    }

    public Long getWaitingTime() {
        return waitingTime;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setTotalJpWin(Long totalJpWin) {
        this.totalJpWin = totalJpWin;
    }

    public void setWaitingTime(Long waitingTime) {
        this.waitingTime = waitingTime;
    }

    /**
     * Prints level first, ahead of the field declaration order.
     */
    @GwtIncompatible
    @Override
    public String toString() {
    	return "RayJackpotData [level=" + level + ", totalJpWin=" + totalJpWin + ", waitingTime=" + waitingTime + "]";
    }
}
