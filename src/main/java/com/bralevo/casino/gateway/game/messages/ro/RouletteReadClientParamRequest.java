/*
 * Roulette request naming one client parameter by its key. The key is set after construction and
 * read back through the interface getter.
 */
package com.bralevo.casino.gateway.game.messages.ro;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.ro.requests.IRouletteReadClientParamRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class RouletteReadClientParamRequest extends AbstractGameRequest implements IRouletteReadClientParamRequest {
    private static final long serialVersionUID = -8878849237121955800L;
    public static final int ID = MessagesEnumCasino.CasinoRouletteReadClientParamRequest.getId();
    /**
     * Null until setKey is called; no check here rejects an empty or missing key.
     */
    private String key;
    
    public RouletteReadClientParamRequest() {
    	super(ID);
    }

    @Override
    public String getKey() {
    	return key;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces text such as RouletteReadClientParamRequest {key=sound}, <base text>, or
        // key=null when the key is unset.
        builder.append("RouletteReadClientParamRequest {")
               .append("key=").append(key)
               .append("}, ")
               .append(super.toString());
        return builder.toString();
    }
}
