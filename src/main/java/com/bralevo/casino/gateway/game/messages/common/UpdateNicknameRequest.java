/*
 * Holds a nickname change as a game request whose kind is fixed by the enum id given to the
 * superclass in the no-argument constructor. The nickname is set afterwards and never checked, so
 * null or empty values are kept as given.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class UpdateNicknameRequest extends AbstractGameRequest {

    private static final long serialVersionUID = -1148663111463247703L;

    public static final int ID = MessagesEnumCasino.CasinoUpdateNicknameRequest.getId();
    
    private String nickname;

    public UpdateNicknameRequest() {
        super(ID);
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output holds only the nickname, not the id or the superclass text.
        sb.append("UpdateNicknameRequest [");
        sb.append("nickname=").append(nickname);
        sb.append("]");
        return sb.toString();
    }
}
