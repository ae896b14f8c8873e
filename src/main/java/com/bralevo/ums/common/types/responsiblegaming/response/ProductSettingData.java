/*
 * Records one player setting for a product as strings: a start date, an end date with its end
 * type, the earliest allowed end date, and the actions the player may take. Values go in through
 * the setters and come out through the getters unchanged. No relation between startDate, endDate
 * and minEndDate is enforced here.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

/**
 *
 * <pre>
 * Contains information on a product setting for a player
 *
 * </pre>
 */
public class ProductSettingData implements IData {

    private static final long serialVersionUID = 1L;

    private String startDate;
    private String endDate;
    private String endType;
    private String product;
    /**
     * The list reference is stored as given. An empty list and a null value stay distinct, and
     * this class gives no meaning to either.
     */
    private List<String> allowedActions;
    /**
     * Held apart from endDate, and nothing here stops endDate from being earlier than minEndDate.
     */
    private String minEndDate;

    public List<String> getAllowedActions() {
        return allowedActions;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndType() {
        return endType;
    }

    public String getMinEndDate() {
        return minEndDate;
    }

    public String getProduct() {
        return product;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAllowedActions(final List<String> allowedActions) {
        this.allowedActions = allowedActions;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public void setEndType(final String endType) {
        this.endType = endType;
    }

    public void setMinEndDate(final String minEndDate) {
        this.minEndDate = minEndDate;
    }

    public void setProduct(final String product) {
        this.product = product;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ProductSettingData [startDate=");
        builder.append(startDate);
        builder.append(", endDate=");
        builder.append(endDate);
        builder.append(", endType=");
        builder.append(endType);
        builder.append(", product=");
        builder.append(product);
        builder.append(", allowedActions=");
        builder.append(allowedActions);
        builder.append(", minEndDate=");
        builder.append(minEndDate);
        builder.append("]");
        return builder.toString();
    }

}
