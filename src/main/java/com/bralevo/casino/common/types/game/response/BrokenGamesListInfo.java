/*
 * Adds a list of strings, brokenGames, to the fields of AbstractCasinoGameInfo. The getter and
 * setter share the same list reference with callers, so later changes to that list show up here.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.List;

/**
 * Broken games info object
 *
 */
public class BrokenGamesListInfo extends AbstractCasinoGameInfo {

    private List<String> brokenGames;

    /**
     * @return the brokenGames
     */
    public List<String> getBrokenGames() {
        return brokenGames;
    }

    /**
     * @param brokenGames the brokenGames to set
     */
    public void setBrokenGames(List<String> brokenGames) {
        this.brokenGames = brokenGames;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The printed label is BrokenGamesInfo, so logs show that text, and a null list prints as
        // null.
        return "BrokenGamesInfo [brokenGames=" + this.brokenGames + ", " + super.toString() + "]";
    }


}
