/*
 * Response info for one spin. It holds the required display rows, plus an optional list of
 * anticipation integers, a won component, and components for bonus mode, free-game mode, prompting
 * and returning to normal mode. The accessors store and return references unchanged and perform no
 * checks. Which mode components appear together is therefore left to whoever fills the object.
 */
package com.bralevo.casino.common.types.game.common.mathless.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.common.mathless.annotation.Required;
import com.bralevo.casino.common.types.game.common.mathless.response.components.MathlessWonComponent;
import com.bralevo.casino.common.types.game.common.mathless.response.components.PromptComponent;
import com.bralevo.casino.common.types.game.common.mathless.response.components.ReturnNormalModeComponent;
import com.bralevo.casino.common.types.game.common.mathless.response.components.SetBonusModeComponent;
import com.bralevo.casino.common.types.game.common.mathless.response.components.SetFreegameModeComponent;
import com.bralevo.casino.common.types.game.common.mathless.response.pojo.MathlessDisplayRow;

import java.util.List;

public class MathlessSpinInfo extends AbstractCorrelationGameInfo {

    /**
     * Integers with no range enforced here; null when the spin sets none.
     */
    private List<Integer> anticipation;

    @Required
    private List<MathlessDisplayRow> display;

    /**
     * Null when nothing is set, since no default component is created.
     */
    private MathlessWonComponent won;

    private SetBonusModeComponent setBonusMode;

    private PromptComponent prompt;

    private SetFreegameModeComponent setFreegameMode;

    /**
     * Unlike the other components, its name differs from its type: the field and accessors use
     * returnToNormalMode, while the type is ReturnNormalModeComponent.
     */
    private ReturnNormalModeComponent returnToNormalMode;

    public List<Integer> getAnticipation() {
        return anticipation;
    }

    public List<MathlessDisplayRow> getDisplay() {
        return display;
    }

    public PromptComponent getPrompt() {
        return prompt;
    }

    public ReturnNormalModeComponent getReturnToNormalMode() {
        return returnToNormalMode;
    }

    public SetBonusModeComponent getSetBonusMode() {
        return setBonusMode;
    }

    public SetFreegameModeComponent getSetFreegameMode() {
        return setFreegameMode;
    }

    public MathlessWonComponent getWon() {
        return won;
    }

    public void setAnticipation(List<Integer> anticipation) {
        this.anticipation = anticipation;
    }

    public void setDisplay(List<MathlessDisplayRow> display) {
        this.display = display;
    }

    public void setPrompt(PromptComponent prompt) {
        this.prompt = prompt;
    }

    public void setReturnToNormalMode(ReturnNormalModeComponent returnToNormalMode) {
        this.returnToNormalMode = returnToNormalMode;
    }

    public void setSetBonusMode(SetBonusModeComponent setBonusMode) {
        this.setBonusMode = setBonusMode;
    }

    public void setSetFreegameMode(SetFreegameModeComponent setFreegameMode) {
        this.setFreegameMode = setFreegameMode;
    }

    public void setWon(MathlessWonComponent won) {
        this.won = won;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Prints display and won first, then the other fields, so the order differs from the
        // declaration order, where anticipation comes first. The inherited correlation id is not
        // printed.
        final StringBuilder sb = new StringBuilder("MathlessSpinInfo{");
        sb.append("display=").append(display);
        sb.append(", won=").append(won);
        sb.append(", anticipation=").append(anticipation);
        sb.append(", setBonusMode=").append(setBonusMode);
        sb.append(", prompt=").append(prompt);
        sb.append(", setFreegameMode=").append(setFreegameMode);
        sb.append(", returnToNormalMode=").append(returnToNormalMode);
        sb.append('}');
        return sb.toString();
    }

}
