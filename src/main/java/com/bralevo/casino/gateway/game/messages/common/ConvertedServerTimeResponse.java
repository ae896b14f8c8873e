/*
 * Response message wrapping a ConvertedServerTimeInfo payload under the
 * CasinoConvertedServerTimeResponse id.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.response.ConvertedServerTimeInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to ConvertedServerTimeRequest with the server time and its zone offset.
 */
public class ConvertedServerTimeResponse extends DataResponseMessage<ConvertedServerTimeInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Computed once when the class loads; both constructors pass it to the superclass, so
     * instances never differ in id.
     */
    public static final int ID = MessagesEnumCasino.CasinoConvertedServerTimeResponse.getId();

    public ConvertedServerTimeResponse() {
        super(ID);
    }

    public ConvertedServerTimeResponse(ConvertedServerTimeInfo data) {
        super(ID, data);
    }
}
