/*
 * Holds one limit change as an amount string, a time period string and the product names it
 * applies to; it has the same two strings as DepositLimit and adds the product list.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import java.util.List;

public class PlayerRgProductLimitChangePojo {

    private String amount;

    private String timePeriod;

    private List<String> products;

    public PlayerRgProductLimitChangePojo() {
    }

    /**
     * Stores the given list reference directly, so later changes to the caller's list show up
     * here.
     */
    public PlayerRgProductLimitChangePojo(String amount, String timePeriod, List<String> products) {
        this.amount = amount;
        this.timePeriod = timePeriod;
        this.products = products;
    }

    public String getAmount() {
        return amount;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public String toString() {
        return "PlayerRgProductLimitChangePojo [amount=" + amount + ", timePeriod=" + timePeriod + ", products="
               + products + "]";
    }

}
