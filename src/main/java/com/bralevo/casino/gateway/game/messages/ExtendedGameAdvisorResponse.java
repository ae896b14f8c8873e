/*
 * Response message wrapping an ExtendedGameAdvisorInfo payload under the
 * CasinoExtendedGameAdvisorResponse id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.ExtendedGameAdvisorInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to ExtendedGameAdvisorRequest with the advisor tabs.
 */
public class ExtendedGameAdvisorResponse extends DataResponseMessage<ExtendedGameAdvisorInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Read from MessagesEnumCasino when the class initializes and given to the superclass by both
     * constructors.
     */
    public static final int ID = MessagesEnumCasino.CasinoExtendedGameAdvisorResponse.getId();

    public ExtendedGameAdvisorResponse() {
        super(ID);
    }

    public ExtendedGameAdvisorResponse(ExtendedGameAdvisorInfo data) {
        super(ID, data);
    }
}
