package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Implements ISynchronousCorrelationIdData rather than IInfo, unlike the other responses here.
 */
public class InviteFriendsInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {

    @Override
    public String toString() {
        StringBuilder builder2 = new StringBuilder();
        builder2.append("InviteFriendsInfo [");
        builder2.append(super.toString());
        builder2.append("]");
        // Two closing brackets follow one opening bracket in this output.
        builder2.append("]");
        return builder2.toString();
    }

}
