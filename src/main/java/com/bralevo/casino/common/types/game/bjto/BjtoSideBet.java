/*
 * Holds one blackjack side bet: a sideBet sum and an optional plusThree sum, each with golden
 * chips in request form for sending and in response form for results. BjtoMarshaller reads the
 * sums and the two request chip fields to build each bet's string. The response chip fields are
 * only stored and printed here.
 */
package com.bralevo.casino.common.types.game.bjto;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;
import com.bralevo.casino.common.types.game.response.tablegames.GoldenChipsResponseData;
import com.bralevo.core.common.types.api.IInfo;

public class BjtoSideBet implements IInfo {
    private Long sideBet;

    /**
     * Optional: BjtoMarshaller writes the X delimiter and this sum only when it is non-null, and
     * it ignores plusThreeGC when this is null.
     */
    private Long plusThree;

    /**
     * When this is non-null, the marshaller unboxes sideBet, so sideBet must then be set. It adds
     * each chip's value times count to the sum. For example, sideBet 100 with one chip of value 25
     * and count 2 gives 150, followed by FS and 25:2.
     */
    private GoldenChipsRequestData sideBetGC;
    private GoldenChipsRequestData plusThreeGC;

    /**
     * Response-side chips, separate from sideBetGC; toString shows only the two sums and these
     * response fields, not the request chips.
     */
    private GoldenChipsResponseData sideBetResponseChips;
    private GoldenChipsResponseData plusThreeResponseChips;

    public Long getPlusThree() {
        return plusThree;
    }

    public GoldenChipsRequestData getPlusThreeGC() {
        return plusThreeGC;
    }

    public GoldenChipsResponseData getPlusThreeResponseChips() {
        return plusThreeResponseChips;
    }

    public Long getSideBet() {
        return sideBet;
    }

    public GoldenChipsRequestData getSideBetGC() {
        return sideBetGC;
    }

    public GoldenChipsResponseData getSideBetResponseChips() {
        return sideBetResponseChips;
    }

    public void setPlusThree(Long plusThree) {
        this.plusThree = plusThree;
    }

    public void setPlusThreeGC(GoldenChipsRequestData plusThreeGC) {
        this.plusThreeGC = plusThreeGC;
    }

    public void setPlusThreeResponseChips(GoldenChipsResponseData plusThreeResponseChips) {
        this.plusThreeResponseChips = plusThreeResponseChips;
    }

    public void setSideBet(Long sideBet) {
        this.sideBet = sideBet;
    }

    public void setSideBetGC(GoldenChipsRequestData sideBetGC) {
        this.sideBetGC = sideBetGC;
    }

    public void setSideBetResponseChips(GoldenChipsResponseData sideBetResponseChips) {
        this.sideBetResponseChips = sideBetResponseChips;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BjtoSideBet{");
        sb.append("sideBet=").append(sideBet);
        sb.append(", sideBetResponseChips=").append(sideBetResponseChips);
        sb.append(", plusThree=").append(plusThree);
        sb.append(", plusThreeResponseChips=").append(plusThreeResponseChips);
        sb.append('}');
        return sb.toString();
    }
}
