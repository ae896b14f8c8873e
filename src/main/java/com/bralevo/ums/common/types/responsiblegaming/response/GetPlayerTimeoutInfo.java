/*
 * Carries a player's timeouts plus a list of type strings back to the caller, as a response that
 * extends AbstractCorrelationIdInfo and implements IInfo. Both lists are stored and returned by
 * reference, and toString prints them ahead of the superclass text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.Timeout;

import java.util.List;

public class GetPlayerTimeoutInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    /**
     * No default list is created, so this stays null until setTimeouts runs; check it before
     * iterating.
     */
    private List<Timeout> timeouts;
    private List<String> types;

    public List<Timeout> getTimeouts() {
        return timeouts;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTimeouts(List<Timeout> timeouts) {
        this.timeouts = timeouts;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetPlayerTimeoutInfo [timeouts=");
        builder.append(timeouts);
        builder.append(", types=");
        builder.append(types);
        // The superclass text is nested in its own bracket pair after the two lists.
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
