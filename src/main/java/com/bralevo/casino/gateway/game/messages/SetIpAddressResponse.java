/*
 * A response message whose payload is a SetIpAddressInfo held by DataResponseMessage. It has a
 * bare constructor and one that takes the payload up front.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.SetIpAddressInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

public class SetIpAddressResponse extends DataResponseMessage<SetIpAddressInfo> {
    private static final long serialVersionUID = -7901862952560497484L;
    public static final int ID = MessagesEnumCasino.CasinoSetIpAddressResponse.getId();

    public SetIpAddressResponse() {
        super(ID);
    }

    public SetIpAddressResponse(SetIpAddressInfo data) {
        super(ID, data);
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Returns a fixed label, so the payload never appears in its text.
        return "SetIpAddressResponse{}";
    }
}
