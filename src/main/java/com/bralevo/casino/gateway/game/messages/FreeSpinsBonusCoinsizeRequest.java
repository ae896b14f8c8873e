/*
 * Has no fields of its own. The message id, taken from the casino enum and passed to the
 * game-request base at construction, is the only thing that tells the receiver what is asked.
 * toString wraps the base description in the class label.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IFreeSpinsBonusCoinsizeRequest;

public class FreeSpinsBonusCoinsizeRequest extends AbstractGameRequest implements IFreeSpinsBonusCoinsizeRequest {

    private static final long serialVersionUID = 7631765827337202620L;
    /**
     * Read once from the enum when the class initialises, then shared by every instance.
     */
    public static final int ID = MessagesEnumCasino.CasinoFreeSpinsBonusCoinsizeRequest.getId();

    public FreeSpinsBonusCoinsizeRequest() {
        super(ID);
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "FreeSpinsBonusCoinsizeRequest [" + super.toString() + "]";
    }

}
