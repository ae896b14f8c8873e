/*
 * Adds no state to AbstractClientAppliesInformation and only overrides toString, which prints the
 * values of four inherited getters, so the output follows whatever those getters return.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

/**
 * <pre>
 * DTO with the date range settings applied to Poker
 * </pre>
 *
 */
public class Poker extends AbstractClientAppliesInformation {

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("Poker [startdate()=");
        builder.append(getStartdate());
        builder.append(", enddate()=");
        builder.append(getEnddate());
        builder.append(", endtype()=");
        builder.append(getEndtype());
        builder.append(", product()=");
        builder.append(getProduct());
        builder.append("]");
        return builder.toString();
    }

}
