/*
 * Carries the result of setting a player's loss limits as a plain data holder. It holds current
 * session, day, week and month amounts, waiting amounts with date strings, remaining amounts, two
 * nested objects and a time zone. Fields are public and also have getter and setter pairs, so
 * callers can read or fill them either way. No method validates, converts or computes anything:
 * values are stored and returned as given, including null. Correlation data comes from the parent
 * class, and toString appends the parent's text at the end.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * The class is concrete and implements ISynchronousCorrelationIdData without defining any
 * interface method here, so any abstract ones must be met by AbstractCorrelationIdInfo or by
 * interface defaults.
 */
public class SetPlayerLossLimitInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {
	/**
	 * Boxed Integer rather than int, so this and the other Integer fields stay null until set; no
	 * range for them is checked anywhere in this class.
	 */
	public Integer losslimitallowed;
	/**
	 * Current limit amounts for session, day, week and month are Double and carry no date field,
	 * unlike the waiting and remaining groups.
	 */
	public Double sessionlosslimit;
	/**
	 * Each waiting amount is paired with a String date field. The date is kept as raw text and
	 * never parsed, so its format is whatever the producer writes.
	 */
	public Double waitingsessionlosslimit;
	public String waitingsessionlosslimitdate;
	public Double daylosslimit;
	public Double waitingdaylosslimit;
	public String waitingdaylosslimitdate;
	public Double weeklosslimit;
	public Double monthlosslimit;
	/**
	 * Week and month waiting amounts are declared before their dates, unlike session and day, and
	 * toString keeps this declaration order.
	 */
	public Double waitingweeklosslimit;
	public String waitingweeklosslimitdate;
	public Double waitingmonthlosslimit;
	public String waitingmonthlosslimitdate;
	/**
	 * Both action fields are Integer codes; no mapping of their values appears in this class.
	 */
	public Integer waitinglosslimitaction;
	public Integer currentlosslimitaction;
	/**
	 * A single String, so any list of periods inside it is encoded by whoever fills it and is not
	 * split here.
	 */
	public String losslimitperiods;
	public Integer losslimitneeded;
	/**
	 * The session remaining amount has no matching date field, while daily, weekly and monthly
	 * remaining amounts each have one below.
	 */
	public Double sessionremaininglosslimit;
	public Double dailyremaininglosslimit;
	public Double weeklyremaininglosslimit;
	public Double monthlyremaininglosslimit;
	public String dailyremaininglosslimitdate;
	public String weeklyremaininglosslimitdate;
	public String monthlyremaininglosslimitdate;
	/**
	 * Both nested objects print through their own toString, or as null when unset.
	 */
	public RemainingLossLimit remaininglosslimit;
	public CasinoLossLimit casinolosslimit;
	/**
	 * Held as a raw string; no code here applies it to the date strings above.
	 */
	public String timezone;

	/**
	 * Getters and setters are sorted alphabetically, not in field order. Each reads or writes the
	 * public field directly, so a write through either path is seen by the other.
	 */
	public CasinoLossLimit getCasinolosslimit() {
		return casinolosslimit;
	}

	public Integer getCurrentlosslimitaction() {
		return currentlosslimitaction;
	}

	public Double getDailyremaininglosslimit() {
		return dailyremaininglosslimit;
	}

	public String getDailyremaininglosslimitdate() {
		return dailyremaininglosslimitdate;
	}

	public Double getDaylosslimit() {
		return daylosslimit;
	}

	public Integer getLosslimitallowed() {
		return losslimitallowed;
	}

	public Integer getLosslimitneeded() {
		return losslimitneeded;
	}

	public String getLosslimitperiods() {
		return losslimitperiods;
	}

	public Double getMonthlosslimit() {
		return monthlosslimit;
	}

	public Double getMonthlyremaininglosslimit() {
		return monthlyremaininglosslimit;
	}

	public String getMonthlyremaininglosslimitdate() {
		return monthlyremaininglosslimitdate;
	}

