/*
 * Carries a deposit limit as a Double amount, a time period and day, week and month strings, on
 * top of the correlation-id HTTP request base. Two pairs of getters read the same field: getAmount
 * and getDepositLimitAmount both return amount, and getTimePeriod and getDepositLimitTimePeriod
 * both return timePeriod, so one setter feeds both names. getType gives the constant depositlimit,
 * and toString lists the five fields and the base text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerDepositLimitRequest;

public class CASHIER_SetPlayerDepositLimitRequest extends AbstractCorrelationIdHttpRequest implements ISetPlayerDepositLimitRequest{

	private static final long serialVersionUID = 4568762088207478503L;
	/**
	 * Held in a constant and returned by getType. Because it is static, it is not part of each
	 * object's serialised state.
	 */
	private static final String type = "depositlimit";
	
	public final static Integer ID = MessagesEnum.CASHIER_UMSSetPlayerDepositLimitRequest.getId();

	/**
	 * A boxed Double, so an unset amount is null. toString prints 25.0 for an amount set to 25.
	 */
	private Double amount;
	private String timePeriod;
	private String depositLimitDay;
	private String depositLimitWeek;
	private String depositLimitMonth;


	public Double getAmount() {
		return amount;
	}

	@Override
	public Double getDepositLimitAmount() {
		return amount;
	}

	@Override
	public String getDepositLimitDay() {
		return depositLimitDay;
	}

	@Override
	public String getDepositLimitMonth() {
		return depositLimitMonth;
	}

	@Override
	public String getDepositLimitTimePeriod() {
		return timePeriod;
	}

	@Override
	public String getDepositLimitWeek() {
		return depositLimitWeek;
	}
	
	public String getTimePeriod() {
		return timePeriod;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setDepositLimitDay(String depositLimitDay) {
		this.depositLimitDay = depositLimitDay;
	}

	public void setDepositLimitMonth(String depositLimitMonth) {
		this.depositLimitMonth = depositLimitMonth;
	}

	public void setDepositLimitWeek(String depositLimitWeek) {
		this.depositLimitWeek = depositLimitWeek;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder("SetPlayerDepositLimitRequest [");
		sb.append("amount=");
		sb.append(amount);
		sb.append(", timePeriod=");
		sb.append(timePeriod);
		sb.append(", depositLimitDay=");
		sb.append(depositLimitDay);
		sb.append(", depositLimitWeek=");
		sb.append(depositLimitWeek);
		sb.append(", depositLimitMonth=");
		sb.append(depositLimitMonth);
		sb.append(", [");
		sb.append(super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}

	public CASHIER_SetPlayerDepositLimitRequest() {
		super(ID);
	}
	
		
	/**
	 * Stores each argument as given: for example, (100.0, "day", null, null, null) leaves the
	 * three period limits null.
	 */
	public CASHIER_SetPlayerDepositLimitRequest(Double amount, String timePeriod, String depositLimitDay, String depositLimitWeek, String depositLimitMonth) {
		super(ID);
		this.amount = amount;
		this.timePeriod = timePeriod;
		this.depositLimitDay = depositLimitDay;
		this.depositLimitWeek = depositLimitWeek;
		this.depositLimitMonth = depositLimitMonth;
	}
	
	@Override
	public String getType() {
		return type;
	}

	
}
