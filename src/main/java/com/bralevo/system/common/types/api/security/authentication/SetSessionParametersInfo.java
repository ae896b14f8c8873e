/*
 * Adds no fields of its own, so all of its state comes from AbstractCorrelationIdInfo, under a
 * distinct IInfo type.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetSessionParametersInfo extends AbstractCorrelationIdInfo implements IInfo {

	/**
	 * Instantiates a new SetSessionParametersInfo
	 */
	public SetSessionParametersInfo() {
	}

	@Override
	public String toString() {
		// Wraps the superclass's text in this class's label.
		return "SetSessionParametersInfo [" +  super.toString() + "]";
	}
}
