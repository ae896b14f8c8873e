/*
 * Carries a request to set a player's single-bet limit, with both the amount and the period held
 * as Strings. An instance is filled either through setters after the no-argument constructor or in
 * one step by the two-argument constructor, and both constructors pass ID to the superclass.
 * getType returns a fixed tag, and toString prints the two fields followed by the superclass text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerSingleBetLimitRequest;

public class CASHIER_SetPlayerSingleBetLimitRequest extends AbstractCorrelationIdHttpRequest implements
        ISetPlayerSingleBetLimitRequest {

    private static final long serialVersionUID = 52775637571601539L;
    /**
     * Read from MessagesEnum once per class load; every instance reports this same id.
     */
    public static final Integer ID = MessagesEnum.CASHIER_UMSSetPlayerSingleBetLimitRequest.getId();

    /**
     * The amount is kept as text, so no numeric parsing or range check happens here.
     */
    private String singleBetAmount;
    private String singleBetPeriod;
    

    public CASHIER_SetPlayerSingleBetLimitRequest() {
        super(ID);
    }

    @Override
    public String getSingleBetAmount() {
        return singleBetAmount;
    }

    @Override
    public String getSingleBetPeriod() {
        return singleBetPeriod;
    }

    public void setSingleBetAmount(String singleBetAmount) {
        this.singleBetAmount = singleBetAmount;
    }

    public void setSingleBetPeriod(String singleBetPeriod) {
        this.singleBetPeriod = singleBetPeriod;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SetPlayerSingleBetLimitRequest [singleBetAmount=").append(singleBetAmount).append(", singleBetPeriod=")
                .append(singleBetPeriod).append(", [").append(super.toString()).append("]]");
        return builder.toString();
    }

    /**
     * Sets ID first, then stores both Strings unchanged; null arguments stay null.
     */
    public CASHIER_SetPlayerSingleBetLimitRequest(String singleBetAmount, String singleBetPeriod) {
        super(ID);
        this.singleBetAmount = singleBetAmount;
        this.singleBetPeriod = singleBetPeriod;
    }
    
    /**
     * A constant that is the same for every instance.
     */
    @Override
    public String getType() {
        return "singlebetlimit";
    }
    
}
