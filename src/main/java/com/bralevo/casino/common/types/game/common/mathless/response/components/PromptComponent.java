/*
 * Prompt component holding a single PickAction as its type, behind a plain getter and setter.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.components;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.common.mathless.PickAction;
import com.bralevo.core.common.types.api.IData;

public class PromptComponent implements IData {

    /**
     * Null until setType is called, and toString then prints type=null.
     */
    private PickAction type;

    public PickAction getType() {
        return type;
    }

    public void setType(PickAction type) {
        this.type = type;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "PromptComponent{" +
                "type=" + type +
                '}';
    }
}
