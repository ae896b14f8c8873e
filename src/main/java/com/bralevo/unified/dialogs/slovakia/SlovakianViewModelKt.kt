/*
 * Holds constants for times truncated to the hour, and for total bet, win, SB and casino keys.
 */
package com.bralevo.unified.dialogs.slovakia

private const val pattern = "yyyy-MM-dd HH:00:00"
private const val TOTAL_BET = "totalbets"
private const val TOTAL_WIN = "totalwins"
private const val SB = "SB"
private const val CASINO = "Casino"
