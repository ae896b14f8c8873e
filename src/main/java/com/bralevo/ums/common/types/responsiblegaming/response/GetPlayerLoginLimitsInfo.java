/*
 * Carries a list of login limit entities alongside the correlation-id data from the parent. The
 * accessors store and return the list reference directly, so null stays null and no copy is made.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.LoginLimitsEntityData;

import java.util.List;

public class GetPlayerLoginLimitsInfo extends AbstractCorrelationIdInfo implements IInfo {

    private List<LoginLimitsEntityData> loginLimits;

    public List<LoginLimitsEntityData> getLoginLimits() {
        return loginLimits;
    }

    public void setLoginLimits(List<LoginLimitsEntityData> loginLimits) {
        this.loginLimits = loginLimits;
    }

    @Override
    public String toString() {
        // The parent's text is appended in its own nested bracket group.
        return "GetPlayerLoginLimitsInfo [loginLimits=" + loginLimits + ", [" + super.toString() + "]]";
    }

}
