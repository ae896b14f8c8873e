/*
 * The error reply to the summary subscription; it reuses LeaderboardListActualError as its payload
 * type, not a type of its own. The no-argument constructor passes only the id to
 * DataResponseMessage and leaves the payload unset.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.response.LeaderboardListActualError;

/**
 * Error reply to LEADERBOARD_SubscribeSummaryNotificationsRequest.
 */
public class LEADERBOARD_SubscribeSummaryNotificationsErrorResponse extends DataResponseMessage<LeaderboardListActualError> {
    private static final long serialVersionUID = 1L;
    /**
     * Read once when the class loads, so every instance of this message carries the same id.
     */
    public static final int ID = MessagesEnumLeaderboards.LEADERBOARD_SubscribeSummaryNotificationsErrorResponse.getId();

    public LEADERBOARD_SubscribeSummaryNotificationsErrorResponse() {
        super(ID);
    }

    public LEADERBOARD_SubscribeSummaryNotificationsErrorResponse(LeaderboardListActualError data) {
        super(ID, data);
    }
}
