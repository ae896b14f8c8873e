/*
 * Carries a balance history query: a date range and date ordering; flags for skipping starting and
 * ending balances, ignoring the player view configuration and returning a summary; an optional
 * product and transaction group filter; and a PagerRequest for paging. The constructor tags it
 * with its MessagesEnum id, setters fill the rest, and toString prints the fields with the
 * parent's text.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.pager.PagerRequest;
import com.bralevo.ums.common.types.wallet.request.IGetBalanceHistory;

import java.util.List;

public class UMSGW_GetBalanceHistoryRequest extends AbstractCorrelationIdGalaxyRequest implements IGetBalanceHistory {

    public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetBalanceHistoryRequest.getId();
    /**
     * Fixed serialization version; altering it stops older serialized instances from being read
     * back.
     */
    private static final long serialVersionUID = -6455743098721568046L;
    /**
     * Written by Gson under the key clienttype, and read from that key or from any of clientType,
     * ClientType and Clienttype.
     */
    @SerializedName(alternate = {"clientType", "ClientType", "Clienttype"}, value = "clienttype")
    private String clientType;
    private String clientPlatform;
    /**
     * The range bounds and ordering are kept as raw strings; this class neither parses them nor
     * checks that startDate comes before endDate.
     */
    private String startDate;
    private String endDate;
    private String orderByDate;
    /**
     * Boxed Booleans, so an omitted flag stays null and consumers can tell "not sent" from false.
     * Unboxing a null without a check throws a NullPointerException.
     */
    private Boolean ignoreStartingEndingBalances;
    private Boolean ignorePlayerViewConf;
    private Boolean returnSummary;
    /**
     * Paging details travel as a separate PagerRequest object, which stays null unless
     * setPagerRequest is called.
     */
    private PagerRequest pagerRequest;
    /**
     * Stored by reference with no copy in either the setter or the getter, so the caller and this
     * request share one list.
     */
    private List<String> transactionGroups;
    private String product;

    public UMSGW_GetBalanceHistoryRequest() {
        super(ID);
    }

    public Boolean getReturnSummary() {
        return returnSummary;
    }

    public String getProduct() {
        return product;
    }

    public void setReturnSummary(Boolean returnSummary) {
        this.returnSummary = returnSummary;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setPagerRequest(PagerRequest pagerRequest) {
        this.pagerRequest = pagerRequest;
    }

    public PagerRequest getPagerRequest() {
        return pagerRequest;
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

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTransactionGroups(List<String> transactionGroups) {
        this.transactionGroups = transactionGroups;
    }

    /**
     * Output order differs from declaration order: clientPlatform comes before clientType,
     * transactionGroups follows endDate, and pagerRequest, orderByDate, product and returnSummary
     * come last. For example, only clientType web set gives GetBalanceHistoryRequest
     * [clientPlatform=null, clientType=web, endDate=null, transactionGroups=null, and so on
     * through returnSummary=null, then [parent text]].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetBalanceHistoryRequest [clientPlatform=");
        builder.append(clientPlatform);
        builder.append(", clientType=");
        builder.append(clientType);
        builder.append(", endDate=");
        builder.append(endDate);
        builder.append(", transactionGroups=");
        builder.append(transactionGroups);
        builder.append(", startDate=");
        builder.append(startDate);
        builder.append(", ignoreStartingEndingBalances=");
        builder.append(ignoreStartingEndingBalances);
        builder.append(", ignorePlayerViewConf=");
        builder.append(ignorePlayerViewConf);
        builder.append(", pagerRequest=");
        builder.append(pagerRequest);
        builder.append(", orderByDate=");
        builder.append(orderByDate);
        builder.append(", product=");
        builder.append(product);
        builder.append(", returnSummary=");
        builder.append(returnSummary);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
