/*
 * A gateway message that wraps a LeaderboardListActualInfo, the list-actual payload, as the
 * success reply to the summary subscription. The no-argument constructor passes only the id to
 * DataResponseMessage and leaves the payload unset.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.response.LeaderboardListActualInfo;

/**
 * Reply to LEADERBOARD_SubscribeSummaryNotificationsRequest with the player's actual leaderboards.
 */
public class LEADERBOARD_SubscribeSummaryNotificationsResponse extends DataResponseMessage<LeaderboardListActualInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Read once when the class loads, so every instance of this reply shares the id.
     */
    public static final int ID = MessagesEnumLeaderboards.LEADERBOARD_SubscribeSummaryNotificationsResponse.getId();

    public LEADERBOARD_SubscribeSummaryNotificationsResponse() {
        super(ID);
    }

    public LEADERBOARD_SubscribeSummaryNotificationsResponse(LeaderboardListActualInfo data) {
        super(ID, data);
    }
}
