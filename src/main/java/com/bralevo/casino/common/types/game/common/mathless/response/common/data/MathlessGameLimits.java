/*
 * One limit set within a game-limits payload: a type tag, a limits id and a list of coin sizes,
 * all held as plain strings behind getters and setters.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.common.data;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class MathlessGameLimits implements IData {

    /**
     * This tag is separate from the response-level tag in AbstractCommonMathlessResponse; both are
     * free strings and neither is checked.
     */
    private String _type;
    private String limitsId;
    /**
     * Coin sizes are strings, not numbers, so a caller must parse them before any arithmetic; the
     * list is kept by reference.
     */
    private List<String> coinSizes;

    public List<String> getCoinSizes() {
        return coinSizes;
    }

    public String getLimitsId() {
        return limitsId;
    }

    public String get_type() {
        return _type;
    }

    public void setCoinSizes(List<String> coinSizes) {
        this.coinSizes = coinSizes;
    }

    public void setLimitsId(String limitsId) {
        this.limitsId = limitsId;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "MathlessGameLimits{" +
                "_type=" + _type +
                ", limitsId=" + limitsId +
                ", coinSizes=" + coinSizes +
                '}';
    }
}
