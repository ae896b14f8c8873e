/*
 * Field-less IData type used as the element of the session parameter mapping list.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.core.common.types.api.IData;

/**
 * One string key and value entry of a UMS request or action parameter list.
 */
public class UMSStringKeyValuePair implements IData {

	private static final long serialVersionUID = 1L;
}
