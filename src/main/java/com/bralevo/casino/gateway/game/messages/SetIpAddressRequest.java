/*
 * A game request carrying one IP address string. The caller sets it before sending, and the
 * ISetIpAddress getter returns it as given.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.ISetIpAddress;

public class SetIpAddressRequest extends AbstractGameRequest implements ISetIpAddress {
    private static final long serialVersionUID = 5230069629902165669L;
    public static final int ID = MessagesEnumCasino.CasinoSetIpAddressRequest.getId();

    /**
     * Stored as text with no format check, so any string or null is accepted.
     */
    private String ipAddress;

    public SetIpAddressRequest() {
        super(ID);
    }

    @Override
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Quotes the address and leaves out inherited data.
        return "SetIpAddressRequest{" +
                "ipAddress='" + ipAddress + '\'' +
                '}';
    }
}
