/*
 * Identifies a gaming context by client type, client platform and game, and works as a value key:
 * equals, hashCode and toString all use exactly these three strings.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

public class LeaderboardGamingContext implements IInfo {
    private String clientType;
    private String clientPlatform;
    private String game;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        LeaderboardGamingContext that = (LeaderboardGamingContext) o;

        // Each field is compared in a null-safe way: two nulls match, and a null never matches a
        // non-null.
        if (clientType != null ? !clientType.equals(that.clientType) : that.clientType != null) return false;
        if (clientPlatform != null ? !clientPlatform.equals(that.clientPlatform) : that.clientPlatform != null)
            return false;
        return game != null ? game.equals(that.game) : that.game == null;
    }

    public String getClientPlatform() {
        return clientPlatform;
    }

    public String getClientType() {
        return clientType;
    }

    public String getGame() {
        return game;
    }

    @Override
    public int hashCode() {
        // Null fields add 0, so with all three fields null the hash is 0. The fields are mutable,
        // so changing one while the object is a key in a hash-based collection leaves it filed
        // under its old hash.
        int result = clientType != null ? clientType.hashCode() : 0;
        result = 31 * result + (clientPlatform != null ? clientPlatform.hashCode() : 0);
        result = 31 * result + (game != null ? game.hashCode() : 0);
        return result;
    }

    public void setClientPlatform(String clientPlatform) {
        this.clientPlatform = clientPlatform;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setGame(String game) {
        this.game = game;
    }

    @Override
    public String toString() {
        return "LeaderboardGamingContext{" +
                "clientType='" + clientType + '\'' +
                ", clientPlatform='" + clientPlatform + '\'' +
                ", game='" + game + '\'' +
                '}';
    }
}
