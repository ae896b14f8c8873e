/*
 * Carries a dialog id, message text and a list of action strings for a responsible-gaming error,
 * extending the inherited game info.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UKRealityCheckResponsibleGamingError extends AbstractCasinoGameInfo {
    /**
     * Pins the Java serialization version, so it must stay unchanged for earlier serialized forms
     * to read back.
     */
    private static final long serialVersionUID = 9151730025085874002L;
    private String dialogId;
    private String message;
    private List<String> actions;

    @Override
    @GwtIncompatible
    public String toString() {
        return "UKRealityCheckResponsibleGamingError [dialogId=" + dialogId + ", message=" + message
                + ", actions=" + actions + ", " + super.toString() + "]";
    }
}
