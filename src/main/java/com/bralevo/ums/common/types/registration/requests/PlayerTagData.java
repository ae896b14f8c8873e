/*
 * IData class with no instance fields, only a fixed serialVersionUID of 1L.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.core.common.types.api.IData;

/**
 * A player tag sent to or received from the gateway.
 */
public class PlayerTagData implements IData {

	private static final long serialVersionUID = 1L;
}
