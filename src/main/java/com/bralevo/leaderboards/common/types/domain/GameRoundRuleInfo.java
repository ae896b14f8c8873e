/*
 * Pairs a GamingContextType with a list of integer gaming-context codes and is stored inside an
 * AccumulationRule. Its setters return this for chaining.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class GameRoundRuleInfo implements IInfo {
    private List<Integer> gamingContextCodes;
    private GamingContextType gamingContextType;

    public List<Integer> getGamingContextCodes() {
        return gamingContextCodes;
    }

    public GamingContextType getGamingContextType() {
        return gamingContextType;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getGamingContextCodes.
     */
    public GameRoundRuleInfo setGamingContextCodes(List<Integer> gamingContextCodes) {
        this.gamingContextCodes = gamingContextCodes;
        return this;
    }

    public GameRoundRuleInfo setGamingContextType(GamingContextType gamingContextType) {
        this.gamingContextType = gamingContextType;
        return this;
    }
}
