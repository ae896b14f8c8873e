/*
 * Has the same dialog id, message and action list as UKRealityCheckResponsibleGamingError, plus a
 * showDialogAt value, on top of the inherited game info.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UKRealityCheckResponsibleGamingInfo extends AbstractCasinoGameInfo {
    private static final long serialVersionUID = -7102206677267062561L;
    private String dialogId;
    private String message;
    private List<String> actions;
    /**
     * Stored as a raw string, and nothing in this class parses or checks it.
     */
    private String showDialogAt;

    @Override
    @GwtIncompatible
    public String toString() {
        return "UKRealityCheckDialogMessageInfo [dialogId=" + dialogId + ", message=" + message
                + ", actions=" + actions + ", showDialogAt=" + showDialogAt + ", " + super.toString() + "]";
    }
}
