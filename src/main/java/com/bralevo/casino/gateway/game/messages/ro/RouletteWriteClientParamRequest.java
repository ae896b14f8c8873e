/*
 * Roulette write-client-param request carrying a key plus two string payloads, values and
 * statistics. All three are set through setters after the no-argument constructor and read through
 * the interface getters. toString reports all three ahead of the base request text.
 */
package com.bralevo.casino.gateway.game.messages.ro;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.ro.requests.IRouletteWriteClientParamRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class RouletteWriteClientParamRequest extends AbstractGameRequest implements IRouletteWriteClientParamRequest {
    private static final long serialVersionUID = 8098001082724954625L;
    public static final int ID = MessagesEnumCasino.CasinoRouletteWriteClientParamRequest.getId();
    /**
     * All three strings start null and are stored as given; nothing here validates, parses or
     * limits their contents.
     */
    private String key;
    private String statistics;
    private String values;
    
    public RouletteWriteClientParamRequest() {
    	super(ID);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getStatistics() {
        return statistics;
    }

    @Override
    public String getValues() {
        return values;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public void setValues(String values) {
        this.values = values;
    }
    

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints values before statistics, the reverse of the field order, as in
        // RouletteWriteClientParamRequest {key=k, values=v, statistics=s}, <base text>.
        builder.append("RouletteWriteClientParamRequest {")
               .append("key=").append(key)
               .append(", values=").append(values)
               .append(", statistics=").append(statistics)
               .append("}, ")
               .append(super.toString());
        return builder.toString();
    }
}
