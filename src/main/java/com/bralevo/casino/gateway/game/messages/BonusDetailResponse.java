/*
 * Response message wrapping a BonusDetailsInfo payload under the SystemGetBonusDetailsResponse id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.BonusDetailsInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to BonusDetailRequest with the details of one bonus.
 */
public class BonusDetailResponse extends DataResponseMessage<BonusDetailsInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Evaluated once at class initialization; the two constructors differ only in whether a
     * payload is passed along with it.
     */
    public static final int ID = MessagesEnumCasino.SystemGetBonusDetailsResponse.getId();

    public BonusDetailResponse() {
        super(ID);
    }

    public BonusDetailResponse(BonusDetailsInfo data) {
        super(ID, data);
    }
}
