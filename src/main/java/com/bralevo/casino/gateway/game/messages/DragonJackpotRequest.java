/*
 * Asks for a jackpot action whose kind is given as a string type, set after the no-argument
 * constructor passes the casino message id to the game-request base. SPIN and CONTINUE are the two
 * named values provided for that type.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IDragonJackpotRequest;

public class DragonJackpotRequest extends AbstractGameRequest implements IDragonJackpotRequest {

    private static final long serialVersionUID = -497189330612416613L;
    public static final int ID = MessagesEnumCasino.CasinoDragonJackpotRequest.getId();

    public DragonJackpotRequest() {
        super(ID);
    }

    /**
     * These are values callers can pass to setType. The setter does not check its argument against
     * them, so any string, or null, is stored as given.
     */
    public static final String SPIN = "spin";
    public static final String CONTINUE = "continue";

    private String type;

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "DragonJackpotRequest [type=" + getType()
                + super.toString() + "]";
    }
}
