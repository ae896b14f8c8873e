/*
 * Passes an opaque string through as a game request. This class never parses genericMessage; it
 * only stores the string and prints it in quotes.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

/**
 * Game request with generic payload format which should be handled by target game
 */
public class GenericGameRequest extends AbstractGameRequest {
    public static final int ID = MessagesEnumCasino.CasinoGenericGameRequest.getId();

    /**
     * Null until it is set; an empty string is stored unchanged.
     */
    private String genericMessage;

    public GenericGameRequest() {
        super(ID);
    }

    public String getGenericMessage() {
        return genericMessage;
    }

    public void setGenericMessage(String genericMessage) {
        this.genericMessage = genericMessage;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // The message abc prints as GenericGameRequest{genericMessage='abc'}; a null message
        // prints as 'null' inside the quotes.
        return new StringBuilder().append("GenericGameRequest{")
                .append("genericMessage='").append(genericMessage).append('\'').append('}').toString();
    }
}
