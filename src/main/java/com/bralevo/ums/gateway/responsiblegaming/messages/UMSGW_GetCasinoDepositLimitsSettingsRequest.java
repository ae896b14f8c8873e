/*
 * Requests the casino deposit limits settings for one casino name, carried as a mutable bean over
 * the correlation-ID request base. The no-arg constructor sets the message ID, setCasinoName fills
 * the only field, and getCasinoName serves it through IGetCasinoDepositLimitsSettingsRequest.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetCasinoDepositLimitsSettingsRequest;

public class UMSGW_GetCasinoDepositLimitsSettingsRequest
    extends AbstractCorrelationIdGalaxyRequest
    implements IGetCasinoDepositLimitsSettingsRequest {

    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_GetCasinoDepositLimitsSettingsRequest.getId();

    /**
     * Null until setCasinoName is called, and nothing here checks it for null or empty text.
     */
    private String casinoName;

    public UMSGW_GetCasinoDepositLimitsSettingsRequest() {
        super(ID);
    }

    @Override
    public String getCasinoName () {
        return this.casinoName;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    @Override
    public String toString() {
        return "UMSGW_GetCasinoDepositLimitsSettingsRequest [casinoName=" + casinoName + ", [" 
                + super.toString() + "]]";
    }
}
