/*
 * Carries a boxed accept flag and a bonus identifier string. Because accept is a Boolean it has
 * three states, true, false and unset null, and unboxing an unset value throws
 * NullPointerException.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IInfo;

public class SubmitDialogInfo implements IInfo {

    private Boolean accept;
    private String bonusIdentifier;

    public SubmitDialogInfo() {}

    public Boolean getAccept() {
        return accept;
    }

    public String getBonusIdentifier() {
        return bonusIdentifier;
    }

    public void setAccept(Boolean accept) {
        this.accept = accept;
    }

    public void setBonusIdentifier(String bonusIdentifier) {
        this.bonusIdentifier = bonusIdentifier;
    }

    @Override
    public String toString() {
        return "SubmitDialogInfo [accept=" + accept
                + ", bonusIdentifier=" + bonusIdentifier + "]";
    }

}
