/*
 * Lists the login states a LoginEvent carries.
 */
package com.bralevo.middle.userservice

/**
 * The state a [LoginEvent] reports about the player's session and the login flow.
 */
enum class LoginState {
    /**
     * LeaderboardLoginHandler starts leaderboard data only on this state and resets it on all
     * others.
     */
    LoggedIn,
    LoggedOut,
    Loading,
    Error,
    ShowTermsAndConditions,
    ForceUpdate,
    NeedToResetPassword,
    GamStopSelfExcluded,
    ForgotPasswordSuccessResponse,
    NameVerificationFail,
    Cancel
}
