/*
 * IData class used in ISetPlayerTagsRequest's expected-values list; it declares no instance
 * fields.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.core.common.types.api.IData;

/**
 * One tag entry of a player, as removed or expected when tags are set.
 */
public class PlayerTagEntryData implements IData {

	private static final long serialVersionUID = 1L;
}
