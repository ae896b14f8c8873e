/*
 * Leaderboard message IDs 41001 to 41014, numbered in declaration order. getId returns the stored
 * number, not the ordinal, so reordering the constants keeps their IDs, while a new constant needs
 * a fresh number.
 */
package com.bralevo.leaderboards.common.types;

/**
 * Message ids of the leaderboard messages. They lie in their own range, apart from the ids of
 * MessagesEnum and MessagesEnumCasino.
 */
public enum MessagesEnumLeaderboards {
	LEADERBOARD_DetailsRequest(41001),
	LEADERBOARD_DetailsResponse(41002),
	LEADERBOARD_DetailsErrorResponse(41003),
	LEADERBOARD_DetailsListRequest(41004),
	LEADERBOARD_HealthCheckRequest(41005),
	LEADERBOARD_JoinRequest(41006),
	LEADERBOARD_LeaveRequest(41007),
	LEADERBOARD_ListActualRequest(41008),
	LEADERBOARD_ListActualForGamesRequest(41009),
	LEADERBOARD_ListHistoricalRequest(41010),
	LEADERBOARD_SubscribeSummaryNotificationsRequest(41011),
	LEADERBOARD_SubscribeSummaryNotificationsResponse(41012),
	LEADERBOARD_SubscribeSummaryNotificationsErrorResponse(41013),
	LEADERBOARD_SummaryNotification(41014);

	/**
	 * The wire id; it differs from the ordinal, for example LEADERBOARD_DetailsRequest has ordinal
	 * 0 but id 41001.
	 */
	private final int id;

	MessagesEnumLeaderboards(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
