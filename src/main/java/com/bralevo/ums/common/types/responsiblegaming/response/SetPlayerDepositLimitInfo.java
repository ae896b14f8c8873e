/*
 * Holds one player's deposit-limit data. It has a single limit (start, period start, time period,
 * amount and remaining), day, week and month limits with their dates, remaining amounts and period
 * starts, "waiting" versions of both, casino default values and a time zone. No logic links or
 * checks the fields. Each value is set on its own, through a setter or, for the public fields, by
 * direct assignment, and read back unchanged. Numbers are boxed and dates are plain Strings, so
 * any field may be null. toString lists every field and then the inherited text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves every field here null
 * until it is filled. Inherited data appears in this class only through super.toString().
 */
public class SetPlayerDepositLimitInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {

    /**
     * This field is private, unlike most fields here, so its getter and setter are the only way
     * in. It is an Integer rather than an int, so it reads null until set, and a caller unboxing
     * it to int then gets a NullPointerException.
     */
    private Integer depositlimitallowed;
    /**
     * The casino default day, week and month values and an override value. Nothing here compares
     * them with the player's own limits declared below.
     */
    public Double casinodefaultdepositlimitday;
    public Double casinodefaultdepositlimitweek;
    public Double casinodefaultdepositlimitmonth;
    public Double casinodefaultdepositlimitoverride;
    /**
     * These fields are public, so callers may assign them directly instead of calling the setters.
     * Both paths give the same result, because the setters only store the value.
     */
    public Double daydepositlimit;
    public Double weekdepositlimit;
    public Double monthdepositlimit;
    /**
     * Dates are kept as raw Strings. Nothing here parses them or checks their format, so the text
     * that was set is returned and printed as is.
     */
    public String daydepositlimitdate;
    public String weekdepositlimitdate;
    public String monthdepositlimitdate;
    /**
     * Remaining amounts are stored as given and are not computed from the limits. For example,
     * daydepositlimit 100.0 and dayremainingdepositlimit 250.0 are both kept unchanged.
     */
    public Double dayremainingdepositlimit;
    public Double weekremainingdepositlimit;
    public Double monthremainingdepositlimit;
    /**
     * The waiting date and amount fields match the current day, week and month fields one for one.
     * They are held separately, so setting one never changes its counterpart.
     */
    public String waitingdaydepositlimitdate;
    public String waitingweekdepositlimitdate;
    public String waitingmonthdepositlimitdate;
    public Double waitingdaydepositlimit;
    public Double waitingweekdepositlimit;
    public Double waitingmonthdepositlimit;
    /**
     * Per-period start values, separate from the date fields above. Nothing here requires the two
     * to agree.
     */
    public String daydepositlimitperiodstart;
    public String weekdepositlimitperiodstart;
    public String monthdepositlimitperiodstart;
    /**
     * A single remaining amount, independent of the three per-period remaining fields. No minimum
     * or sum of those fields is computed here.
     */
    public Double depositlimiteffectiveremaining;
    /**
     * One String rather than a collection, so how several periods are written inside it is up to
     * whoever sets it.
     */
    public String depositlimitperiods;
    /**
     * Any Integer value is accepted, including null and values outside 0 and 1, because nothing
     * here limits the range.
     */
    public Integer depositlimitneeded;
    public Integer depositlimitneededmultiple;
    /**
     * These five private fields describe a single limit and can be reached only through their
     * accessors. toString prints them right after depositlimitallowed, ahead of the public fields.
     */
    private String depositlimitperiodstart;
    private String depositlimitstart;
    private String depositlimittimeperiod;
    private Double depositlimitamount;
    private Double depositlimitremaining;
    /**
     * The waiting form of the single limit has a time period, an amount and a period start, but no
     * remaining amount.
     */
    public String waitingdepositlimittimeperiod;
    public Double waitingdepositlimitamount;
    public String waitingdepositlimitperiodstart;
    /**
     * Held as a String. Nothing here applies it to the date Strings, which are returned exactly as
     * set.
     */
    public String timezone;

    /**
     * The getters, the setters and toString all list fields in one order, which differs from the
     * declaration order. Nothing is generated, so a new field needs its own getter, setter and
     * toString entry.
     */
    public Integer getDepositlimitallowed() {
        return depositlimitallowed;
    }

    public String getDepositlimitstart() {
        return depositlimitstart;
    }

    public String getDepositlimittimeperiod() {
        return depositlimittimeperiod;
    }

    public Double getDepositlimitamount() {
        return depositlimitamount;
    }

    public Double getDepositlimitremaining() {
        return depositlimitremaining;
    }

    public String getDepositlimitperiodstart() {
        return depositlimitperiodstart;
    }

