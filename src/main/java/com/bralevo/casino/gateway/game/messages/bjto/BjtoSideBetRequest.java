/*
 * Wraps a list of BjtoSideBet entries in a game request and turns them into string messages on
 * demand. Callers set the list first; each call to sideBetMessage then hands the current list to a
 * new BjtoMarshaller and returns what it produces.
 */
package com.bralevo.casino.gateway.game.messages.bjto;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.bjto.BjtoMarshaller;
import com.bralevo.casino.common.types.game.bjto.BjtoSideBet;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

import java.util.List;

public class BjtoSideBetRequest extends AbstractGameRequest {

    private static final long serialVersionUID = 7485767600587596372L;

    public static final int ID = MessagesEnumCasino.CasinoBjtoSideBetRequest.getId();

    private List<BjtoSideBet> sideBets;

    public BjtoSideBetRequest() {
        super(ID);
    }

    public List<BjtoSideBet> getSideBets() {
        return sideBets;
    }

    public void setSideBets(List<BjtoSideBet> sideBets) {
        this.sideBets = sideBets;
    }

    /**
     * Creates a new marshaller on every call, so no marshaller state is shared between calls or
     * requests; it marshals the field as it is at call time, which is null if setSideBets was
     * never called.
     */
    public List<String> sideBetMessage() {
        BjtoMarshaller marshaller = new BjtoMarshaller();
        return marshaller.marshall(sideBets);
    }
    
    @GwtIncompatible
    @Override
    public String toString() {
        // Prints only sideBets and leaves out the base class's toString, unlike most requests in
        // this package.
        return new StringBuilder().append("BjtoSideBetRequest [sideBets= ").append(sideBets).append("]").toString();
    }
}
