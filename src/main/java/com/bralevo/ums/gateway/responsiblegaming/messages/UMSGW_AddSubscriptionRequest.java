/*
 * Carries a subscription request: a window session id, five lists selecting balance types, action
 * types, requested player data, bonus events and tags, and a Boolean flag for the golden chips
 * balance type. All of these are read through IAddSubscriptionRequest. The only constructor takes
 * no arguments and passes ID to the superclass, so every field starts as null until a setter
 * assigns it. Each setter stores its argument as given, and toString prints all seven fields in
 * declaration order, followed by the superclass text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IAddSubscriptionRequest;

import java.util.List;

public class UMSGW_AddSubscriptionRequest extends AbstractCorrelationIdGalaxyRequest implements IAddSubscriptionRequest {
    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_AddSubscriptionRequest.getId();

    /**
     * Any String or null is accepted, because the setter does no validation.
     */
    private String windowSessionId;
    private List<String> subscriptionBalanceTypes;
    private List<String> subscriptionActionTypes;
    /**
     * The only list here that holds Integers; the other lists hold Strings.
     */
    private List<Integer> subscriptionRequestedPlayerData;
    private List<String> subscriptionBonusEvents;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and callers that unbox it must
     * handle null.
     */
    private Boolean subscribeGoldenChipsBalanceType;
    private List<String> subscriptionTags;

    /**
     * Leaves all seven fields null; each setter stores its argument directly and shares list
     * references with the caller.
     */
    public UMSGW_AddSubscriptionRequest() {
        super(ID);
    }

    @Override
    public Boolean getSubscribeGoldenChipsBalanceType() {
        return subscribeGoldenChipsBalanceType;
    }

    @Override
    public List<String> getSubscriptionActionTypes() {
        return subscriptionActionTypes;
    }

    @Override
    public List<String> getSubscriptionBalanceTypes() {
        return subscriptionBalanceTypes;
    }

    @Override
    public List<String> getSubscriptionBonusEvents() {
        return subscriptionBonusEvents;
    }

    @Override
    public List<Integer> getSubscriptionRequestedPlayerData() {
        return subscriptionRequestedPlayerData;
    }

    @Override
    public List<String> getSubscriptionTags() {
        return subscriptionTags;
    }

    @Override
    public String getWindowSessionId() {
        return windowSessionId;
    }

    public void setSubscribeGoldenChipsBalanceType(Boolean subscribeGoldenChipsBalanceType) {
        this.subscribeGoldenChipsBalanceType = subscribeGoldenChipsBalanceType;
    }

    public void setSubscriptionActionTypes(List<String> subscriptionActionTypes) {
        this.subscriptionActionTypes = subscriptionActionTypes;
    }

    public void setSubscriptionBalanceTypes(List<String> subscriptionBalanceTypes) {
        this.subscriptionBalanceTypes = subscriptionBalanceTypes;
    }

    public void setSubscriptionBonusEvents(List<String> subscriptionBonusEvents) {
        this.subscriptionBonusEvents = subscriptionBonusEvents;
    }

    public void setSubscriptionRequestedPlayerData(List<Integer> subscriptionRequestedPlayerData) {
        this.subscriptionRequestedPlayerData = subscriptionRequestedPlayerData;
    }

    public void setSubscriptionTags(List<String> subscriptionTags) {
        this.subscriptionTags = subscriptionTags;
    }

    public void setWindowSessionId(String windowSessionId) {
        this.windowSessionId = windowSessionId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The fields print in declaration order, so an unset list shows as "null" and a filled one
        // in list form, for example subscriptionTags=[a, b].
        builder.append("UMSGW_AddSubscriptionRequest [windowSessionId=").append(windowSessionId).append(", subscriptionBalanceTypes=")
                .append(subscriptionBalanceTypes).append(", subscriptionActionTypes=").append(subscriptionActionTypes)
                .append(", subscriptionRequestedPlayerData=").append(subscriptionRequestedPlayerData)
                .append(", subscriptionBonusEvents=").append(subscriptionBonusEvents).append(", subscribeGoldenChipsBalanceType=")
                .append(subscribeGoldenChipsBalanceType).append(", subscriptionTags=").append(subscriptionTags)
                .append(", [").append(super.toString()).append("]]");
        return builder.toString();
    }

}
