/*
 * Wraps a single categories string as an info object; its getter and setter are final, so
 * subclasses cannot override them.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

public class GetGameCategoriesInfo implements IInfo {
	/**
	 * Held as one string, not a list; any structure inside it is left to callers.
	 */
	private String categories;

	/**
	 * @return the categories
	 */
	public final String getCategories() {
		return categories;
	}

	/**
	 * @param categories the categories to set
	 */
	public final void setCategories(String categories) {
		this.categories = categories;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		return "GetGameCategoriesInfo [categories=" + categories + "]";
	}
}
