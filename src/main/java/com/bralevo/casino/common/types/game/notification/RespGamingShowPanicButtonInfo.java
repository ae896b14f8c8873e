package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

/**
 * Class RespGamingShowPanicButtonInfo reports about panic button press event.
 */
public class RespGamingShowPanicButtonInfo implements IInfo {

    /**
     * If <code>true</code> Panic button should be shown. 
     * If <code>false</code> Panic button must hidden.
     */
    private boolean show;
    
    /**
     * Play preventation time in minutes.
     * If value is zerro then play preventation will not occur.
     */
    private Integer preventPlayForMinutes;
    
    /**
     * If <code>true</code> Panic button should be shown. 
     * If <code>false</code> Panic button must hidden.
     */
    public boolean getShow() {
        // getShow and isShow both return this same field.
        return show;
    }
    
    /**
     * Play preventation time in minutes.
     * If value is zerro then play preventation will not occur.
     */
    public Integer getPreventPlayForMinutes() {
        // Boxed, so it may be null when never set, which is a different state from the documented
        // zero meaning no prevention.
        return preventPlayForMinutes;
    }

    /**
     * If <code>true</code> Panic button should be shown. 
     * If <code>false</code> Panic button must hidden.
     */
    public boolean isShow() {
        return show;
    }
    
    /**
     * Play preventation time in minutes.
     * If value is zerro then play preventation will not occur.
     */
    public void setPreventPlayForMinutes(Integer preventPlayForMinutes) {
        this.preventPlayForMinutes = preventPlayForMinutes;
    }
    
    /**
     * If <code>true</code> Panic button should be shown.
     * If <code>false</code> Panic button must hidden.
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Excluded from the GWT client build; preventPlayForMinutes prints as "null" when unset.
     */
    @Override
    @GwtIncompatible
    public String toString() {
        return "RespGamingShowPanicButtonInfo [show=" + show + ", preventPlayForMinutes=" + preventPlayForMinutes + "]";
    }
    
}
