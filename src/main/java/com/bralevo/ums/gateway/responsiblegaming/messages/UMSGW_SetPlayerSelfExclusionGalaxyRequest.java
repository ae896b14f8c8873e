/*
 * Carries a request to self-exclude a player. It holds start and end dates, a period, a product,
 * an end type, an end-of-exclusion value, an email notification code and a network class. Dates
 * and the period are kept as plain strings, so any parsing or format check happens wherever the
 * request is read, not here. The constructor tags the message with its registry id. All eight
 * fields stay null until set, and the interface getters return them unchanged.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerSelfExclusionGalaxyRequest;

public class UMSGW_SetPlayerSelfExclusionGalaxyRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerSelfExclusionGalaxyRequest {
	
	private static final long serialVersionUID = 1L;

	public static final java.lang.Integer ID = MessagesEnum.UMSGW_SetPlayerSelfExclusionGalaxyRequest.getId();

	/**
	 * Each field is independent: nothing here checks that endDate comes after startDate or that
	 * endType agrees with the dates given.
	 */
	private String period; 
	private String endDate;
	private String product;
	private String endType;
	private String endSelfExclusion;
	private String startDate;
	/**
	 * Boxed, so an absent value stays null rather than defaulting to 0.
	 */
	private Integer emailNotification;
	private Integer networkClass;
	
	public UMSGW_SetPlayerSelfExclusionGalaxyRequest() {
		super(ID);
	}

	@Override
	public Integer getEmailNotification() {
		return emailNotification;
	}

	@Override
	public String getEndDate() {
		return endDate;
	}

	@Override
	public String getEndSelfExclusion() {
		return endSelfExclusion;
	}

	@Override
	public String getEndType() {
		return endType;
	}

	@Override
	public Integer getNetworkClass() {
		return networkClass;
	}

	@Override
	public String getPeriod() {
		return period;
	}

	@Override
	public String getProduct() {
		return product;
	}

	@Override
	public String getStartDate() {
		return startDate;
	}

	public void setEmailNotification(Integer emailNotification) {
		this.emailNotification = emailNotification;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEndSelfExclusion(String endSelfExclusion) {
		this.endSelfExclusion = endSelfExclusion;
	}

	public void setEndType(String endType) {
		this.endType = endType;
	}

	public void setNetworkClass(Integer networkClass) {
		this.networkClass = networkClass;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	@Override
	public String toString() {
		// Lists the eight fields in declaration order, then the parent's text in nested brackets,
		// as in "[period=x, endDate=null, ..., networkClass=1, [parent]]".
		return "UMSGW_SetPlayerSelfExclusionGalaxyRequest [period=" + period + ", endDate=" + endDate + ", product="
				+ product + ", endType=" + endType + ", endSelfExclusion=" + endSelfExclusion + ", startDate=" + startDate
				+ ", emailNotification=" + emailNotification + ", networkClass=" + networkClass + ", [" + super.toString() + "]" + "]";
	}
}
