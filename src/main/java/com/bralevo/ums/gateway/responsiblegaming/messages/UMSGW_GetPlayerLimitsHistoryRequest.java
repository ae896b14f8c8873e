/*
 * A request for a player's limits history, filtered by a list of description entries and a start
 * date. Both values travel as plain fields on top of the correlation-id request parent. The
 * no-argument constructor fixes the message id, and the fields stay null until their setters are
 * called.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerLimitsHistoryRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.LimitHistoryDescriptionData;

import java.util.List;

public class UMSGW_GetPlayerLimitsHistoryRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerLimitsHistoryRequest {

    private static final long serialVersionUID = -5860889648747311663L;
    public static final Integer ID = MessagesEnum.UMSGW_GetPlayerLimitsHistoryRequest.getId();

    /**
     * Holds the list reference exactly as passed to the setter. Later changes the caller makes to
     * that list show up here.
     */
    private List<LimitHistoryDescriptionData> descriptions;
    /**
     * Kept as raw text. Nothing in this class parses or checks its format, so any string,
     * including null, is accepted.
     */
    private String startDate;

    public UMSGW_GetPlayerLimitsHistoryRequest() {
        super(ID);
    }

    @Override
    public List<LimitHistoryDescriptionData> getDescriptions() {
        return descriptions;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    /**
     * Stores the given reference without copying or null checks.
     */
    public void setDescriptions(List<LimitHistoryDescriptionData> descriptions) {
        this.descriptions = descriptions;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Prints the description list through the list's own toString, then the start date, then the
     * parent's text in brackets. Unset fields print as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UMSGW_GetPlayerLimitsHistoryRequest [descriptions=");
        sb.append(descriptions)
          .append(", startDate=")
          .append(startDate)
          .append(", [")
          .append(super.toString())
          .append("]")
          .append("]");
        return sb.toString();
    }

}
