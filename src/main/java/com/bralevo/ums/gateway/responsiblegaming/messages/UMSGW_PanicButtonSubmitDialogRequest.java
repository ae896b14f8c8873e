/*
 * Marks a panic-button dialog submission. It has no fields of its own, so everything it carries,
 * including the correlation data, lives in the base class.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IPanicButtonSubmitDialogRequest;

public class UMSGW_PanicButtonSubmitDialogRequest extends AbstractCorrelationIdGalaxyRequest implements IPanicButtonSubmitDialogRequest {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * The enum constant's name differs from the class name, so lookups for this message must use
     * UMSGW_UMSPanicButtonSubmitDialogRequest.
     */
    public static final Integer ID =  MessagesEnum.UMSGW_UMSPanicButtonSubmitDialogRequest.getId();

    public UMSGW_PanicButtonSubmitDialogRequest() {
        super(ID);
    }
    
    @Override
    public String toString() {
        return new StringBuilder()
            .append("PanicButtonSubmitDialogRequest [").append(super.toString())
            .append("]")
            .append("]")
            .toString();
    }
}
