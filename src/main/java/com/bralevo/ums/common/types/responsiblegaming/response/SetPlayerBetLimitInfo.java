package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Response carrying a player's bet limits per period (session, day, week, month), the remaining
 * amounts, and any waiting changes with their dates. Every field is a boxed type, so null means
 * the value was not set, not zero. Unlike the other responses here, it implements
 * ISynchronousCorrelationIdData rather than IInfo.
 */
public class SetPlayerBetLimitInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {

    /**
     * The fields are public as well as having accessors, so callers may read or write them
     * directly and bypass the setters. Any check added to a setter can be skipped that way.
     */
    public Integer betlimitallowed;
    /** 
     * session bet limit
     */
    public Double sessionbetlimit;
    /** 
     * day bet limit
     */
    public Double daybetlimit;
    /** 
     * week bet limit
     */
    public Double weekbetlimit;
    /** 
     * month bet limit
     */
    public Double monthbetlimit;


    /**
     * The action codes are plain Integers and this class does no range check. Whatever value is
     * set is kept and printed as is.
     */
    public Integer waitingbetlimitaction;
    
    public Integer currentbetlimitaction;
    
    /**
     * The periods are held as one unparsed String. This class does not split or validate it.
     */
    public String betlimitperiods;
    
    /**
     * Like the other Integer flags, a null here is distinct from 0 and is printed as "null" by
     * toString.
     */
    public Integer betlimitneeded;
    /** 
     * remaining session bet limit
     */
    public Double sessionremainingbetlimit;
    /** 
     * remaining day bet limit
     */
    public Double dailyremainingbetlimit;
    /** 
     * remaining week bet limit
     */
    public Double weeklyremainingbetlimit;
    /** 
     * remaining month bet limit
     */
    public Double monthlyremainingbetlimit;
    /** 
     * last remaining day bet limit date
     */
    public String dailyremainingbetlimitdate;
    /**
     * last remaining week bet limit date
     */
    public String weeklyremainingbetlimitdate;
    /**
     * last remaining month bet limit date
     */
    public String monthlyremainingbetlimitdate;
    /**
     * last waiting session bet limit date
     */
    public String waitingsessionbetlimitdate;
    /**
     * last waiting day bet limit date
     */
    public String waitingdaybetlimitdate;
    /**
     * last waiting week bet limit date
     */
    public String waitingweekbetlimitdate;
    /**
     * last waiting month bet limit date
     */
    public String waitingmonthbetlimitdate;
    /** 
     * waiting session bet limit 
     */
    public Double waitingsessionbetlimit;
    /** 
     * waiting day bet limit
     */
    public Double waitingdaybetlimit;
    /** 
     * waiting week bet limit
     */
    public Double waitingweekbetlimit;
    /** 
     * waiting month bet limit
     */
    public Double waitingmonthbetlimit;

    /**
     * The dates above are Strings, and this class does not parse them or apply this timezone to
     * them. Any conversion happens in the code that reads them.
     */
    public String timezone;

    /**
     * Getter for the field <code>betlimitallowed</code>.
     * 
     * @return a {@link java.lang.Integer} object
     */
    public Integer getBetlimitallowed() {
        // May return null, since no field here has a default.
        return betlimitallowed;
    }

    public Integer getBetlimitneeded() {
        return betlimitneeded;
    }

    public String getBetlimitperiods() {
        return betlimitperiods;
    }

    public Integer getCurrentbetlimitaction() {
        return currentbetlimitaction;
    }
    /**
     * Getter for the field <code>dailyremainingbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getDailyremainingbetlimit() {
        return dailyremainingbetlimit;
    }
    /**
     * Getter for the field <code>dailyremainingbetlimitdate</code>.
     * 
     * @return a {@link java.lang.String} object
     */
    public String getDailyremainingbetlimitdate() {
        return dailyremainingbetlimitdate;
    }
    /**
     * Getter for the field <code>daybetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getDaybetlimit() {
        return daybetlimit;
    }
    /**
     * Getter for the field <code>monthbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getMonthbetlimit() {
        return monthbetlimit;
    }

    /**
     * Getter for the field <code>monthlyremainingbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getMonthlyremainingbetlimit() {
        return monthlyremainingbetlimit;
    }
    /**
     * Getter for the field <code>monthlyremainingbetlimitdate</code>.
     * 
     * @return a {@link java.lang.String} object
     */
    public String getMonthlyremainingbetlimitdate() {
        return monthlyremainingbetlimitdate;
    }
    /**
     * Getter for the field <code>sessionbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getSessionbetlimit() {
        return sessionbetlimit;
    }
    /**
     * Getter for the field <code>sessionremainingbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getSessionremainingbetlimit() {
        return sessionremainingbetlimit;
    }
    /**
     * Getter for the field <code>timezone</code>.
     * 
     * @return a {@link java.lang.String} object
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * Getter for the field <code>waitingbetlimitaction</code>.
     * 
     * @return a {@link java.lang.Integer} object
     */
    public Integer getWaitingbetlimitaction() {
        return waitingbetlimitaction;
    }

