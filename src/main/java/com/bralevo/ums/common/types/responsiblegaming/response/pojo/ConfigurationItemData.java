/*
 * Abstract IData base with no fields, so it cannot be instantiated directly and only serves
 * subclasses.
 */
package com.bralevo.ums.common.types.responsiblegaming.response.pojo;

import com.bralevo.core.common.types.api.IData;

/**
 * Common parent of the per-limit configuration items of the responsible gaming configuration.
 */
public abstract class ConfigurationItemData implements IData {

	private static final long serialVersionUID = 1L;
}
