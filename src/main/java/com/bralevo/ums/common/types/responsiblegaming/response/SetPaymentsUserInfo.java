/*
 * Has no fields of its own beyond those of AbstractCorrelationIdInfo and serves as an IInfo reply
 * type. Its toString wraps the parent's text in its own class label.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 *
 * <pre>
 * Info class, cannot contain any data.
 * </pre>
 */
public class SetPaymentsUserInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("SetPaymentsUserInfo [");
        builder.append(super.toString() + "]");
        builder.append("]");
        return builder.toString();
    }
}
