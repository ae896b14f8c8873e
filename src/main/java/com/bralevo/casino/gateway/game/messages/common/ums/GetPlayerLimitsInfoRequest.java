/*
 * Builds a request for the player's limits info; it carries no fields of its own, only the message
 * id taken from MessagesEnum.
 */
package com.bralevo.casino.gateway.game.messages.common.ums;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class GetPlayerLimitsInfoRequest extends RequestMessage {

    public final static Integer ID = MessagesEnum.CASHIER_UMSGetPlayerLimitsInfoRequest.getId();

    public GetPlayerLimitsInfoRequest() {
        super(ID);
    }

    /**
     * Returns null every time. SetPlayerSessionTimerRequest returns a fixed string here instead.
     */
    public String getType() {
        return null;
    }

    @Override
    public String toString() {
        return "GetPlayerLimitsInfoRequest [" + super.toString() + "]";
    }

}
