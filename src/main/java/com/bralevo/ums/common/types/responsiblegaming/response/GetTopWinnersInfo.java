package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * Response listing top winners. The list starts null until set.
 */
public class GetTopWinnersInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    /**
     * TopWinnerData has no import, so it resolves to this package.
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
        StringBuilder builder2 = new StringBuilder();
        builder2.append("GetTopWinnersInfo [topWinners=");
        builder2.append(topWinners);
        // The inherited state follows in brackets.
        builder2.append(", [");
        builder2.append(super.toString());
        builder2.append("]");
        builder2.append("]");
        return builder2.toString();
    }

}
