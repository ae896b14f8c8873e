/*
 * Game request that carries a list of integer positions. The setter stores the caller's list
 * reference and the getter returns the same reference, so later changes to that list are visible
 * through the request.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

import java.util.List;

public class DragonBonusPositionsRequest extends AbstractGameRequest {

    private static final long serialVersionUID = 2630137212273068568L;

    public static final int ID = MessagesEnumCasino.CasinoDragonBonusPositionsRequest.getId();

    /**
     * Order and duplicates are kept exactly as in the supplied list; the field is null until it is
     * set.
     */
    private List<Integer> positions;

    public DragonBonusPositionsRequest() {
        super(ID);
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public void setPositions(List<Integer> positions) {
        this.positions = positions;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // For positions [3, 7] this prints DragonBonusPositionsRequest [positions=[3, 7]].
        return new StringBuilder().append("DragonBonusPositionsRequest [positions=").append(positions).append("]")
                .toString();
    }
}
