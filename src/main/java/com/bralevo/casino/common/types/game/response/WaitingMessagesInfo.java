/*
 * Bundles five kinds of pending notices into one IInfo object: lists of login, alert, dialog,
 * dialog message and toaster entries. Each list is set and read as a whole through its own setter
 * and getter, with no copy and no null check. A caller that changes a returned list therefore
 * changes the one held here. Any list that was never set stays null, and toString then prints null
 * for it.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class WaitingMessagesInfo implements IInfo {
    private static final long serialVersionUID = -705601525640132112L;

    private List<WaitingLoginData> waitingLogins;
    private List<WaitingAlertData> waitingAlerts;
    private List<WaitingDialogData> waitingDialogs;
    private List<WaitingDialogMessageData> waitingDialogMessages;
    private List<WaitingToasterData> waitingToasterMessages;

    public List<WaitingAlertData> getWaitingAlerts() {
        return waitingAlerts;
    }

    public List<WaitingDialogMessageData> getWaitingDialogMessages() {
        return waitingDialogMessages;
    }

    public List<WaitingDialogData> getWaitingDialogs() {
        return waitingDialogs;
    }

    public List<WaitingLoginData> getWaitingLogins() {
        return waitingLogins;
    }

    public List<WaitingToasterData> getWaitingToasterMessages() {
        return waitingToasterMessages;
    }

    public void setWaitingAlerts(List<WaitingAlertData> waitingAlerts) {
        this.waitingAlerts = waitingAlerts;
    }

    public void setWaitingDialogMessages(List<WaitingDialogMessageData> waitingDialogMessages) {
        this.waitingDialogMessages = waitingDialogMessages;
    }

    public void setWaitingDialogs(List<WaitingDialogData> waitingDialogs) {
        this.waitingDialogs = waitingDialogs;
    }

    public void setWaitingLogins(List<WaitingLoginData> waitingLogins) {
        this.waitingLogins = waitingLogins;
    }

    public void setWaitingToasterMessages(List<WaitingToasterData> waitingToasterMessages) {
        this.waitingToasterMessages = waitingToasterMessages;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Each list prints its elements through each element's own toString, so the login, dialog,
        // dialog message and toaster entries show their fields inline.
        return "WaitingMessagesInfo[" +
                "waitingLogins=" + waitingLogins +
                ", waitingAlerts=" + waitingAlerts +
                ", waitingDialogs=" + waitingDialogs +
                ", waitingDialogMessages=" + waitingDialogMessages +
                ", waitingToasterMessages=" + waitingToasterMessages +
                ']';
    }
}
