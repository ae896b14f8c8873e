/*
 * Groups a list of GamingContextDetails under one GamingContextType. The setters return void, and
 * setGamingContexts keeps the given list itself, so outside changes to that list are seen through
 * getGamingContexts.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class GamingContextInfo implements IInfo {
    private GamingContextType gamingContextType;
    private List<GamingContextDetails> gamingContexts;

    public GamingContextType getGamingContextType() {
        return gamingContextType;
    }

    public List<GamingContextDetails> getGamingContexts() {
        return gamingContexts;
    }

    public void setGamingContextType(GamingContextType gamingContextType) {
        this.gamingContextType = gamingContextType;
    }

    public void setGamingContexts(List<GamingContextDetails> gamingContexts) {
        this.gamingContexts = gamingContexts;
    }
}
