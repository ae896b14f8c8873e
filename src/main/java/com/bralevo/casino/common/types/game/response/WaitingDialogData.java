/*
 * Mutable holder for one pending dialog entry: an id, a type string and a list of extra string
 * parameters, each set and read through plain accessors with no validation. WaitingMessagesInfo
 * keeps these in its waitingDialogs list.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class WaitingDialogData implements IData {
    private static final long serialVersionUID = -7996662442336776274L;

    private String dialogId;
    private String dialogType;
    /**
     * The setter stores the caller's list reference as given, so this field stays null until
     * setExtraParams is called.
     */
    private List<String> extraParams;

    public String getDialogId() {
        return dialogId;
    }

    public String getDialogType() {
        return dialogType;
    }

    public List<String> getExtraParams() {
        return extraParams;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }

    public void setExtraParams(List<String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Null fields print as null, and the list prints through its own toString.
        return "WaitingDialogData[" +
                "dialogId='" + dialogId + '\'' +
                ", dialogType='" + dialogType + '\'' +
                ", extraParams=" + extraParams +
                ']';
    }
}
