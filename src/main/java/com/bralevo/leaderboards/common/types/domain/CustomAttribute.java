/*
 * A marker info type that adds no fields beyond its serialVersionUID to IInfo.
 */
package com.bralevo.leaderboards.common.types.domain;

import com.bralevo.core.common.types.api.IInfo;

/**
 * Custom attribute attached to a leaderboard.
 */
public class CustomAttribute implements IInfo {
    private static final long serialVersionUID = 1L;
}
