/*
 * Game request with no fields of its own whose message code comes from
 * MessagesEnumCasino.SystemGetAllBonusesRequest; only the inherited window id travels with it.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IBalanceBreakdownRequest;

public class BalanceBreakdownRequest extends AbstractGameRequest implements IBalanceBreakdownRequest {
    private static final long serialVersionUID = -8187734159095559183L;

    public static final int ID = MessagesEnumCasino.SystemGetAllBonusesRequest.getId();

    public BalanceBreakdownRequest() {
        super(ID);
    }

    /**
     * Prints a fixed label followed by the parent's text, which holds the window id.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BalanceDreakdownRequest [");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
