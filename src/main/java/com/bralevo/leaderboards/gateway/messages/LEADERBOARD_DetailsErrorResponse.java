/*
 * A gateway message that wraps a LeaderboardDetailsError under the id MessagesEnumLeaderboards
 * gives for this message. The no-argument constructor passes only the id to DataResponseMessage
 * and leaves the payload unset.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.response.LeaderboardDetailsError;

/**
 * Error reply to LEADERBOARD_DetailsRequest.
 */
public class LEADERBOARD_DetailsErrorResponse extends DataResponseMessage<LeaderboardDetailsError> {
    private static final long serialVersionUID = 1L;
    /**
     * Read once when the class loads, so every instance carries the same id.
     */
    public static final int ID = MessagesEnumLeaderboards.LEADERBOARD_DetailsErrorResponse.getId();

    public LEADERBOARD_DetailsErrorResponse() {
        super(ID);
    }

    public LEADERBOARD_DetailsErrorResponse(LeaderboardDetailsError data) {
        super(ID, data);
    }
}