    public Integer getDepositlimitneededmultiple() {
        return depositlimitneededmultiple;
    }

    public Double getCasinodefaultdepositlimitday() {
        return casinodefaultdepositlimitday;
    }

    public Double getCasinodefaultdepositlimitweek() {
        return casinodefaultdepositlimitweek;
    }

    public Double getCasinodefaultdepositlimitmonth() {
        return casinodefaultdepositlimitmonth;
    }

    public Double getCasinodefaultdepositlimitoverride() {
        return casinodefaultdepositlimitoverride;
    }

    public Double getDaydepositlimit() {
        return daydepositlimit;
    }

    public Double getWeekdepositlimit() {
        return weekdepositlimit;
    }

    public Double getMonthdepositlimit() {
        return monthdepositlimit;
    }

    public String getDaydepositlimitdate() {
        return daydepositlimitdate;
    }

    public String getWeekdepositlimitdate() {
        return weekdepositlimitdate;
    }

    public String getMonthdepositlimitdate() {
        return monthdepositlimitdate;
    }

    public Double getDayremainingdepositlimit() {
        return dayremainingdepositlimit;
    }

    public Double getWeekremainingdepositlimit() {
        return weekremainingdepositlimit;
    }

    public Double getMonthremainingdepositlimit() {
        return monthremainingdepositlimit;
    }

    public String getWaitingdaydepositlimitdate() {
        return waitingdaydepositlimitdate;
    }

    public String getWaitingweekdepositlimitdate() {
        return waitingweekdepositlimitdate;
    }

    public String getWaitingmonthdepositlimitdate() {
        return waitingmonthdepositlimitdate;
    }

    public Double getWaitingdaydepositlimit() {
        return waitingdaydepositlimit;
    }

    public Double getWaitingweekdepositlimit() {
        return waitingweekdepositlimit;
    }

    public Double getWaitingmonthdepositlimit() {
        return waitingmonthdepositlimit;
    }

    public String getDaydepositlimitperiodstart() {
        return daydepositlimitperiodstart;
    }

    public String getWeekdepositlimitperiodstart() {
        return weekdepositlimitperiodstart;
    }

    public String getMonthdepositlimitperiodstart() {
        return monthdepositlimitperiodstart;
    }

    /**
     * Returns the stored value as is. It is not recalculated from the per-period remaining fields.
     */
    public Double getDepositlimiteffectiveremaining() {
        return depositlimiteffectiveremaining;
    }

    public String getDepositlimitperiods() {
        return depositlimitperiods;
    }

    public Integer getDepositlimitneeded() {
        return depositlimitneeded;
    }

    public String getWaitingdepositlimittimeperiod() {
        return waitingdepositlimittimeperiod;
    }

    public Double getWaitingdepositlimitamount() {
        return waitingdepositlimitamount;
    }

    public String getWaitingdepositlimitperiodstart() {
        return waitingdepositlimitperiodstart;
    }

    /**
     * Returns the time zone text unchanged. Nothing here converts or validates it.
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * Setters only assign the value. They do no null check, range check or rounding, so a negative
     * amount, NaN or null is stored and later printed as given.
     */
    public void setDepositlimitallowed(Integer depositlimitallowed) {
        this.depositlimitallowed = depositlimitallowed;
    }

    public void setDepositlimitstart(String depositlimitstart) {
        this.depositlimitstart = depositlimitstart;
    }

    public void setDepositlimittimeperiod(String depositlimittimeperiod) {
        this.depositlimittimeperiod = depositlimittimeperiod;
    }

    public void setDepositlimitamount(Double depositlimitamount) {
        this.depositlimitamount = depositlimitamount;
    }

    public void setDepositlimitremaining(Double depositlimitremaining) {
        this.depositlimitremaining = depositlimitremaining;
    }

    public void setDepositlimitperiodstart(String depositlimitperiodstart) {
        this.depositlimitperiodstart = depositlimitperiodstart;
    }

    public void setDepositlimitneededmultiple(Integer depositlimitneededmultiple) {
        this.depositlimitneededmultiple = depositlimitneededmultiple;
    }

    public void setCasinodefaultdepositlimitday(Double casinodefaultdepositlimitday) {
        this.casinodefaultdepositlimitday = casinodefaultdepositlimitday;
    }

    public void setCasinodefaultdepositlimitweek(Double casinodefaultdepositlimitweek) {
        this.casinodefaultdepositlimitweek = casinodefaultdepositlimitweek;
    }

    public void setCasinodefaultdepositlimitmonth(Double casinodefaultdepositlimitmonth) {
        this.casinodefaultdepositlimitmonth = casinodefaultdepositlimitmonth;
    }

