package com.bralevo.ums.common.types.responsiblegaming.response;

import java.util.List;

/**
 * One limit history entry. All values are strings, so dates and amounts keep whatever format the
 * source supplied.
 */
public class LimitHistoryEntryData {
    private String type;
    private String period;
    private String limit;
    private String startDate;
    private String endDate;
    /**
     * Starts null, and the setter stores the caller's list by reference.
     */
    private List<String> products;
    private String networkClass;

    /**
     * Gets the end date.
     *
     * @return the end date
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Gets the limit.
     *
     * @return the limit
     */
    public String getLimit() {
        return limit;
    }

    /**
     * Gets the network class.
     *
     * @return the network class
     */
    public String getNetworkClass() {
        return networkClass;
    }

    /**
     * Gets the period.
     *
     * @return the period
     */
    public String getPeriod() {
        return period;
    }

    /**
     * Gets the products.
     *
     * @return the products
     */
    public List<String> getProducts() {
        return products;
    }

    /**
     * Gets the start date.
     *
     * @return the start date
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Gets the type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the end date.
     *
     * @param endDate the new end date
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Sets the limit.
     *
     * @param limit the new limit
     */
    public void setLimit(String limit) {
        this.limit = limit;
    }

    /**
     * Sets the network class.
     *
     * @param networkClass the new network class
     */
    public void setNetworkClass(String networkClass) {
        this.networkClass = networkClass;
    }

    /**
     * Sets the period.
     *
     * @param period the new period
     */
    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Sets the products.
     *
     * @param products the new products
     */
    public void setProducts(List<String> products) {
        this.products = products;
    }

    /**
     * Sets the start date.
     *
     * @param startDate the new start date
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Sets the type.
     *
     * @param type the new type
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // All fields print in declaration order, and null fields print as "null".
        builder.append("LimitHistoryEntryData [type=");
        builder.append(type);
        builder.append(", period=");
        builder.append(period);
        builder.append(", limit=");
        builder.append(limit);
        builder.append(", startDate=");
        builder.append(startDate);
        builder.append(", endDate=");
        builder.append(endDate);
        builder.append(", products=");
        builder.append(products);
        builder.append(", networkClass=");
        builder.append(networkClass);
        builder.append("]");
        return builder.toString();
    }
}
