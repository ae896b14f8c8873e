/*
 * Request with no fields of its own, identified by
 * MessagesEnumCasino.CasinoAgeOfGodsJackpotRequest; apart from that id it carries only the
 * inherited window id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IAgeOfGodsJackpotRequest;

public class AgeOfGodsJackpotRequest extends AbstractGameRequest implements IAgeOfGodsJackpotRequest {
    private static final long serialVersionUID = -1562630104217571409L;

    /**
     * Resolved once when the class loads and passed to the superclass by the constructor.
     */
    public static final int ID = MessagesEnumCasino.CasinoAgeOfGodsJackpotRequest.getId();

    public AgeOfGodsJackpotRequest() {
        super(ID);
    }

    /**
     * Wraps the parent's text, so the output shows the window id.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AgeOfGodsJackpotRequest [");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
