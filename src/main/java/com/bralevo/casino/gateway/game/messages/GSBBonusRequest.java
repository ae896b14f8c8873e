/*
 * Names one bonus by its numeric id inside a game request. The id is set after the no-argument
 * constructor passes the casino message id to the game-request base.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGSBBonusRequest;

public class GSBBonusRequest extends AbstractGameRequest implements IGSBBonusRequest {

    private static final long serialVersionUID = -8187734159095559183L;
    public static final int ID = MessagesEnumCasino.CasinoGSBBonusRequest.getId();

    public GSBBonusRequest() {
        super(ID);
    }

    /**
     * Long rather than long, so an unset id reads as null and prints as "bonusId=null".
     */
    private Long bonusId;

    @Override
    public Long getBonusId() {
        return bonusId;
    }

    public void setBonusId(Long bonusId) {
        this.bonusId = bonusId;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "GSBBonusRequest [bonusId=" + bonusId + ", " + super.toString() + "]";
    }

}
