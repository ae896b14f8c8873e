/*
 * Notification payload that stores dialog information as JSON text in two String fields. Each
 * field has its own getter and setter, and neither field is parsed here.
 */
package com.bralevo.casino.common.types.game.common.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class PlayerDialogInfo extends AbstractCasinoGameInfo {
    /**
     * dialogInfoJson and dialigInfoJson are independent of each other. Setting one leaves the
     * other unchanged, and each is null by default.
     */
    private String dialogInfoJson;
    private String dialigInfoJson;

    public String getDialigInfoJson() {
        return dialigInfoJson;
    }

    public String getDialogInfoJson() {
        return dialogInfoJson;
    }

    public void setDialigInfoJson(String dialigInfoJson) {
        this.dialigInfoJson = dialigInfoJson;
    }

    public void setDialogInfoJson(String dialogInfoJson) {
        this.dialogInfoJson = dialogInfoJson;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "PlayerDialogInfo{" +
                "dialogInfoJson='" + dialigInfoJson + '\'' +
                '}';
    }
}