    public void setCasinodefaultdepositlimitoverride(Double casinodefaultdepositlimitoverride) {
        this.casinodefaultdepositlimitoverride = casinodefaultdepositlimitoverride;
    }

    public void setDaydepositlimit(Double daydepositlimit) {
        this.daydepositlimit = daydepositlimit;
    }

    public void setWeekdepositlimit(Double weekdepositlimit) {
        this.weekdepositlimit = weekdepositlimit;
    }

    public void setMonthdepositlimit(Double monthdepositlimit) {
        this.monthdepositlimit = monthdepositlimit;
    }

    public void setDaydepositlimitdate(String daydepositlimitdate) {
        this.daydepositlimitdate = daydepositlimitdate;
    }

    public void setWeekdepositlimitdate(String weekdepositlimitdate) {
        this.weekdepositlimitdate = weekdepositlimitdate;
    }

    public void setMonthdepositlimitdate(String monthdepositlimitdate) {
        this.monthdepositlimitdate = monthdepositlimitdate;
    }

    public void setDayremainingdepositlimit(Double dayremainingdepositlimit) {
        this.dayremainingdepositlimit = dayremainingdepositlimit;
    }

    public void setWeekremainingdepositlimit(Double weekremainingdepositlimit) {
        this.weekremainingdepositlimit = weekremainingdepositlimit;
    }

    public void setMonthremainingdepositlimit(Double monthremainingdepositlimit) {
        this.monthremainingdepositlimit = monthremainingdepositlimit;
    }

    public void setWaitingdaydepositlimitdate(String waitingdaydepositlimitdate) {
        this.waitingdaydepositlimitdate = waitingdaydepositlimitdate;
    }

    public void setWaitingweekdepositlimitdate(String waitingweekdepositlimitdate) {
        this.waitingweekdepositlimitdate = waitingweekdepositlimitdate;
    }

    public void setWaitingmonthdepositlimitdate(String waitingmonthdepositlimitdate) {
        this.waitingmonthdepositlimitdate = waitingmonthdepositlimitdate;
    }

    public void setWaitingdaydepositlimit(Double waitingdaydepositlimit) {
        this.waitingdaydepositlimit = waitingdaydepositlimit;
    }

    public void setWaitingweekdepositlimit(Double waitingweekdepositlimit) {
        this.waitingweekdepositlimit = waitingweekdepositlimit;
    }

    public void setWaitingmonthdepositlimit(Double waitingmonthdepositlimit) {
        this.waitingmonthdepositlimit = waitingmonthdepositlimit;
    }

    public void setDaydepositlimitperiodstart(String daydepositlimitperiodstart) {
        this.daydepositlimitperiodstart = daydepositlimitperiodstart;
    }

    public void setWeekdepositlimitperiodstart(String weekdepositlimitperiodstart) {
        this.weekdepositlimitperiodstart = weekdepositlimitperiodstart;
    }

    public void setMonthdepositlimitperiodstart(String monthdepositlimitperiodstart) {
        this.monthdepositlimitperiodstart = monthdepositlimitperiodstart;
    }

    public void setDepositlimiteffectiveremaining(Double depositlimiteffectiveremaining) {
        this.depositlimiteffectiveremaining = depositlimiteffectiveremaining;
    }

    public void setDepositlimitperiods(String depositlimitperiods) {
        this.depositlimitperiods = depositlimitperiods;
    }

    public void setDepositlimitneeded(Integer depositlimitneeded) {
        this.depositlimitneeded = depositlimitneeded;
    }

    public void setWaitingdepositlimittimeperiod(String waitingdepositlimittimeperiod) {
        this.waitingdepositlimittimeperiod = waitingdepositlimittimeperiod;
    }

    public void setWaitingdepositlimitamount(Double waitingdepositlimitamount) {
        this.waitingdepositlimitamount = waitingdepositlimitamount;
    }

