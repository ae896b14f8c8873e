/*
 * Request for the panic button configuration with no fields of its own. The no-arg constructor
 * sets the message ID, and all other request data comes from the inherited correlation-ID base.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPanicButtonConfigurationRequest;

public class UMSGW_GetPanicButtonConfigurationRequest extends AbstractCorrelationIdGalaxyRequest
    implements IGetPanicButtonConfigurationRequest {

    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_GetPanicButtonConfigurationRequest.getId();

    public UMSGW_GetPanicButtonConfigurationRequest() {
        super(ID);
    }

    /**
     * Nests the base class text in brackets under the class label.
     */
    @Override
    public String toString() {
        return "UMSGW_GetPanicButtonConfigurationRequest [" + super.toString()
                + "]";
    }

}
