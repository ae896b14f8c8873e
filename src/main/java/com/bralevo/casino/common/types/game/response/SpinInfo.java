package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Result of a spin: the credit and the result values, plus the shared game info from the
 * superclass.
 */
@Getter
@Setter
public class SpinInfo extends AbstractCasinoGameInfo {
    private Long credit;
    private List<Integer> results;

    /**
     * Returns a primitive long, so the boxed credit is unboxed here; an unset credit reads as 0.
     */
    public long getCredit() {
        return credit == null ? 0L : credit;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "SpinInfo [credit=" + credit + ", results=" + results + ", " + super.toString() + "]";
    }
}