    /**
     * Getter for the field <code>waitingdaybetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getWaitingdaybetlimit() {
        return waitingdaybetlimit;
    }

    /**
     * Getter for the field <code>waitingdaybetlimitdate</code>.
     * 
     * @return a {@link java.lang.String} object
     */
    public String getWaitingdaybetlimitdate() {
        return waitingdaybetlimitdate;
    }

    /**
     * Getter for the field <code>waitingmonthbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getWaitingmonthbetlimit() {
        return waitingmonthbetlimit;
    }
    /**
     * Getter for the field <code>waitingmonthbetlimitdate</code>.
     * 
     * @return a {@link java.lang.String} object
     */
    public String getWaitingmonthbetlimitdate() {
        return waitingmonthbetlimitdate;
    }
    /**
     * Getter for the field <code>waitingsessionbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getWaitingsessionbetlimit() {
        return waitingsessionbetlimit;
    }
    /**
     * Getter for the field <code>waitingsessionbetlimitdate</code>.
     * 
     * @return a {@link java.lang.String} object
     */
    public String getWaitingsessionbetlimitdate() {
        return waitingsessionbetlimitdate;
    }
    /**
     * Getter for the field <code>waitingweekbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getWaitingweekbetlimit() {
        return waitingweekbetlimit;
    }
    /**
     * Getter for the field <code>waitingweekbetlimitdate</code>.
     * 
     * @return a {@link java.lang.String} object
     */
    public String getWaitingweekbetlimitdate() {
        return waitingweekbetlimitdate;
    }

    /**
     * Getter for the field <code>weekbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getWeekbetlimit() {
        return weekbetlimit;
    }

    /**
     * Getter for the field <code>weeklyremainingbetlimit</code>.
     * 
     * @return a {@link java.lang.Double} object
     */
    public Double getWeeklyremainingbetlimit() {
        return weeklyremainingbetlimit;
    }

    /**
     * Getter for the field <code>weeklyremainingbetlimitdate</code>.
     * 
     * @return a {@link java.lang.String} object
     */
    public String getWeeklyremainingbetlimitdate() {
        return weeklyremainingbetlimitdate;
    }

    /**
     * Setter for the field <code>betlimitallowed</code>.
     * 
     * @param betlimitallowed a {@link java.lang.Integer} object
     */
    public void setBetlimitallowed(Integer betlimitallowed) {
        this.betlimitallowed = betlimitallowed;
    }

    public void setBetlimitneeded(Integer betlimitneeded) {
        this.betlimitneeded = betlimitneeded;
    }

    public void setBetlimitperiods(String betlimitperiods) {
        this.betlimitperiods = betlimitperiods;
    }

    public void setCurrentbetlimitaction(Integer currentbetlimitaction) {
        this.currentbetlimitaction = currentbetlimitaction;
    }

