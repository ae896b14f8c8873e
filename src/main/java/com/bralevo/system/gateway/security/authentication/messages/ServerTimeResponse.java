/*
 * Response carrying a ServerTimeInfo under the LiveServerTimeResponse id, built on
 * WindowIdResponseMessage rather than plain ResponseMessage.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.WindowIdResponseMessage;
import com.bralevo.system.common.types.api.security.authentication.ServerTimeInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class ServerTimeResponse extends WindowIdResponseMessage {

    private static final long serialVersionUID = 4719478208303807737L;
    
    public static final Integer ID = MessagesEnum.LiveServerTimeResponse.getId();

    /**
     * The one-argument constructor sets this field and also passes the info to the parent
     * constructor; the no-argument form leaves it null and passes only the id.
     */
    private ServerTimeInfo serverTimeInfo = null;
    
    public ServerTimeResponse() {
        super(ID);
    }
    
    public ServerTimeInfo getServerTimeInfo() {
        return serverTimeInfo;
    }

    public void setServerTimeInfo( ServerTimeInfo serverTimeInfo ) {
        this.serverTimeInfo = serverTimeInfo;
    }
    
    @Override
    public String toString() {
        return "ServerTimeResponse [serverTimeInfo=" + serverTimeInfo + ", " + super.toString() + "]";
    }

    /**
     * Hands the info to WindowIdResponseMessage as well, whereas setServerTimeInfo later updates
     * only this field.
     */
    public ServerTimeResponse(ServerTimeInfo serverTimeInfo) {
        super(ID, serverTimeInfo);
        this.serverTimeInfo = serverTimeInfo;
    }
}