    public void setWaitingdepositlimitperiodstart(String waitingdepositlimitperiodstart) {
        this.waitingdepositlimitperiodstart = waitingdepositlimitperiodstart;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Overrides the inherited toString but still calls it, so the superclass data appears at the
     * end of the output.
     */
    @Override
    public String toString() {
        // Builds name=value pairs separated by ", ". StringBuilder.append writes a null field as
        // the text null and a Double via Double.toString. So with only depositlimitamount set to
        // 100.0, the output begins SetPlayerDepositLimitInfo [depositlimitallowed=null,
        // depositlimitstart=null, depositlimittimeperiod=null, depositlimitamount=100.0, ...
        final StringBuilder builder = new StringBuilder();
        builder.append("SetPlayerDepositLimitInfo [");
        builder.append("depositlimitallowed=");
        builder.append(this.depositlimitallowed);
        builder.append(", ");
        builder.append("depositlimitstart=");
        builder.append(this.depositlimitstart);
        builder.append(", ");
        builder.append("depositlimittimeperiod=");
        builder.append(this.depositlimittimeperiod);
        builder.append(", ");
        builder.append("depositlimitamount=");
        builder.append(this.depositlimitamount);
        builder.append(", ");
        builder.append("depositlimitremaining=");
        builder.append(this.depositlimitremaining);
        builder.append(", ");
        builder.append("depositlimitperiodstart=");
        builder.append(this.depositlimitperiodstart);
        builder.append(", ");
        builder.append("depositlimitneededmultiple=");
        builder.append(this.depositlimitneededmultiple);
        builder.append(", ");
        builder.append("casinodefaultdepositlimitday=");
        builder.append(this.casinodefaultdepositlimitday);
        builder.append(", ");
        builder.append("casinodefaultdepositlimitweek=");
        builder.append(this.casinodefaultdepositlimitweek);
        builder.append(", ");
        builder.append("casinodefaultdepositlimitmonth=");
        builder.append(this.casinodefaultdepositlimitmonth);
        builder.append(", ");
        builder.append("casinodefaultdepositlimitoverride=");
        builder.append(this.casinodefaultdepositlimitoverride);
        builder.append(", ");
        builder.append("daydepositlimit=");
        builder.append(this.daydepositlimit);
        builder.append(", ");
        builder.append("weekdepositlimit=");
        builder.append(this.weekdepositlimit);
        builder.append(", ");
        builder.append("monthdepositlimit=");
        builder.append(this.monthdepositlimit);
        builder.append(", ");
        builder.append("daydepositlimitdate=");
        builder.append(this.daydepositlimitdate);
        builder.append(", ");
        builder.append("weekdepositlimitdate=");
        builder.append(this.weekdepositlimitdate);
        builder.append(", ");
        builder.append("monthdepositlimitdate=");
        builder.append(this.monthdepositlimitdate);
        builder.append(", ");
        builder.append("dayremainingdepositlimit=");
        builder.append(this.dayremainingdepositlimit);
        builder.append(", ");
        builder.append("weekremainingdepositlimit=");
        builder.append(this.weekremainingdepositlimit);
        builder.append(", ");
        builder.append("monthremainingdepositlimit=");
        builder.append(this.monthremainingdepositlimit);
        builder.append(", ");
        builder.append("waitingdaydepositlimitdate=");
        builder.append(this.waitingdaydepositlimitdate);
        builder.append(", ");
        builder.append("waitingweekdepositlimitdate=");
        builder.append(this.waitingweekdepositlimitdate);
        builder.append(", ");
        builder.append("waitingmonthdepositlimitdate=");
        builder.append(this.waitingmonthdepositlimitdate);
        builder.append(", ");
        builder.append("waitingdaydepositlimit=");
        builder.append(this.waitingdaydepositlimit);
        builder.append(", ");
        builder.append("waitingweekdepositlimit=");
        builder.append(this.waitingweekdepositlimit);
        builder.append(", ");
        builder.append("waitingmonthdepositlimit=");
        builder.append(this.waitingmonthdepositlimit);
        builder.append(", ");
        builder.append("daydepositlimitperiodstart=");
        builder.append(this.daydepositlimitperiodstart);
        builder.append(", ");
        builder.append("weekdepositlimitperiodstart=");
        builder.append(this.weekdepositlimitperiodstart);
        builder.append(", ");
        builder.append("monthdepositlimitperiodstart=");
        builder.append(this.monthdepositlimitperiodstart);
        builder.append(", ");
        builder.append("depositlimiteffectiveremaining=");
        builder.append(this.depositlimiteffectiveremaining);
        builder.append(", ");
        builder.append("depositlimitperiods=");
        builder.append(this.depositlimitperiods);
        builder.append(", ");
        builder.append("depositlimitneeded=");
        builder.append(this.depositlimitneeded);
        builder.append(", ");
        builder.append("waitingdepositlimittimeperiod=");
        builder.append(this.waitingdepositlimittimeperiod);
        builder.append(", ");
        builder.append("waitingdepositlimitamount=");
        builder.append(this.waitingdepositlimitamount);
        builder.append(", ");
        builder.append("waitingdepositlimitperiodstart=");
        builder.append(this.waitingdepositlimitperiodstart);
        builder.append(", ");
        builder.append("timezone=");
        builder.append(this.timezone);
        // After timezone, the superclass text gets brackets of its own, giving "...,
        // timezone=null, [<super text>]]". The first closing bracket ends that inner group and the
        // last one closes the outer list opened after the class name.
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}
