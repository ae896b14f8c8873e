/*
 * Data holder implementing IData that declares no fields beyond its serialVersionUID.
 */
package com.bralevo.casino.common.types.game.common.requests;

import com.bralevo.core.common.types.api.IData;

/**
 * One custom parameter of GetUrls2RequestInfo.
 */
public class GetUrls2KeyValueData implements IData {
    private static final long serialVersionUID = 1L;
}
