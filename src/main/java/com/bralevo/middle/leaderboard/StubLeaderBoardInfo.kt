package com.bralevo.middle.leaderboard

import com.bralevo.leaderboards.common.types.domain.PlayerLeaderboardDetails

/**
 * Stands for a leaderboard the app has no details of yet: a [LeaderboardInfo] over empty details.
 */
class StubLeaderBoardInfo : LeaderboardInfo(PlayerLeaderboardDetails())
