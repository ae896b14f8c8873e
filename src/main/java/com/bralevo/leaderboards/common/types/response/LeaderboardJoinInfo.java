/*
 * A reply with no state of its own beyond serialVersionUID; all it holds comes from
 * AbstractCorrelationIdInfo.
 */
package com.bralevo.leaderboards.common.types.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.leaderboards.services.AbstractCorrelationIdInfo;

/**
 * Response to the leaderboard Join request; it carries only the correlation id.
 */
public class LeaderboardJoinInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {
	private static final long serialVersionUID = 1L;
}
