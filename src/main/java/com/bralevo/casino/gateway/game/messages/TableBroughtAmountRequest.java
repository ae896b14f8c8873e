/*
 * A game request with no fields of its own, identified by a casino message id kept private to this
 * class.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;

public class TableBroughtAmountRequest extends AbstractGameRequest {
    private static final int ID = MessagesEnumCasino.CasinoTableBroughtAmountRequest.getId();

    public TableBroughtAmountRequest() {
        super(ID);
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Wraps the inherited description in the class label.
        StringBuilder sb = new StringBuilder("TableBroughtAmountRequest[");
        sb.append(super.toString());
        sb.append("]");
        return sb.toString();
    }
}
