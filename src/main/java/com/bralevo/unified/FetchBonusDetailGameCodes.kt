/*
 * Suspends while asking the bonus-details manager for the game codes of the given dialog id.
 */
package com.bralevo.unified

import com.bralevo.middle.bonusdetails.BonusDetailsManager

internal suspend fun BonusDetailsManager.fetchBonusDetailGameCodes(dialogId: String) = requestBonusDetailsGameCodes(dialogId)
