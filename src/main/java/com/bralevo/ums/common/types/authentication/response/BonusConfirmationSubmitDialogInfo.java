/*
 * Carries the outcome of a bonus confirmation dialog submission. It holds whether the player
 * accepted, which bonus it was, and the balance updates that resulted, along with the inherited
 * correlation data.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.authentication.GWBalanceUpdate;

import java.util.List;

public class BonusConfirmationSubmitDialogInfo extends AbstractCorrelationIdInfo implements IInfo {
    /**
     * A boxed Boolean, so it can be true, false or null; callers testing it with an unboxing
     * condition fail on null.
     */
    private Boolean accept;
    private String bonusIdentifier;
    /**
     * The list reference is stored and returned as is, with no copying, so edits made through
     * either side are shared.
     */
    private List<GWBalanceUpdate> gwBalanceUpdates;

    public Boolean getAccept() {
        return accept;
    }

    public String getBonusIdentifier() {
        return bonusIdentifier;
    }

    public List<GWBalanceUpdate> getGwBalanceUpdates() {
        return gwBalanceUpdates;
    }

    public void setAccept(Boolean accept) {
        this.accept = accept;
    }

    public void setBonusIdentifier(String bonusIdentifier) {
        this.bonusIdentifier = bonusIdentifier;
    }

    public void setGwBalanceUpdates(List<GWBalanceUpdate> gwBalanceUpdates) {
        this.gwBalanceUpdates = gwBalanceUpdates;
    }

    @Override
    public String toString() {
        return "BonusConfirmationSubmitDialogInfo [accept=" + this.accept + ", bonusIdentifier=" + this.bonusIdentifier + ", gwBalanceUpdates=" +
                        this.gwBalanceUpdates + ", [" + super.toString() + "]" + "]";
    }
}