	public RemainingLossLimit getRemaininglosslimit() {
		return remaininglosslimit;
	}

	public Double getSessionlosslimit() {
		return sessionlosslimit;
	}

	public Double getSessionremaininglosslimit() {
		return sessionremaininglosslimit;
	}

	public String getTimezone() {
		return timezone;
	}

	public Double getWaitingdaylosslimit() {
		return waitingdaylosslimit;
	}

	public String getWaitingdaylosslimitdate() {
		return waitingdaylosslimitdate;
	}

	public Integer getWaitinglosslimitaction() {
		return waitinglosslimitaction;
	}

	public Double getWaitingmonthlosslimit() {
		return waitingmonthlosslimit;
	}

	public String getWaitingmonthlosslimitdate() {
		return waitingmonthlosslimitdate;
	}

	public Double getWaitingsessionlosslimit() {
		return waitingsessionlosslimit;
	}

	public String getWaitingsessionlosslimitdate() {
		return waitingsessionlosslimitdate;
	}

	public Double getWaitingweeklosslimit() {
		return waitingweeklosslimit;
	}

	public String getWaitingweeklosslimitdate() {
		return waitingweeklosslimitdate;
	}

	public Double getWeeklosslimit() {
		return weeklosslimit;
	}

	public Double getWeeklyremaininglosslimit() {
		return weeklyremaininglosslimit;
	}

	public String getWeeklyremaininglosslimitdate() {
		return weeklyremaininglosslimitdate;
	}

	/**
	 * Setters store the value or reference exactly as passed: null clears the field, and no setter
	 * checks sign, range or date format.
	 */
	public void setCasinolosslimit(CasinoLossLimit casinolosslimit) {
		this.casinolosslimit = casinolosslimit;
	}

	public void setCurrentlosslimitaction(Integer currentlosslimitaction) {
		this.currentlosslimitaction = currentlosslimitaction;
	}

	public void setDailyremaininglosslimit(Double dailyremaininglosslimit) {
		this.dailyremaininglosslimit = dailyremaininglosslimit;
	}

	public void setDailyremaininglosslimitdate(String dailyremaininglosslimitdate) {
		this.dailyremaininglosslimitdate = dailyremaininglosslimitdate;
	}

	public void setDaylosslimit(Double daylosslimit) {
		this.daylosslimit = daylosslimit;
	}

	public void setLosslimitallowed(Integer losslimitallowed) {
		this.losslimitallowed = losslimitallowed;
	}

	public void setLosslimitneeded(Integer losslimitneeded) {
		this.losslimitneeded = losslimitneeded;
	}

	public void setLosslimitperiods(String losslimitperiods) {
		this.losslimitperiods = losslimitperiods;
	}

	public void setMonthlosslimit(Double monthlosslimit) {
		this.monthlosslimit = monthlosslimit;
	}

	public void setMonthlyremaininglosslimit(Double monthlyremaininglosslimit) {
		this.monthlyremaininglosslimit = monthlyremaininglosslimit;
	}

	public void setMonthlyremaininglosslimitdate(
			String monthlyremaininglosslimitdate) {
		this.monthlyremaininglosslimitdate = monthlyremaininglosslimitdate;
	}

	public void setRemaininglosslimit(RemainingLossLimit remaininglosslimit) {
		this.remaininglosslimit = remaininglosslimit;
	}

	public void setSessionlosslimit(Double sessionlosslimit) {
		this.sessionlosslimit = sessionlosslimit;
	}

