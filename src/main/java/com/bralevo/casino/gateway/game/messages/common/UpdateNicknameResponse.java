/*
 * Carries the result of a nickname change back to a window as one UpdateNicknameInfo on top of the
 * window-id response type. It can be built empty and filled through the setter, or built with the
 * result in one step. Both constructors pass the same enum id to the superclass. toString shows
 * only the result object.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.response.UpdateNicknameInfo;
import com.bralevo.core.messages.api.WindowIdResponseMessage;

public class UpdateNicknameResponse extends WindowIdResponseMessage {

    private static final long serialVersionUID = -336849200618008308L;

    public static final Integer ID = MessagesEnumCasino.CasinoUpdateNicknameResponse.getId();

    private UpdateNicknameInfo updateNicknameInfo = null;

    public UpdateNicknameResponse() {
        super(ID);
    }

    public UpdateNicknameInfo getUpdateNicknameInfo() {
        return updateNicknameInfo;
    }

    public void setUpdateNicknameInfo(UpdateNicknameInfo updateNicknameInfo) {
        this.updateNicknameInfo = updateNicknameInfo;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "UpdateNicknameResponse [updateNicknameInfo=" + updateNicknameInfo + "]";
    }

    public UpdateNicknameResponse(UpdateNicknameInfo updateNicknameInfo) {
        super(ID);
        this.updateNicknameInfo = updateNicknameInfo;
    }
}
