/*
 * Carries an unsubscribe request made of a token, a description, a duration and a casino name. The
 * constructor tags the message with its MessagesEnum id, setters fill the fields afterwards, and
 * toString reports them along with the parent's own text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IUnsubscribeRequest;

public class UMSGW_UnsubscribeRequest extends AbstractCorrelationIdGalaxyRequest implements IUnsubscribeRequest {

    public static final Integer ID = MessagesEnum.UMSGW_UnsubscribeRequest.getId();
    private static final long serialVersionUID = 1L;
    private String token;
    private String description;
    /**
     * Boxed Long, so it stays null until set; a caller unboxing it without a check would get a
     * NullPointerException.
     */
    private Long duration;
    private String casinoName;

    public UMSGW_UnsubscribeRequest() {
        super(ID);
    }

    public String getCasinoName() {
        return casinoName;
    }

    public String getDescription() {
        return description;
    }

    public Long getDuration() {
        return duration;
    }

    public String getToken() {
        return token;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the fields in declaration order, followed by the parent's toString() in brackets. For
     * example, token t, no description, duration 30 and casino c give UMSGW_UnsubscribeRequest
     * [token=t, description=null, duration=30, casinoName=c, [parent text]].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_UnsubscribeRequest [");
        builder.append("token=");
        builder.append(token);
        builder.append(", description=");
        builder.append(description);
        builder.append(", duration=");
        builder.append(duration);
        builder.append(", casinoName=");
        builder.append(casinoName);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
