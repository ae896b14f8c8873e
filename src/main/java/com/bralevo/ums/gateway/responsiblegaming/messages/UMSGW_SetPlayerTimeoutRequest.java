/*
 * Carries a request to put a player in a timeout. It holds a timeout id, a start time, a period, a
 * list of email notification types and a network class. It can be built empty and filled through
 * setters, or in one step through the five-argument constructor; both paths tag the message with
 * the same registry id. The interface getters return the stored values directly.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerTimeoutRequest;

import java.util.List;

public class UMSGW_SetPlayerTimeoutRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerTimeoutRequest {

	private static final long serialVersionUID = 4568762038207478503L;

	public static final java.lang.Integer ID = MessagesEnum.UMSGW_UMSSetPlayerTimeoutRequest.getId();

	private List<String> emailNotificationType;

	private Long timeoutId;

	private String startTime;

	private Long period;

	private Integer networkClass;

	public UMSGW_SetPlayerTimeoutRequest() {
		super(ID);
	}

	/**
	 * Assigns each argument as given, so the list is stored by reference and later changes to the
	 * caller's list show through getEmailNotificationType. Null arguments are accepted and stay
	 * null.
	 */
	public UMSGW_SetPlayerTimeoutRequest(Long timeoutId, String startTime, Long period, List<String> emailNotificationType, Integer networkClass) {
		super(ID);
		this.timeoutId = timeoutId;
		this.startTime = startTime;
		this.period = period;
		this.emailNotificationType = emailNotificationType;
		this.networkClass = networkClass;
	}

	@Override
	public List<String> getEmailNotificationType() {
		return emailNotificationType;
	}

	@Override
	public Integer getNetworkClass() {
		return networkClass;
	}

	@Override
	public Long getPeriod() {
		return period;
	}

	@Override
	public String getStartTime() {
		return startTime;
	}

	@Override
	public Long getTimeoutId() {
		return timeoutId;
	}

	public void setEmailNotificationType(List<String> emailNotificationType) {
		this.emailNotificationType = emailNotificationType;
	}

	public void setNetworkClass(Integer networkClass) {
		this.networkClass = networkClass;
	}

	public void setPeriod(Long period) {
		this.period = period;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setTimeoutId(Long timeoutId) {
		this.timeoutId = timeoutId;
	}

	@Override
	public String toString() {
		// Builds the same "label [field=value, ..., [parent]]" shape the other requests use, in
		// the order startTime, period, emailNotificationType, timeoutId, networkClass.
		// StringBuilder appends a null field as "null".
		StringBuilder sb = new StringBuilder();
		// The label leaves out the class's "UMSGW_" prefix.
		sb.append("SetPlayerTimeoutRequest [startTime=");
		sb.append(startTime);
		sb.append(", period=");
		sb.append(period);
		sb.append(", emailNotificationType=");
		sb.append(emailNotificationType);
		sb.append(", timeoutId=");
		sb.append(timeoutId);
		sb.append(", networkClass=");
		sb.append(networkClass);
		sb.append(", ");
		sb.append("[");
		sb.append(super.toString());
		sb.append("]");
		sb.append("]");

		return sb.toString();
	}

}
