/*
 * Response message wrapping a BrokenGamesListInfo payload, identified by
 * CasinoBrokenGamesListResponse.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.BrokenGamesListInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to BrokenGamesListRequest with the games left unfinished.
 */
public class BrokenGamesListResponse extends DataResponseMessage<BrokenGamesListInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Fixed per class when it loads and passed to the superclass by both constructors, with or
     * without the payload.
     */
    public static final int ID = MessagesEnumCasino.CasinoBrokenGamesListResponse.getId();

    public BrokenGamesListResponse() {
        super(ID);
    }

    public BrokenGamesListResponse(BrokenGamesListInfo data) {
        super(ID, data);
    }
}
