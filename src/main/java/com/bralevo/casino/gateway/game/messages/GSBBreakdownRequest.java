/*
 * Has no payload: the casino message id given to the game-request base is all it carries. toString
 * only wraps the base description in the class label.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGSBBreakdownRequest;

public class GSBBreakdownRequest extends AbstractGameRequest implements IGSBBreakdownRequest {

    private static final long serialVersionUID = 7681765827337202623L;
    /**
     * Fixed once from the enum when the class initialises.
     */
    public static final int ID = MessagesEnumCasino.CasinoGSBBreakdownRequest.getId();

    public GSBBreakdownRequest() {
        super(ID);
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "GSBBreakdownRequest [" + super.toString() + "]";
    }

}
