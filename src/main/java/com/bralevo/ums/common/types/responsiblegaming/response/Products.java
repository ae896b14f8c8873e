/*
 * Adds no fields to AbstractClientPlayerInformation and only overrides toString. It reads five
 * inherited values through their getters and prints them in the order casino, poker, sportsbook,
 * bingo, all, so a value printed here must also be added to this method.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

/**
 * <pre>
 * DTO contains all the products (all, bingo, casino, poker and sportsbook)
 * </pre>
 *
 */
public class Products extends AbstractClientPlayerInformation {

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("Products [casino()=");
        builder.append(getCasino());
        builder.append(", poker()=");
        builder.append(getPoker());
        builder.append(", sportsbook()=");
        builder.append(getSportsbook());
        builder.append(", bingo()=");
        builder.append(getBingo());
        builder.append(", all()=");
        builder.append(getAll());
        builder.append("]");
        return builder.toString();
    }

}
