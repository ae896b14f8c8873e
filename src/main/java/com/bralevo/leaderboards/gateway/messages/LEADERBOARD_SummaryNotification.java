/*
 * A push message built on DataResponseMessage like the replies, carrying a
 * LeaderboardSummaryNotificationInfo under its own id. The no-argument constructor passes only the
 * id to DataResponseMessage and leaves the payload unset.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.notification.LeaderboardSummaryNotificationInfo;

/**
 * Summary of one leaderboard pushed after LEADERBOARD_SubscribeSummaryNotificationsRequest.
 */
public class LEADERBOARD_SummaryNotification extends DataResponseMessage<LeaderboardSummaryNotificationInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Read once when the class loads, so every pushed notification carries the same id.
     */
    public static final int ID = MessagesEnumLeaderboards.LEADERBOARD_SummaryNotification.getId();

    public LEADERBOARD_SummaryNotification() {
        super(ID);
    }

    public LEADERBOARD_SummaryNotification(LeaderboardSummaryNotificationInfo data) {
        super(ID, data);
    }
}
