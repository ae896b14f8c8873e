/*
 * Extends AbstractCasinoGameInfo with a list of strings for the golden chips balance. The getter
 * and setter pass the ArrayList reference through unchanged.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.ArrayList;
import java.util.List;

public class GoldenChipsBalanceInfo extends AbstractCasinoGameInfo {

    private static final long serialVersionUID = -5347991175371470301L;
    private ArrayList<String> goldenChipsBalance;

    public GoldenChipsBalanceInfo() {
        
    }

    
    public ArrayList<String> getGoldenChipsBalance() {
        return goldenChipsBalance;
    }

    
    public void setGoldenChipsBalance(ArrayList<String> goldenChipsBalance) {
        this.goldenChipsBalance = goldenChipsBalance;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    @GwtIncompatible
    public String toString() {
        // The balance list prints before the inherited state.
        return "GoldenChipsBalanceInfo [goldenChipsBalance=" + toString(goldenChipsBalance) + ", " + super.toString()+ "]";
    }

    /**
     * Joins the elements inside brackets with no separator, so ["1", "2"] gives [12] and an empty
     * list gives []. A null list gives an empty string.
     */
    private String toString(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
        }
        builder.append("]");
        return builder.toString();
    }
    
}
