/*
 * Marker response for the end of an insurance round that has no fields beyond
 * AbstractCasinoGameInfo; its toString only wraps the superclass text.
 */
package com.bralevo.casino.common.types.game.mhbj.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/** Holds a result info sent after an insurance bet */
@SuppressWarnings("serial")
public class InsuranceRoundOverInfo extends AbstractCasinoGameInfo {

    public InsuranceRoundOverInfo() {
    }
    
    @Override
	@GwtIncompatible
    public String toString() {
        return "InsuranceRoundOverInfo [" + super.toString() + "]";
    }
}
