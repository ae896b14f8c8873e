/*
 * Holds jackpot state as a plain mutable bean with no checks. Each field is read and set through
 * its own getter and setter, so any field may be null, and toString shows all four as
 * DcJackpotInfo[level=..., totalJpWin=..., waitingTime=..., items=...].
 */
package com.bralevo.casino.common.types.game;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class DcJackpotInfo implements IInfo {
    // jackpot level
    private Integer level;

    // current amount to win
    private Long totalJpWin;

    // waiting time left
    private Long waitingTime;

    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show through getItems and toString.
     */
    private List<Integer> items;

    public List<Integer> getItems() {
        return items;
    }

    public Integer getLevel() {
        return level;
    }

    public Long getTotalJpWin() {
        return totalJpWin;
    }

    public Long getWaitingTime() {
        return waitingTime;
    }

    public void setItems(List<Integer> items) {
        this.items = items;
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

    @Override
    @GwtIncompatible
    public String toString() {
        // A null field prints as the text null rather than throwing, and the list prints through
        // its own toString.
        StringBuilder builder = new StringBuilder("DcJackpotInfo[");
        builder.append("level=");
        builder.append(level);
        builder.append(", totalJpWin=");
        builder.append(totalJpWin);
        builder.append(", waitingTime=");
        builder.append(waitingTime);
        builder.append(", items=");
        builder.append(items);
        builder.append(']');
        return builder.toString();
    }
}
