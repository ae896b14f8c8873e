/*
 * Two constants whose declaration order fixes the values their ordinal() returns.
 */
package com.bralevo.leaderboards.common.types.domain;

/**
 * Which games a leaderboard counts: all of them, or the selected gaming contexts.
 */
public enum GamingContextType {
    ALL_GAMING_CONTEXT,
    SELECTED_GAMING_CONTEXT
}
