/*
 * Wraps a single payments user data object together with the correlation-id state of the base
 * class; the getter hands back the same object that was set.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.UserPaymentsInfoData;

public class GetPaymentsUserInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    private UserPaymentsInfoData userPaymentsInfoData;

    public UserPaymentsInfoData getUserPaymentsInfoData() {
        return this.userPaymentsInfoData;
    }

    public void setUserPaymentsInfoData(UserPaymentsInfoData userPaymentsInfoData) {
        this.userPaymentsInfoData = userPaymentsInfoData;
    }

    @Override
    public String toString() {
        // Embeds the nested object's own toString, so the log text depends on how that class
        // formats itself.
        return "GetPaymentsUserInfo " + "[userPaymentsInfoData=" + this.userPaymentsInfoData + ", [" + super.toString() + "]" + "]";
    }

}
