/*
 * Carries one win entry of a mathless response: a type label, an amount, a list of slot indices, a
 * symbol id, a name and nested scatter entries. Each field is a boxed or reference type that stays
 * null until its setter runs, and toString prints an unset field as the text null.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.pojo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class MathlessWinItem implements IData {
    private String type;
    /**
     * Boxed Long, so an amount that was never set reads as null rather than 0, and unboxing it
     * into a long throws a NullPointerException.
     */
    private Long amount;
    private List<Integer> slots;
    private Integer symbolId;
    private String name;
    private List<MathlessScatter> scatter;

    public Long getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public List<MathlessScatter> getScatter() {
        return scatter;
    }

    public List<Integer> getSlots() {
        return slots;
    }

    public Integer getSymbolId() {
        return symbolId;
    }

    public String getType() {
        return type;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScatter(List<MathlessScatter> scatter) {
        this.scatter = scatter;
    }

    public void setSlots(List<Integer> slots) {
        this.slots = slots;
    }

    public void setSymbolId(Integer symbolId) {
        this.symbolId = symbolId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Nested scatter entries print through their own toString, because the list formats each
        // element that way.
        return "WinItem{" +
                "type='" + type + '\'' +
                ", amount=" + amount +
                ", slots=" + slots +
                ", symbolId=" + symbolId +
                ", name='" + name + '\'' +
                ", scatter=" + scatter +
                '}';
    }
}
