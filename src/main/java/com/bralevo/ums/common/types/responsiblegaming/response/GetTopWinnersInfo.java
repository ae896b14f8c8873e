/*
 * Response for a top-winners query, holding a list of TopWinnerData on a correlation-id base that
 * implements IInfo. toString prints the list, then the superclass text in brackets.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetTopWinnersInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Held by reference and null until setTopWinners runs; no empty default is created.
     */
    private List<TopWinnerData> topWinners;

    public List<TopWinnerData> getTopWinners() {
        return topWinners;
    }

    public void setTopWinners(List<TopWinnerData> topWinners) {
        this.topWinners = topWinners;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetTopWinnersInfo [topWinners=");
        builder.append(topWinners);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