	public void setSessionremaininglosslimit(Double sessionremaininglosslimit) {
		this.sessionremaininglosslimit = sessionremaininglosslimit;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public void setWaitingdaylosslimit(Double waitingdaylosslimit) {
		this.waitingdaylosslimit = waitingdaylosslimit;
	}

	public void setWaitingdaylosslimitdate(String waitingdaylosslimitdate) {
		this.waitingdaylosslimitdate = waitingdaylosslimitdate;
	}

	public void setWaitinglosslimitaction(Integer waitinglosslimitaction) {
		this.waitinglosslimitaction = waitinglosslimitaction;
	}

	public void setWaitingmonthlosslimit(Double waitingmonthlosslimit) {
		this.waitingmonthlosslimit = waitingmonthlosslimit;
	}

	public void setWaitingmonthlosslimitdate(String waitingmonthlosslimitdate) {
		this.waitingmonthlosslimitdate = waitingmonthlosslimitdate;
	}

	public void setWaitingsessionlosslimit(Double waitingsessionlosslimit) {
		this.waitingsessionlosslimit = waitingsessionlosslimit;
	}

	public void setWaitingsessionlosslimitdate(String waitingsessionlosslimitdate) {
		this.waitingsessionlosslimitdate = waitingsessionlosslimitdate;
	}

	public void setWaitingweeklosslimit(Double waitingweeklosslimit) {
		this.waitingweeklosslimit = waitingweeklosslimit;
	}

	public void setWaitingweeklosslimitdate(String waitingweeklosslimitdate) {
		this.waitingweeklosslimitdate = waitingweeklosslimitdate;
	}

	public void setWeeklosslimit(Double weeklosslimit) {
		this.weeklosslimit = weeklosslimit;
	}

	public void setWeeklyremaininglosslimit(Double weeklyremaininglosslimit) {
		this.weeklyremaininglosslimit = weeklyremaininglosslimit;
	}

	public void setWeeklyremaininglosslimitdate(String weeklyremaininglosslimitdate) {
		this.weeklyremaininglosslimitdate = weeklyremaininglosslimitdate;
	}

	/**
	 * Builds one line of name=value pairs in field declaration order and ends with the parent's
	 * text wrapped in ", [" and "]]". Null fields print as null, and Doubles use Double.toString.
	 * For example, with only daylosslimit set to 100.0, the text contains daylosslimit=100.0 and
	 * every other field shows null.
	 */
	@Override
	public String toString() {
		return "SetPlayerLossLimitInfo [losslimitallowed=" + losslimitallowed
				+ ", sessionlosslimit=" + sessionlosslimit
				+ ", waitingsessionlosslimit=" + waitingsessionlosslimit
				+ ", waitingsessionlosslimitdate="
				+ waitingsessionlosslimitdate + ", daylosslimit=" + daylosslimit
				+ ", waitingdaylosslimit=" + waitingdaylosslimit
				+ ", waitingdaylosslimitdate=" + waitingdaylosslimitdate + ", weeklosslimit="
				+ weeklosslimit + ", monthlosslimit=" + monthlosslimit
				+ ", waitingweeklosslimit=" + waitingweeklosslimit
				+ ", waitingweeklosslimitdate=" + waitingweeklosslimitdate
				+ ", waitingmonthlosslimit=" + waitingmonthlosslimit
				+ ", waitingmonthlosslimitdate=" + waitingmonthlosslimitdate
				+ ", waitinglosslimitaction=" + waitinglosslimitaction
				+ ", currentlosslimitaction=" + currentlosslimitaction
				+ ", losslimitperiods=" + losslimitperiods + ", losslimitneeded="
				+ losslimitneeded + ", sessionremaininglosslimit="
				+ sessionremaininglosslimit + ", dailyremaininglosslimit="
				+ dailyremaininglosslimit + ", weeklyremaininglosslimit="
				+ weeklyremaininglosslimit + ", monthlyremaininglosslimit="
				+ monthlyremaininglosslimit + ", dailyremaininglosslimitdate="
				+ dailyremaininglosslimitdate + ", weeklyremaininglosslimitdate="
				+ weeklyremaininglosslimitdate + ", monthlyremaininglosslimitdate="
				+ monthlyremaininglosslimitdate + ", remaininglosslimit="
				+ remaininglosslimit + ", casinolosslimit=" + casinolosslimit
				+ ", timezone=" + timezone + ", [" + super.toString()
				+ "]]";
	}
}
