/*
 * A game request carrying four optional session limits: a duration limit, a loss limit, a
 * self-exclusion duration in minutes and a notice interval in minutes. Each is a boxed number, set
 * independently by its setter and read through ISetSessionLimitsRequest, so any mix of them may be
 * present.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.ISetSessionLimitsRequest;

public class SetSessionLimitsRequest extends AbstractGameRequest implements ISetSessionLimitsRequest {
	private static final long serialVersionUID = -1032707244665758575L;
	public static final int ID = MessagesEnumCasino.CasinoSetSessionLimitsRequest.getId();
	
	/**
	 * Boxed types mean an unset limit reads as null, not zero, so a receiver can tell a missing
	 * value from a zero one.
	 */
	private Integer durationLimit;
	private Long lossLimit;
	private Long selfExclusionLimitDurationInMinutes;
	private Long noticeIntervalInMinutes;

	public SetSessionLimitsRequest() {
		super(ID);
	}
	
	@Override
	public Integer getDurationLimit() {
		return durationLimit;
	}

	@Override
	public Long getLossLimit() {
		return lossLimit;
	}
	
	@Override
	public Long getNoticeIntervalInMinutes() {
		return noticeIntervalInMinutes;
	}

	@Override
	public Long getSelfExclusionLimitDurationInMinutes() {
		return selfExclusionLimitDurationInMinutes;
	}

	public void setDurationLimit(Integer durationLimit) {
		this.durationLimit = durationLimit;
	}

	public void setLossLimit(Long lossLimit) {
		this.lossLimit = lossLimit;
	}

	public void setNoticeIntervalInMinutes(Long noticeIntervalInMinutes) {
		this.noticeIntervalInMinutes = noticeIntervalInMinutes;
	}

	public void setSelfExclusionLimitDurationInMinutes(
			Long selfExclusionLimitDurationInMinutes) {
		this.selfExclusionLimitDurationInMinutes = selfExclusionLimitDurationInMinutes;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Fields print in a different order from their declaration, with the notice interval last,
		// and inherited data is left out.
		StringBuilder builder = new StringBuilder();
		builder.append("SetSessionLimitsRequest [durationLimit=").append(durationLimit).append(", ");
		builder.append("lossLimit=").append(lossLimit).append(", ");
		builder.append("selfExclusionLimitDurationInMinutes=").append(selfExclusionLimitDurationInMinutes).append(", ");
		builder.append("noticeIntervalInMinutes=").append(noticeIntervalInMinutes).append("]");
		return builder.toString();
	}

}
