/*
 * Request that carries an action string plus two optional reason objects, BasicReasonData and
 * CorrespondenceReasonData, for changing a player's account status. It exposes them through
 * IChangePlayerAccountStatusRequest. The fields are set one by one after the no-argument
 * constructor, and none is checked here, so any of them may be null when the request is read.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.BasicReasonData;
import com.bralevo.ums.common.types.registration.requests.CorrespondenceReasonData;
import com.bralevo.ums.common.types.registration.requests.IChangePlayerAccountStatusRequest;

public class UMSGW_ChangePlayerAccountStatusRequest extends AbstractCorrelationIdGalaxyRequest implements IChangePlayerAccountStatusRequest {

	private static final long serialVersionUID = 1L;

	public final static Integer ID = MessagesEnum.UMSGW_ChangePlayerAccountStatusRequest.getId();

	/**
	 * Free-form string; this class neither validates it nor restricts it to a fixed set of values.
	 */
	private String action;
	/**
	 * Both reason fields are independent; nothing here requires one, both or neither to be set.
	 */
	private BasicReasonData basicReason;
	private CorrespondenceReasonData correspondenceReason;

	/**
	 * Default constructor
	 */
	public UMSGW_ChangePlayerAccountStatusRequest() {
		super(ID);
	}

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public BasicReasonData getBasicReason() {
		return basicReason;
	}

	@Override
	public CorrespondenceReasonData getCorrespondenceReason() {
		return correspondenceReason;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setBasicReason(BasicReasonData basicReason) {
		this.basicReason = basicReason;
	}

	public void setCorrespondenceReason(CorrespondenceReasonData correspondenceReason) {
		this.correspondenceReason = correspondenceReason;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_ChangePlayerAccountStatusRequest [action=").append(action);
		// The reason objects are appended through their own toString, or as "null" when a reason
		// is unset, so their output format decides what appears here.
		builder.append(", basicReason=").append(basicReason);
		builder.append(", correspondenceReason=").append(correspondenceReason);
		// The superclass text is nested inside its own bracket pair, after this class's fields.
		builder.append(", [").append(super.toString()).append("]").append("]");
		return builder.toString();
	}
}
