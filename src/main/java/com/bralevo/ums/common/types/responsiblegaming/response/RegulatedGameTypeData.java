/*
 * IData class declaring only a serialVersionUID of 1L and no instance fields.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

/**
 * A regulated game type a player can be excluded from.
 */
public class RegulatedGameTypeData implements IData {

	private static final long serialVersionUID = 1L;
}
