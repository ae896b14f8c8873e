package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * response on PickBonus request.
 *
 */
public class PickBonusConfirmationInfo extends AbstractCasinoGameInfo {

    /**
     * Nullable, so an unset pick is null rather than zero.
     */
    private Integer pickedIndex;

    public Integer getPickedIndex() {
        return pickedIndex;
    }

    public void setPickedIndex(Integer pickedIndex) {
        this.pickedIndex = pickedIndex;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Only pickedIndex is printed; fields inherited from the parent are left out of this
        // string.
        final StringBuilder sb = new StringBuilder();
        sb.append("PickBonusConfirmationInfo").append(" [");
        sb.append("pickedIndex=").append(pickedIndex);
        sb.append("]");
        return sb.toString();
    }
}
