package com.bralevo.ums.common.types.wallet.response;

/**
 * One product's amount in a yearly statistics list. The amount is a raw string and is never parsed
 * or checked here.
 */
public class ProductStatisticsData {
	private String amount;
	private String product;
	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}
	/**
	 * @return the product
	 */
	public String getProduct() {
		return product;
	}
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	/**
	 * @param product the product to set
	 */
	public void setProduct(String product) {
		this.product = product;
	}
	@Override
	public String toString() {
		return "ProductStatisticsData [product=" + product + ", amount=" + amount + "]";
	}
}
