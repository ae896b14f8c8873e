/*
 * Holds self-exclusion settings, five as strings and periodtype as an Integer, on top of the
 * correlation-id HTTP request base. No value is checked or converted: setters and constructors
 * store what they get, and getters return it unchanged. toString lists every field, printing unset
 * ones as null, then appends the base class text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISelfExclusionRequest;

public class CASHIER_SelfExclusionRequest extends AbstractCorrelationIdHttpRequest implements ISelfExclusionRequest{

	private static final long serialVersionUID = 5116842854543436392L;
	/**
	 * Message id from MessagesEnum. The no-arg constructor passes it to the base, and every other
	 * constructor reaches that constructor.
	 */
	public final static Integer ID = MessagesEnum.CASHIER_UMSSelfExclusionRequest.getId();
	private String period;
	private String enddate;
	private String product;
	/**
	 * A boxed Integer, so it stays null until set instead of defaulting to 0.
	 */
	private Integer periodtype;
	private String timezone;
	private String action;

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public String getEnddate() {
		return enddate;
	}

	@Override
	public String getPeriod() {
		return period;
	}

	@Override
	public Integer getPeriodtype() {
		return periodtype;
	}

	@Override
	public String getProduct() {
		return product;
	}

	@Override
	public String getTimezone() {
		return timezone;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPeriodtype(Integer periodtype) {
		this.periodtype = periodtype;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder("SelfExclusionRequest [");
		sb.append("period=");
		sb.append(period);
		sb.append(", enddate=");
		sb.append(enddate);
		sb.append(", product=");
		sb.append(product);
		sb.append(", periodtype=");
		sb.append(periodtype);
		sb.append(", timezone=");
		sb.append(timezone);
		sb.append(", action=");
		sb.append(action);
		sb.append(", [");
		sb.append(super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}

	public CASHIER_SelfExclusionRequest() {
		super(ID);
	}
	/**
	 * Sets four fields and leaves timezone and action null. Chaining to the no-arg constructor
	 * first gives the base its ID.
	 */
	public CASHIER_SelfExclusionRequest(String period, String enddate, String product, Integer periodtype) {
		this();
		this.period = period;
		this.enddate = enddate;
		this.product = product;
		this.periodtype = periodtype;
	}
	/**
	 * Builds on the four-argument form, then adds timezone and action, so all six fields are set.
	 */
	public CASHIER_SelfExclusionRequest(String period, String enddate, String product, Integer periodtype, String timezone, String action) {
		this(period, enddate, product, periodtype);
		this.timezone = timezone;
		this.action = action;
	}
	
	
}
