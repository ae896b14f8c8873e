/*
 * Describes a limit by id, type, period and the list of products it covers, as a mutable bean
 * whose list is stored and returned by reference.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class LimitDescription implements IData {
	private static final long serialVersionUID = 1L;
	/**
	 * A boxed Long, so an unset id is null; no equals or hashCode is defined, so two instances
	 * compare by identity, not by id.
	 */
	private Long id;
	private String type;
	private String period;
	private List<String> products;

	public Long getId() {
		return this.id;
	}

	public String getPeriod() {
		return this.period;
	}

	public List<String> getProducts() {
		return this.products;
	}

	public String getType() {
		return this.type;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String toString() {
		return "LimitDescription [id=" + this.id + ", type=" + this.type
				+ ", period="
				+ this.period + ", products=" + this.products + "]";
	}
}
