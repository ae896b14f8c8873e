/*
 * Holds the parameters of a balance-history query as a plain request message. The constructor
 * fixes the message id from MessagesEnum, and callers fill each field through its setter before
 * sending. Nothing here checks or defaults a field, so any field left unset stays null, and each
 * Boolean flag has three states: true, false or unset. Dates and date ordering are raw strings
 * that are never parsed here, and paging is handed to the PagerRequest object.
 */
package com.bralevo.casino.gateway.game.messages.common.ums;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.common.requests.PagerRequest;
import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

import java.util.List;

public class GetBalanceHistoryRequest extends RequestMessage {

    /**
     * Resolved once, when the class loads, from the shared message enum, so every instance carries
     * the same id.
     */
    public final static Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetBalanceHistoryRequest.getId();
    
    private String clientPlatform;
    private String clientType;
    private String endDate;
    /**
     * Stored as the caller's own list reference. Later changes the caller makes to that list show
     * up in this request.
     */
    private List<String> transactionGroups;
    private String startDate;
    /**
     * Boxed rather than primitive, so a request that never sets it is told apart from one that
     * sets false.
     */
    private Boolean ignoreStartingEndingBalances;
    private Boolean ignorePlayerViewConf;
    private PagerRequest pagerRequest;
    private String orderByDate;
    private String product;
    
    /**
     * Passes ID to RequestMessage, so the message type is fixed at construction and no setter can
     * change it.
     */
    public GetBalanceHistoryRequest() {
        super(ID);
    }
    
    public String getClientPlatform() {
        return clientPlatform;
    }
    
    public String getClientType() {
        return clientType;
    }
    
    public String getEndDate() {
        return endDate;
    }
    
    public Boolean getIgnorePlayerViewConf() {
        return ignorePlayerViewConf;
    }
    
    public Boolean getIgnoreStartingEndingBalances() {
        return ignoreStartingEndingBalances;
    }
    
    public String getOrderByDate() {
        return orderByDate;
    }
    
    public PagerRequest getPagerRequest() {
        return pagerRequest;
    }
    
    public String getProduct() {
    	return product;
    }
    
    public String getStartDate() {
        return startDate;
    }
    
    public List<String> getTransactionGroups() {
        return transactionGroups;
    }
    
    public void setClientPlatform(String clientPlatform) {
        this.clientPlatform = clientPlatform;
    }
    
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
    
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    
    public void setIgnorePlayerViewConf(Boolean ignorePlayerViewConf) {
        this.ignorePlayerViewConf = ignorePlayerViewConf;
    }
    
    public void setIgnoreStartingEndingBalances(Boolean ignoreStartingEndingBalances) {
        this.ignoreStartingEndingBalances = ignoreStartingEndingBalances;
    }
    
    public void setOrderByDate(String orderByDate) {
        this.orderByDate = orderByDate;
    }
    
    public void setPagerRequest(PagerRequest pagerRequest) {
        this.pagerRequest = pagerRequest;
    }
    
    public void setProduct(String product) {
    	this.product = product;
    }
    
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    
    public void setTransactionGroups(List<String> transactionGroups) {
        this.transactionGroups = transactionGroups;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Appends super.toString() after the local fields, so the log line also shows whatever
        // state RequestMessage prints.
        return "GetBalanceHistoryRequest [clientPlatform=" + clientPlatform + ", clientType=" + clientType
                + ", endDate=" + endDate + ", transactionGroups=" + transactionGroups + ", startDate=" + startDate
                + ", ignoreStartingEndingBalances=" + ignoreStartingEndingBalances + ", ignorePlayerViewConf="
                + ignorePlayerViewConf + ", pagerRequest=" + pagerRequest + ", orderByDate=" + orderByDate + ", product=" + product + ", " + super.toString() + "]";
    }
}