    /**
     * Setter for the field <code>dailyremainingbetlimit</code>.
     * 
     * @param dailyremainingbetlimit a {@link java.lang.Double} object
     */
    public void setDailyremainingbetlimit(Double dailyremainingbetlimit) {
        this.dailyremainingbetlimit = dailyremainingbetlimit;
    }
    /**
     * Setter for the field <code>dailyremainingbetlimitdate</code>.
     * 
     * @param dailyremainingbetlimitdate a {@link java.lang.String} object
     */
    public void setDailyremainingbetlimitdate(String dailyremainingbetlimitdate) {
        this.dailyremainingbetlimitdate = dailyremainingbetlimitdate;
    }
    /**
     * Setter for the field <code>daybetlimit</code>.
     * 
     * @param daybetlimit a {@link java.lang.Double} object
     */
    public void setDaybetlimit(Double daybetlimit) {
        this.daybetlimit = daybetlimit;
    }
    /**
     * Setter for the field <code>monthbetlimit</code>.
     * 
     * @param monthbetlimit a {@link java.lang.Double} object
     */
    public void setMonthbetlimit(Double monthbetlimit) {
        this.monthbetlimit = monthbetlimit;
    }
    /**
     * Setter for the field <code>monthlyremainingbetlimit</code>.
     * 
     * @param monthlyremainingbetlimit a {@link java.lang.Double} object
     */
    public void setMonthlyremainingbetlimit(Double monthlyremainingbetlimit) {
        this.monthlyremainingbetlimit = monthlyremainingbetlimit;
    }
    /**
     * Setter for the field <code>monthlyremainingbetlimitdate</code>.
     * 
     * @param monthlyremainingbetlimitdate a {@link java.lang.String} object
     */
    public void setMonthlyremainingbetlimitdate(String monthlyremainingbetlimitdate) {
        this.monthlyremainingbetlimitdate = monthlyremainingbetlimitdate;
    }
    /**
     * Setter for the field <code>sessionbetlimit</code>.
     * 
     * @param sessionbetlimit a {@link java.lang.Double} object
     */
    public void setSessionbetlimit(Double sessionbetlimit) {
        this.sessionbetlimit = sessionbetlimit;
    }
    /**
     * Setter for the field <code>sessionremainingbetlimit</code>.
     * 
     * @param sessionremainingbetlimit a {@link java.lang.Double} object
     */
    public void setSessionremainingbetlimit(Double sessionremainingbetlimit) {
        this.sessionremainingbetlimit = sessionremainingbetlimit;
    }
    /**
     * Setter for the field <code>timezone</code>.
     * 
     * @param timezone a {@link java.lang.String} object
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
    /**
     * Setter for the field <code>waitingbetlimitaction</code>.
     * 
     * @param waitingbetlimitaction a {@link java.lang.Integer} object
     */
    public void setWaitingbetlimitaction(Integer waitingbetlimitaction) {
        this.waitingbetlimitaction = waitingbetlimitaction;
    }
    /**
     * Setter for the field <code>waitingdaybetlimit</code>.
     * 
     * @param waitingdaybetlimit a {@link java.lang.Double} object
     */
    public void setWaitingdaybetlimit(Double waitingdaybetlimit) {
        this.waitingdaybetlimit = waitingdaybetlimit;
    }
    /**
     * Setter for the field <code>waitingdaybetlimitdate</code>.
     * 
     * @param waitingdaybetlimitdate a {@link java.lang.String} object
     */
    public void setWaitingdaybetlimitdate(String waitingdaybetlimitdate) {
        this.waitingdaybetlimitdate = waitingdaybetlimitdate;
    }
    /**
     * Setter for the field <code>waitingmonthbetlimit</code>.
     * 
     * @param waitingmonthbetlimit a {@link java.lang.Double} object
     */
    public void setWaitingmonthbetlimit(Double waitingmonthbetlimit) {
        this.waitingmonthbetlimit = waitingmonthbetlimit;
    }
    /**
     * Setter for the field <code>waitingmonthbetlimitdate</code>.
     * 
     * @param waitingmonthbetlimitdate a {@link java.lang.String} object
     */
    public void setWaitingmonthbetlimitdate(String waitingmonthbetlimitdate) {
        this.waitingmonthbetlimitdate = waitingmonthbetlimitdate;
    }
    /**
     * Setter for the field <code>waitingsessionbetlimit</code>.
     * 
     * @param waitingsessionbetlimit a {@link java.lang.Double} object
     */
    public void setWaitingsessionbetlimit(Double waitingsessionbetlimit) {
        this.waitingsessionbetlimit = waitingsessionbetlimit;
    }
    /**
     * Setter for the field <code>waitingsessionbetlimitdate</code>.
     * 
     * @param waitingsessionbetlimitdate a {@link java.lang.String} object
     */
    public void setWaitingsessionbetlimitdate(String waitingsessionbetlimitdate) {
        this.waitingsessionbetlimitdate = waitingsessionbetlimitdate;
    }
    /**
     * Setter for the field <code>waitingweekbetlimit</code>.
     * 
     * @param waitingweekbetlimit a {@link java.lang.Double} object
     */
    public void setWaitingweekbetlimit(Double waitingweekbetlimit) {
        this.waitingweekbetlimit = waitingweekbetlimit;
    }
    /**
     * Setter for the field <code>waitingweekbetlimitdate</code>.
     * 
     * @param waitingweekbetlimitdate a {@link java.lang.String} object
     */
    public void setWaitingweekbetlimitdate(String waitingweekbetlimitdate) {
        this.waitingweekbetlimitdate = waitingweekbetlimitdate;
    }

