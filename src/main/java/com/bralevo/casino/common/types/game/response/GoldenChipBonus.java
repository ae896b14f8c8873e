/*
 * Describes a golden chip bonus as a mutable data object: display name and marketing text, a bonus
 * id, the chip count and chip value, winnings, and a list of game codes. Apart from plain
 * accessors, its only logic is the private list formatter that toString uses.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.ArrayList;
import java.util.List;

public class GoldenChipBonus implements IData {

    private String displayName;
    private String marketingText;
    private String bonusId;
    private Integer goldenChipCount;
    private Double winnings;
    /**
     * Declared as ArrayList rather than List, so setGameCodes accepts only an ArrayList.
     */
    private ArrayList<String> gameCodes;
    private Double goldenChipValue;
    
    public GoldenChipBonus() {

    }

    public String getBonusId() {
        return bonusId;
    }

    public String getDisplayName() {
        return displayName;
    }

    
    public ArrayList<String> getGameCodes() {
        return gameCodes;
    }

    
    public Integer getGoldenChipCount() {
        return goldenChipCount;
    }

    
    public Double getGoldenChipValue() {
        return goldenChipValue;
    }

    
    public String getMarketingText() {
        return marketingText;
    }

    
    public Double getWinnings() {
        return winnings;
    }

    
    public void setBonusId(String bonusId) {
        this.bonusId = bonusId;
    }

    
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    
    public void setGameCodes(ArrayList<String> gameCodes) {
        this.gameCodes = gameCodes;
    }

    
    public void setGoldenChipCount(Integer goldenChipCount) {
        this.goldenChipCount = goldenChipCount;
    }

    
    public void setGoldenChipValue(Double goldenChipValue) {
        this.goldenChipValue = goldenChipValue;
    }

    
    public void setMarketingText(String marketingText) {
        this.marketingText = marketingText;
    }

    
    public void setWinnings(Double winnings) {
        this.winnings = winnings;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    @GwtIncompatible
    public String toString() {
        // gameCodes goes through the private toString(List) overload rather than
        // ArrayList.toString, so its format differs from the standard one.
        return "GoldenChipBonus [displayName=" + displayName + ", marketingText=" + marketingText + ", bonusId="
                + bonusId + ", goldenChipCount=" + goldenChipCount + ", winnings=" + winnings + ", gameCodes=" + toString(gameCodes)
                + ", goldenChipValue=" + goldenChipValue + "]";
    }

    /**
     * Builds a bracketed list with a comma after every element, including the last: ["A", "B"]
     * gives [A,B,] and an empty list gives []. A null list gives an empty string with no brackets,
     * so toString then shows "gameCodes=" with nothing after it.
     */
    private String toString(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            builder.append(",");
        }
        builder.append("]");
        return builder.toString();
    }

    
}
