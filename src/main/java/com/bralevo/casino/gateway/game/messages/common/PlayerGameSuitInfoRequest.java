/*
 * Game request with no payload of its own; all other state comes from AbstractGameRequest.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

/**
 * Asks for the player's game suite state; the answer is PlayerGameSuitInfoResponse.
 */
public class PlayerGameSuitInfoRequest extends AbstractGameRequest {

    /**
     * Resolved when the class loads and passed to AbstractGameRequest by the only constructor.
     */
    public static final int ID = MessagesEnumCasino.CasinoPlayerGameSuitInfoRequest.getId();

    public PlayerGameSuitInfoRequest() {
        super(ID);
    }

    /**
     * The annotation excludes this method from GWT client compilation.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        // Wraps the parent's text, e.g. a parent string S yields "PlayerGameSuitInfoRequest [S]".
        return "PlayerGameSuitInfoRequest [" + super.toString() + "]";
    }
}
