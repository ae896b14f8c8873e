/*
 * Response info for a bonus step whose only own content is an optional free-game mode component;
 * the correlation id comes from AbstractCorrelationGameInfo.
 */
package com.bralevo.casino.common.types.game.common.mathless.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.common.mathless.response.components.SetFreegameModeComponent;

public class MathlessBonusStepInfo extends AbstractCorrelationGameInfo {

    private SetFreegameModeComponent setFreegameMode;

    public SetFreegameModeComponent getSetFreegameMode() {
        return setFreegameMode;
    }

    public void setSetFreegameMode(SetFreegameModeComponent setFreegameMode) {
        this.setFreegameMode = setFreegameMode;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Prints only the free-game mode component, under the label BonusStepInfo; the inherited
        // correlation id does not appear.
        final StringBuilder sb = new StringBuilder("BonusStepInfo{");
        sb.append("setFreegameMode=").append(setFreegameMode);
        sb.append('}');
        return sb.toString();
    }
}
