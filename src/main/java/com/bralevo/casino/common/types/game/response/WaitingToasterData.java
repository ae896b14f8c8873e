/*
 * Holds one pending toaster notice as a single raw string, kept as given with no parsing.
 * WaitingMessagesInfo collects these in its waitingToasterMessages list.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class WaitingToasterData implements IData {
    private String toasterInfoJson;

    public String getToasterInfoJson() {
        return toasterInfoJson;
    }

    public void setToasterInfoJson(String toasterInfoJson) {
        this.toasterInfoJson = toasterInfoJson;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Uses curly braces rather than the square brackets of the sibling entry types.
        final StringBuilder sb = new StringBuilder("WaitingToasterData{");
        sb.append("toasterInfoJson='").append(toasterInfoJson).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
