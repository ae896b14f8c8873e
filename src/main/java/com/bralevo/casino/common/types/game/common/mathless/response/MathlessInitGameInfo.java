/*
 * Response info for starting a game. It holds the current display rows, a separate triggering
 * display, a configuration component, optional prompt, bonus-mode and free-game-mode components,
 * and a won amount. Every field has a plain getter and setter that store and return the given
 * reference unchanged, so lists are shared with the caller rather than copied. Only configure is
 * marked @Required.
 */
package com.bralevo.casino.common.types.game.common.mathless.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.common.mathless.annotation.Required;
import com.bralevo.casino.common.types.game.common.mathless.response.components.ConfigureComponent;
import com.bralevo.casino.common.types.game.common.mathless.response.components.PromptComponent;
import com.bralevo.casino.common.types.game.common.mathless.response.components.SetBonusModeComponent;
import com.bralevo.casino.common.types.game.common.mathless.response.components.SetFreegameModeComponent;
import com.bralevo.casino.common.types.game.common.mathless.response.pojo.MathlessDisplayRow;

import java.util.List;

public class MathlessInitGameInfo extends AbstractCorrelationGameInfo {

    /**
     * Rows of the current display; this is null until set, since no default list is created.
     */
    private List<MathlessDisplayRow> display;

    /**
     * Kept apart from display and set on its own; either list may be null or empty independently
     * of the other.
     */
    private List<MathlessDisplayRow> triggeringDisplay;

    @Required
    private ConfigureComponent configure;

    private PromptComponent prompt;

    private SetBonusModeComponent setBonusMode;

    private SetFreegameModeComponent setFreegameMode;

    /**
     * A boxed Long, so null means no amount was set, whereas a primitive long would default to 0.
     */
    private Long gameWon;

    /**
     * Leaves every field null, so callers fill the object through the setters.
     */
    public MathlessInitGameInfo() {
    }

    public ConfigureComponent getConfigure() {
        return configure;
    }

    public List<MathlessDisplayRow> getDisplay() {
        return display;
    }

    public Long getGameWon() {
        return gameWon;
    }

    public PromptComponent getPrompt() {
        return prompt;
    }

    public SetBonusModeComponent getSetBonusMode() {
        return setBonusMode;
    }

    public SetFreegameModeComponent getSetFreegameMode() {
        return setFreegameMode;
    }

    public List<MathlessDisplayRow> getTriggeringDisplay() {
        return triggeringDisplay;
    }

    public void setConfigure(ConfigureComponent configure) {
        this.configure = configure;
    }

    public void setDisplay(List<MathlessDisplayRow> display) {
        this.display = display;
    }

    public void setGameWon(Long gameWon) {
        this.gameWon = gameWon;
    }

    public void setPrompt(PromptComponent prompt) {
        this.prompt = prompt;
    }

    public void setSetBonusMode(SetBonusModeComponent setBonusMode) {
        this.setBonusMode = setBonusMode;
    }

    public void setSetFreegameMode(SetFreegameModeComponent setFreegameMode) {
        this.setFreegameMode = setFreegameMode;
    }

    public void setTriggeringDisplay(List<MathlessDisplayRow> triggeringDisplay) {
        this.triggeringDisplay = triggeringDisplay;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Fields print in declaration order, with lists and components shown through their own
        // toString; the inherited correlation id is not included.
        final StringBuilder sb = new StringBuilder("MathlessInitGameInfo{");
        sb.append("display=").append(display);
        sb.append(", triggeringDisplay=").append(triggeringDisplay);
        sb.append(", configure=").append(configure);
        sb.append(", prompt=").append(prompt);
        sb.append(", setBonusMode=").append(setBonusMode);
        sb.append(", setFreegameMode=").append(setFreegameMode);
        sb.append(", gameWon=").append(gameWon);
        sb.append('}');
        return sb.toString();
    }

}
