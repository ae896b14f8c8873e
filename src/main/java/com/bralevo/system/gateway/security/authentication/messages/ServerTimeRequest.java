/*
 * Request for the server time, tied to a client window by its windowId, which it exposes through
 * IGameRequest under the LiveServerTimeRequest id.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.api.game.IGameRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class ServerTimeRequest  extends RequestMessage
                                implements IGameRequest {

    private static final long serialVersionUID = 1L;
    
  public static final Integer ID = MessagesEnum.LiveServerTimeRequest.getId();
  
  /**
   * Null until setWindowId is called; getWindowId returns it as stored.
   */
  private String windowId;
    
    public ServerTimeRequest() {
        super(ID);
    }

    @Override
    public String getWindowId() {
      return this.windowId;
    }

    public void setWindowId( String windowId ) {
      this.windowId = windowId;
    }

    @Override
    public String toString() {
      // Builds its text from a fixed label and the inherited RequestMessage text only.
      return 
        new StringBuilder()
          .append( "ServerTimeRequest [" )
          .append( ", [" )
          .append( super.toString() )
          .append("]")
          .append("]")
          .toString();
      }

}
