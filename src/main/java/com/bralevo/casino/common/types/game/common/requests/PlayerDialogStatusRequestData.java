/*
 * Status report for a player dialog: its id, whether the message was shown, and lists of failure
 * reasons, unsupported cashier pages and unsupported game codes. The constructor fixes the type
 * name once, get_type returns it and set_type discards any value, so every instance reports the
 * same type. Setters store the given lists as they are, so later changes made by the caller show
 * through the getters.
 */
package com.bralevo.casino.common.types.game.common.requests;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class PlayerDialogStatusRequestData implements IData{

    @SuppressWarnings("unused")
    private final String _type;
    private String   dialogId;
    private Boolean  messageShown;
    private List<String> failureReasons;
    private List<String> unsupportedCashierPages;
    private List<String> unsupportedGameCodes;

    public PlayerDialogStatusRequestData() {
        this._type = "com.pt.casino.platform.playermessage.PlayerDialogStatusNotification";
    }

    @Override
    public String get_type() {
        return this._type;
    }

    @Override
    public void set_type(String _type) {}

    public String getDialogId() {
        return dialogId;
    }

    public Boolean getMessageShown() {
        return messageShown;
    }

    public List<String> getFailureReasons() {
        return failureReasons;
    }

    public List<String> getUnsupportedCashierPages() {
        return unsupportedCashierPages;
    }

    public List<String> getUnsupportedGameCodes() {
        return unsupportedGameCodes;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setMessageShown(Boolean messageShown) {
        this.messageShown = messageShown;
    }

    public void setFailureReasons(List<String> failureReasons) {
        this.failureReasons = failureReasons;
    }

    public void setUnsupportedCashierPages(List<String> unsupportedCashierPages) {
        this.unsupportedCashierPages = unsupportedCashierPages;
    }

    public void setUnsupportedGameCodes(List<String> unsupportedGameCodes) {
        this.unsupportedGameCodes = unsupportedGameCodes;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Lists the five payload fields but leaves out the type name.
        return "PlayerDialogStatusRequestData{" +
                "dialogId=" + dialogId +
                ", messageShown=" + messageShown +
                ", failureReasons=" + failureReasons +
                ", unsupportedCashierPages=" + unsupportedCashierPages +
                ", unsupportedGameCodes=" + unsupportedGameCodes +
                '}';
    }
}
