/*
 * Game request asking for details of one bonus, named by a remote bonus id, under the message code
 * of MessagesEnumCasino.SystemGetBonusDetailsRequest.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGetBonusDetailsRequest;

public class BonusDetailRequest extends AbstractGameRequest implements IGetBonusDetailsRequest {
    private static final long serialVersionUID = 7545224407488096399L;

    public static final int ID = MessagesEnumCasino.SystemGetBonusDetailsRequest.getId();

    /**
     * Null until set; no format is checked here.
     */
    private String remoteBonusId;

    public BonusDetailRequest() {
        super(ID);
    }

    @Override
    public String getRemoteBonusId() {
        return remoteBonusId;
    }

    public void setRemoteBonusId(String remoteBonusId) {
        this.remoteBonusId = remoteBonusId;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BonusDetailRequest [remoteBonusId: ");
        // Uses a "name: value" layout, and a null id prints as "null" through string
        // concatenation.
        builder.append(remoteBonusId + ", toString: ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
