/*
 * Notification payload that holds toaster dialog details as one unparsed JSON String. toString
 * wraps the value in single quotes, so an unset field prints as 'null'.
 */
package com.bralevo.casino.common.types.game.common.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class PlayerToasterDialogInfo extends AbstractCasinoGameInfo {
    private String dialogInfoJson;

    public String getDialogInfoJson() {
        return dialogInfoJson;
    }

    public void setDialogInfoJson(String dialogInfoJson) {
        this.dialogInfoJson = dialogInfoJson;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "PlayerToasterDialogInfo{" +
                "dialogInfoJson='" + dialogInfoJson + '\'' +
                '}';
    }
}
