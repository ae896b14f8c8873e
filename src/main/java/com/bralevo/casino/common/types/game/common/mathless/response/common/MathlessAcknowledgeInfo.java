/*
 * Info object with no fields and no state; its text form is always MathlessAcknowledgeInfo{}.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

public class MathlessAcknowledgeInfo implements IInfo {

    @Override
    @GwtIncompatible
    public String toString() {
        return "MathlessAcknowledgeInfo{" +
                '}';
    }
}
