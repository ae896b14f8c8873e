/*
 * Fetches the configuration for a bonus named by a string id. Its message id comes from a system
 * entry of the casino message enum, not a casino one. The bonus id is set after construction, and
 * toString appends the base description.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGetGoldenChipConfigurationRequest;

public class GetGoldenChipConfigurationRequest extends AbstractGameRequest implements IGetGoldenChipConfigurationRequest {

    private static final long serialVersionUID = 7631765827337202620L;
    public static final int ID = MessagesEnumCasino.SystemGetGoldenChipConfigurationRequest.getId();

    public GetGoldenChipConfigurationRequest() {
        super(ID);
    }

    /**
     * Held as a String, unlike the Long bonus id in GSBBonusRequest, so the id passes through as
     * text without being parsed.
     */
    private String bonusId;

    @Override
    public String getBonusId() {
        return bonusId;
    }

    public void setBonusId(String bonusId) {
        this.bonusId = bonusId;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "GetGoldenChipConfigurationRequest [bonusId: " + bonusId + ", " + super.toString() + "]";
    }

}
