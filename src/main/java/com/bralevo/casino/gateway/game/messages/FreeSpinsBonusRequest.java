/*
 * Marks a free-spins bonus request with one optional flag, set after construction, telling whether
 * it is a spin. The constructor passes the casino message id to the game-request base.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IFreeSpinsBonusRequest;

public class FreeSpinsBonusRequest extends AbstractGameRequest implements IFreeSpinsBonusRequest {

    private static final long serialVersionUID = -8387734159095559180L;
    public static final int ID = MessagesEnumCasino.CasinoFreeSpinsBonusRequest.getId();

    public FreeSpinsBonusRequest() {
        super(ID);
    }

    /**
     * A boxed Boolean has three states: null when never set, or true or false. Callers must handle
     * null before they unbox it.
     */
    private Boolean fsbSpin;

    @Override
    public Boolean getFsbSpin() {
        return this.fsbSpin;
    }

    public void setFsbSpin(Boolean fsbSpin) {
        this.fsbSpin = fsbSpin;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "FreeSpinsBonusRequest [" + "fsbSpin= " + fsbSpin + ", " + super.toString() + "]";
    }

}
