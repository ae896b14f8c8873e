/*
 * Game request that holds two strings, a date format and a timezone id. This class stores both
 * exactly as given, with no parsing or validation, and the constructor only stamps the message id
 * through AbstractGameRequest.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class ConvertedServerTimeRequest extends AbstractGameRequest {

    public static final int ID = MessagesEnumCasino.CasinoConvertedServerTimeRequest.getId();

    /**
     * Not checked against any pattern syntax here, so an invalid or null value is passed on
     * unchanged.
     */
    private String dateFormat;
    private String timezoneId;

    public ConvertedServerTimeRequest() {
        super(ID);
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // With dateFormat yyyy-MM-dd and timezoneId UTC this gives ConvertedServerTimeRequest
        // [dateFormat=yyyy-MM-dd, timezoneId=UTC].
        return new StringBuilder().append("ConvertedServerTimeRequest [dateFormat=").append(dateFormat)
                .append(", timezoneId=").append(timezoneId).append("]").toString();
    }

}
