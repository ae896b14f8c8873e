/*
 * Game request with no payload of its own; everything beyond the id comes from
 * AbstractGameRequest.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

/**
 * Asks for the game suite features still pending; the answer is GameSuitePendingFeaturesResponse.
 */
public class GameSuitePendingFeaturesRequest extends AbstractGameRequest {

    /**
     * Resolved from MessagesEnumCasino when the class loads and passed to AbstractGameRequest by
     * the only constructor.
     */
    public static final int ID = MessagesEnumCasino.CasinoGameSuitePendingFeaturesRequest.getId();

    public GameSuitePendingFeaturesRequest() {
        super(ID);
    }

    /**
     * The annotation excludes this method from GWT client compilation, so it exists only on the
     * server side.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        // Wraps the parent's text, e.g. a parent string S yields "GameSuitePendingFeaturesRequest
        // [S]".
        return "GameSuitePendingFeaturesRequest [" + super.toString() + "]";
    }
}
