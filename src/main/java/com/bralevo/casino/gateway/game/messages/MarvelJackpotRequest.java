/*
 * A game request with no fields of its own, identified only by the casino message id it passes to
 * AbstractGameRequest.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IMarvelJackpotRequest;

public class MarvelJackpotRequest extends AbstractGameRequest implements IMarvelJackpotRequest {
    private static final long serialVersionUID = -8930654291197787229L;
    public static final int ID = MessagesEnumCasino.CasinoMarvelJackpotRequest.getId();

    public MarvelJackpotRequest() {
        super(ID);
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Only the inherited description is shown, because the class holds no state.
        return "MarvelJackpotRequest [" + super.toString() + "]";
    }
}
