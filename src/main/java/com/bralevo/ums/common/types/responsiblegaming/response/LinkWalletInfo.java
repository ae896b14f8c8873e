/*
 * Empty success response for a wallet-link request, which only adds a class-name prefix to the
 * superclass toString.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class LinkWalletInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        // Built by plain String concatenation rather than a StringBuilder.
        String builder = "";
        builder += "LinkWalletInfo [";
        builder += super.toString();
        builder += "]";
        return builder;
    }
}
