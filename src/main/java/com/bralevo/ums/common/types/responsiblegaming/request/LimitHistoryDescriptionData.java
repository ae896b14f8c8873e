/*
 * Describes one limit-history entry as a type, a period and a list of product names; it is the
 * element type of IGetPlayerLimitsHistoryRequest.getDescriptions.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import java.util.List;

public class LimitHistoryDescriptionData {

    private String period;
    private List<String> products;
    private String type;

    public String getPeriod() {
        return period;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getType() {
        return type;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists type first, then period and products, not the order the fields are declared in.
        return "LimitHistoryDescriptionData [type=" + type + ", period=" + period + ", products=" + products + "]";
    }

}
