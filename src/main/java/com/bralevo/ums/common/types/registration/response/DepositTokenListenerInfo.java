/*
 * Response payload for a deposit token listener that carries only redirect data, of the same pojo
 * type DepositListenerInfo uses, without any transaction data.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.payments.pojo.galaxy.RedirectDataPojo;

/**
 * Info for the deposit token listener, holding the redirect data.
 */
public class DepositTokenListenerInfo extends AbstractCorrelationIdInfo implements IInfo {

    /**
     * If this type is serialized through its parent, changing this value makes forms written with
     * the old value unreadable.
     */
    private static final long serialVersionUID = 1253010975308525480L;

    private RedirectDataPojo  redirectData;

    public RedirectDataPojo getRedirectData() {
        return redirectData;
    }

    public void setRedirectData(RedirectDataPojo redirectData) {
        this.redirectData = redirectData;
    }

    @Override
    public String toString() {
        return "DepositTokenListenerInfo [redirectData=" + redirectData + ", [" + super.toString() + "]]";
    }
}
