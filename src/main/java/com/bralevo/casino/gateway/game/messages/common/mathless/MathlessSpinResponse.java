/*
 * Response message whose data is a MathlessSpinInfo, with its ID taken from MessagesEnumCasino.
 * One constructor leaves the data unset and the other passes it straight to DataResponseMessage.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.response.MathlessSpinInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to MathlessSpinRequest and MathlessConfigedSpinRequest.
 */
public class MathlessSpinResponse extends DataResponseMessage<MathlessSpinInfo> {
    private static final long serialVersionUID = 1L;
    public static final int ID = MessagesEnumCasino.CasinoMathlessSpinResponse.getId();

    /**
     * Public no-argument constructor, the one ITypeResolver.addType(Class) builds to read the ID.
     */
    public MathlessSpinResponse() {
        super(ID);
    }

    public MathlessSpinResponse(MathlessSpinInfo data) {
        super(ID, data);
    }
}
