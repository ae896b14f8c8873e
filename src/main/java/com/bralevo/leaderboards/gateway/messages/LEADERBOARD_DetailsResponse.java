/*
 * A gateway message that wraps a LeaderboardDetailsInfo under the id MessagesEnumLeaderboards
 * gives for this reply. The no-argument constructor passes only the id to DataResponseMessage and
 * leaves the payload unset.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.response.LeaderboardDetailsInfo;

/**
 * Reply to LEADERBOARD_DetailsRequest.
 */
public class LEADERBOARD_DetailsResponse extends DataResponseMessage<LeaderboardDetailsInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Read once when the class loads, so every instance shares this id.
     */
    public static final int ID = MessagesEnumLeaderboards.LEADERBOARD_DetailsResponse.getId();

    public LEADERBOARD_DetailsResponse() {
        super(ID);
    }

    public LEADERBOARD_DetailsResponse(LeaderboardDetailsInfo data) {
        super(ID, data);
    }
}
