/*
 * Groups LimitValueItem entries under one id; the list is stored and returned as the same
 * reference, and toString shows each item through the list's own toString, which calls
 * LimitValueItem.toString.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class LimitValue implements IData {
	private static final long serialVersionUID = 1L;
	private Long id;
	private List<LimitValueItem> limitData;

	public Long getId() {
		return this.id;
	}

	public List<LimitValueItem> getLimitData() {
		return this.limitData;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLimitData(List<LimitValueItem> limitData) {
		this.limitData = limitData;
	}

	public String toString() {
		return "LimitValue [id=" + this.id + ", limitData=" + this.limitData
				+ "]";
	}
}
