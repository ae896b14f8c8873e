/*
 * Carries one result slot: either a PlayerLeaderboardDetails payload or an error code with
 * message, each set through fluent setters that return this instance. Nothing here requires that
 * only one side be filled, so readers decide which case applies by checking the fields for null.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

/**
 * Player Leaderboard Details or Error
 */
public class PlayerLeaderboardDetailsOrError implements IInfo {

    private Integer errorCode;

    private String errorMessage;

    /**
     * Stores the given details object by reference, so changes made to it later through its own
     * setters show through this wrapper too.
     */
    private PlayerLeaderboardDetails leaderboardDetails;

    /**
     * Error code
     */
    public Integer getErrorCode() {
        return this.errorCode;
    }

    /**
     * Error message
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public PlayerLeaderboardDetails getLeaderboardDetails() {
        return this.leaderboardDetails;
    }

    /**
     * Error code
     */
    public PlayerLeaderboardDetailsOrError setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * Error message
     */
    public PlayerLeaderboardDetailsOrError setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public PlayerLeaderboardDetailsOrError setLeaderboardDetails(PlayerLeaderboardDetails leaderboardDetails) {
        this.leaderboardDetails = leaderboardDetails;
        return this;
    }
}
