/*
 * Wraps a single SessionTimerData object next to the inherited correlation-id data. The setter and
 * getter pass that reference through unchanged, so null stays null.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class GetPlayerSessionTimerInfo extends AbstractCorrelationIdInfo implements IInfo {
    
  private static final long serialVersionUID = 1L;
  private SessionTimerData sessionTimer;
  
  /**
   * @return the sessionTimer
   */
  public SessionTimerData getSessionTimer() {
      return sessionTimer;
  }

  /**
   * @param sessionTimer the sessionTimer to set
   */
  public void setSessionTimer(SessionTimerData sessionTimer) {
      this.sessionTimer = sessionTimer;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
      // The parent's text is nested in its own bracket group after the timer.
      return "GetPlayerSessionTimerInfo [sessionTimer=" + sessionTimer
              + ", [" + super.toString() + "]]";
  }


}
