/*
 * Mutable holder for one bonus notification, filled through the no-argument constructor and the
 * setter. Its toString embeds the notification's own toString, or "null" when none is set.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IInfo;

import java.io.Serializable;

public class ActionDataWrapper implements IInfo, Serializable {

    private BonusNotificationInfo bonusNotificationInfo;

    public ActionDataWrapper() {
    }

    public BonusNotificationInfo getBonusNotificationInfo() {
        return bonusNotificationInfo;
    }

    public void setBonusNotificationInfo(BonusNotificationInfo bonusNotificationInfo) {
        this.bonusNotificationInfo = bonusNotificationInfo;
    }

    @Override
    public String toString() {
        return "ActionDataWrapper{" +
                "bonusNotificationInfo=" + bonusNotificationInfo +
                '}';
    }
}
