/*
 * Response payload that holds a player's favorite games as a list of strings over
 * AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * Player's favorite games returned for the get player favorites request.
 */
public class GetPlayerFavoritesInfo extends AbstractCorrelationIdInfo implements IInfo {

    /**
     * Null until setFavoriteGames runs, unlike the pre-filled suggestions list in
     * CheckUsernameAvailabilityInfo. The list is kept and returned by reference.
     */
    private List<String> favoriteGames;

    public List<String> getFavoriteGames() {
        return favoriteGames;
    }

    public void setFavoriteGames(List<String> favoriteGames) {
        this.favoriteGames = favoriteGames;
    }

    @Override
    public String toString() {
        return "GetPlayerFavoritesInfo [favoriteGames=" +
                favoriteGames +
                ", [" +
                super.toString() +
                "]]";
    }
}
