/*
 * Carries the self-exclusion options for a player alongside the inherited correlation-id info.
 * These cover whether exclusion is allowed, cross-product mode, which bet types and whether
 * deposits can be disabled, the allowed periods and end types, a minimum end date, a panic-button
 * interval, and product names with per-product settings. Every value is boxed or a list and stays
 * null until its setter runs, so consumers must handle absence.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class UMSGWGetPlayerSelfExclusionInfo extends AbstractCorrelationIdInfo implements IInfo{

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed so that null can mean "not supplied", which is distinct from false.
	 */
	private Boolean allowed;
	/**
	 * Cross products mode
	 */
	private Boolean crossProduct;
	private List<String> disableBets;
	private Boolean disableDeposits;
	private List<String> endTypes;
	/**
	 * Held as text; no date parsing happens in this class.
	 */
	private String minEndDate;
	/**
	 * Boxed Integer with no unit stated here; it is null when not supplied, so unboxing it
	 * unchecked can throw.
	 */
	private Integer panicButtonInterval;
	private List<String> periods;
	/**
	 * Per-product details as ProductSettingData objects beside the plain names in products;
	 * nothing here keeps the two lists in step.
	 */
	private List<ProductSettingData> productSettings;
	private List<String> products;

	public Boolean getAllowed() {
		return allowed;
	}

	public Boolean getCrossProduct() {
		return crossProduct;
	}

	public List<String> getDisableBets() {
		return disableBets;
	}

	public Boolean getDisableDeposits() {
		return disableDeposits;
	}

	public List<String> getEndTypes() {
		return endTypes;
	}

	public String getMinEndDate() {
		return minEndDate;
	}

	public Integer getPanicButtonInterval() {
		return panicButtonInterval;
	}

	public List<String> getPeriods() {
		return periods;
	}

	public List<ProductSettingData> getProductSettings() {
		return productSettings;
	}

	public List<String> getProducts() {
		return products;
	}

	public void setAllowed(Boolean allowed) {
		this.allowed = allowed;
	}

	public void setCrossProduct(Boolean crossProduct) {
		this.crossProduct = crossProduct;
	}

	public void setDisableBets(List<String> disableBets) {
		this.disableBets = disableBets;
	}

	public void setDisableDeposits(Boolean disableDeposits) {
		this.disableDeposits = disableDeposits;
	}

	public void setEndTypes(List<String> endTypes) {
		this.endTypes = endTypes;
	}

	public void setMinEndDate(String minEndDate) {
		this.minEndDate = minEndDate;
	}

	public void setPanicButtonInterval(Integer panicButtonInterval) {
		this.panicButtonInterval = panicButtonInterval;
	}

	public void setPeriods(List<String> periods) {
		this.periods = periods;
	}

	public void setProductSettings(List<ProductSettingData> productSettings) {
		this.productSettings = productSettings;
	}

	public void setProducts(List<String> products) {
		this.products = products;
	}

	@Override
	public String toString() {
		// The field order here differs from the declaration order, and the parent's text comes
		// last in its own brackets.
		return "UMSGWGetPlayerSelfExclusionInfo [allowed="
				+ allowed + ", products=" + products
				+ ", disableBets=" + disableBets
				+ ", productSettings=" + productSettings
				+ ", periods=" + periods
				+ ", disableDeposits=" + disableDeposits
				+ ", panicButtonInterval=" + panicButtonInterval
				+ ", endTypes=" + endTypes
				+ ", crossProduct=" + crossProduct
				+ ", minEndDate=" + minEndDate
				+ ", [" + super.toString() + "]"
				+ "]";
	}

	/**
	 * A static accessor that returns the serialization id constant, which is 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
