/*
 * A game request with no fields of its own. Its casino message id and whatever AbstractGameRequest
 * holds are its whole content.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.ILionJackpotFinishRoundRequest;

public class LionJackpotFinishRoundRequest extends AbstractGameRequest implements ILionJackpotFinishRoundRequest {
    private static final long serialVersionUID = -8930654291197787229L;
    public static final int ID = MessagesEnumCasino.CasinoLionJackpotFinishRoundRequest.getId();

    public LionJackpotFinishRoundRequest() {
        super(ID);
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The label only wraps the inherited description, since there is no local state to print.
        return "LionJackpotFinishRoundRequest [" + super.toString() + "]";
    }
}
