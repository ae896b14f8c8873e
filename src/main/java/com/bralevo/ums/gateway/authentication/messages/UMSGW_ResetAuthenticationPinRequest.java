/*
 * Holds the notification channels for a PIN reset request and tags the request with this class's
 * message id through the superclass constructor; toString prints the channel list followed by the
 * superclass's text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IResetAuthenticationPinRequest;

import java.util.List;

public class UMSGW_ResetAuthenticationPinRequest extends AbstractCorrelationIdGalaxyRequest implements IResetAuthenticationPinRequest {

    private static final long serialVersionUID = 1L;

    public UMSGW_ResetAuthenticationPinRequest() {
        super(ID);
    }

    public static final Integer ID = MessagesEnum.UMSGW_ResetAuthenticationPinRequest.getId();

    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show through getNotifyChannels; a null list stays null.
     */
    private List<String> notifyChannels;

    @Override
    public List<String> getNotifyChannels() {
        return notifyChannels;
    }

    public void setNotifyChannels(List<String> notifyChannels) {
        this.notifyChannels = notifyChannels;
    }

    @Override
    public String toString() {
        // Channels a and b print as notifyChannels=[a, b] through List.toString, followed by ",
        // [", the superclass text and two closing brackets.
        return new StringBuilder()
                .append("UMSGW_ResetAuthenticationPinRequest [notifyChannels=")
                .append(notifyChannels)
                .append(", [")
                .append(super.toString())
                .append("]")
                .append("]")
                .toString();
    }
}
