/*
 * Names a limit group by type and the products in it, as a mutable bean with no checks whose
 * products list is shared with whoever sets or reads it.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class LimitGroupData implements IData {
	private static final long serialVersionUID = 1L;
	private String type;
	private List<String> products;

	public List<String> getProducts() {
		return this.products;
	}

	public String getType() {
		return this.type;
	}

	public void setProducts(List<String> products) {
		this.products = products;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String toString() {
		return "LimitGroupData [type=" + this.type + ", products="
				+ this.products + "]";
	}
}
