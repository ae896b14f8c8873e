/*
 * Response for an invite-friends call with no fields of its own. It implements
 * ISynchronousCorrelationIdData rather than IInfo, and toString only wraps the superclass text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class InviteFriendsInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InviteFriendsInfo [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
