/*
 * Game request that carries a boxed Boolean flag and exposes it two ways: as the flag itself and
 * as 1 or 0 for code that needs an integer.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class DragonPlayJackpotRequest extends AbstractGameRequest {

    private static final long serialVersionUID = 5277936175683987923L;

    public static final int ID = MessagesEnumCasino.CasinoDragonPlayJackpotRequest.getId();

    /**
     * Boxed, so it holds null until setIsActive is called.
     */
    private Boolean isActive;

    public DragonPlayJackpotRequest() {
        super(ID);
    }

    public Boolean getIsActive() {
        return isActive;
    }

    /**
     * The ternary unboxes isActive, so the flag must be set before this is called; true maps to 1
     * and false maps to 0.
     */
    public Integer getIsActiveInt() {
        return isActive ? 1 : 0;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return new StringBuilder().append("DragonPlayJackpotRequest [isActive=").append(isActive).append("]")
                .toString();
    }
}
