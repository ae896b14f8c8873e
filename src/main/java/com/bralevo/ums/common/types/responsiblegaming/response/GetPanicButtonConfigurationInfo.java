/*
 * Carries the panic button setting: whether it is enabled and a self-exclude time held as an
 * Integer.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class GetPanicButtonConfigurationInfo extends AbstractCorrelationIdInfo implements IInfo {

    /**
     * A boxed Boolean, so null means not supplied; a caller that unboxes it into a boolean gets a
     * NullPointerException while it is unset.
     */
    private Boolean enabled;
    /**
     * No unit is fixed here; the value is stored and returned unchanged.
     */
    private Integer selfExcludeTime;

    public Boolean getEnabled() {
        return this.enabled;
    }

    public Integer getSelfExcludeTime() {
        return this.selfExcludeTime;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelfExcludeTime(Integer selfExcludeTime) {
        this.selfExcludeTime = selfExcludeTime;
    }

    @Override
    public String toString() {
        return "GetPanicButtonConfigurationInfo " + "[enabled=" + this.enabled + ", " + "selfExcludeTime=" + this.selfExcludeTime + ", [" + super.toString() + "]" + "]";
    }

}
