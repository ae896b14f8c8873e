/*
 * Holds one Double golden chip value as an info object; it is null until set.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

public class GetGoldenChipConfigurationInfo implements IInfo {

    /**
     * If instances go through Java serialization, this is their stream version id; changing it
     * stops forms written earlier from being read.
     */
    private static final long serialVersionUID = -462593078038068852L;
    private Double goldenChipValue;

    public GetGoldenChipConfigurationInfo() {
        
    }

    public Double getGoldenChipValue() {
        return goldenChipValue;
    }

    public void setGoldenChipValue(Double goldenChipValue) {
        this.goldenChipValue = goldenChipValue;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
	@Override
	@GwtIncompatible
	public String toString() {
		return "GetGoldenChipConfigurationInfo [goldenChipValue=" + goldenChipValue + "]";
	}

}