    /**
     * Setter for the field <code>weekbetlimit</code>.
     * 
     * @param weekbetlimit a {@link java.lang.Double} object
     */
    public void setWeekbetlimit(Double weekbetlimit) {
        this.weekbetlimit = weekbetlimit;
    }

    /**
     * Setter for the field <code>weeklyremainingbetlimit</code>.
     * 
     * @param weeklyremainingbetlimit a {@link java.lang.Double} object
     */
    public void setWeeklyremainingbetlimit(Double weeklyremainingbetlimit) {
        this.weeklyremainingbetlimit = weeklyremainingbetlimit;
    }

    /**
     * Setter for the field <code>weeklyremainingbetlimitdate</code>.
     * 
     * @param weeklyremainingbetlimitdate a {@link java.lang.String} object
     */
    public void setWeeklyremainingbetlimitdate(String weeklyremainingbetlimitdate) {
        this.weeklyremainingbetlimitdate = weeklyremainingbetlimitdate;
    }



	/** {@inheritDoc} */
	@Override
	public String toString() {
		// Lists every field in declaration order of meaning, then the superclass text in its own
		// brackets, giving "SetPlayerBetLimitInfo [..., [super]]". Null fields come out as "null"
		// because StringBuilder.append prints null that way. A field added to the class has to be
		// added here by hand, or it will not appear in logs.
		StringBuilder buf = new StringBuilder();
		// Limits and remaining amounts are Doubles, so they print in Double.toString form. For
		// example, 100.0 prints as "100.0" and 1.0E7 prints in exponent form, not as a formatted
		// amount.
		buf.append("SetPlayerBetLimitInfo [betlimitallowed=").append(betlimitallowed)
		.append(", sessionbetlimit=").append(sessionbetlimit)
		.append(", daybetlimit=").append(daybetlimit)
		.append(", weekbetlimit=").append(weekbetlimit)
		.append(", monthbetlimit=").append(monthbetlimit)
		.append(", waitingbetlimitaction=").append(waitingbetlimitaction)
		.append(", currentbetlimitaction=").append(currentbetlimitaction)
		.append(", betlimitperiods=").append(betlimitperiods)
		.append(", betlimitneeded=").append(betlimitneeded)
		.append(", sessionremainingbetlimit=").append(sessionremainingbetlimit)
		.append(", dailyremainingbetlimit=").append(dailyremainingbetlimit)
		.append(", weeklyremainingbetlimit=").append(weeklyremainingbetlimit)
		.append(", monthlyremainingbetlimit=").append(monthlyremainingbetlimit)
		.append(", dailyremainingbetlimitdate=").append(dailyremainingbetlimitdate)
		.append(", weeklyremainingbetlimitdate=").append(weeklyremainingbetlimitdate)
		.append(", monthlyremainingbetlimitdate=").append(monthlyremainingbetlimitdate)
		.append(", waitingsessionbetlimitdate=").append(waitingsessionbetlimitdate)
		.append(", waitingdaybetlimitdate=").append(waitingdaybetlimitdate)
		.append(", waitingweekbetlimitdate=").append(waitingweekbetlimitdate)
		.append(", waitingmonthbetlimitdate=").append(waitingmonthbetlimitdate)
		.append(", waitingsessionbetlimit=").append(waitingsessionbetlimit)
		.append(", waitingdaybetlimit=").append(waitingdaybetlimit)
		.append(", waitingweekbetlimit=").append(waitingweekbetlimit)
		.append(", waitingmonthbetlimit=").append(waitingmonthbetlimit)
		.append(", timezone=").append(timezone)
		.append(", [").append(super.toString()).append("]").append("]");
		return buf.toString();
	}
}
