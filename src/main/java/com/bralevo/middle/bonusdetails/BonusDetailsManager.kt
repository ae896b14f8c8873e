/*
 * Turns a pipe-delimited dialog id into the game codes of a bonus by passing its second segment to
 * UmsService.requestBonusDetails and suspending on the resulting Single. Codes from the fsb, gcb
 * and gsb specific infos are joined in that order, and null or empty groups are skipped.
 */
package com.bralevo.middle.bonusdetails

import com.bralevo.middle.ums.UmsService
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

class BonusDetailsManager(
    private val umsService: UmsService
) {
    companion object {
        /**
         * The pipe is escaped because the string goes through toRegex, where a bare pipe would be
         * a regex alternation.
         */
        private const val SPLIT_DIALOG_ID = "\\|"
        private const val REMOTE_ID_POSITION = 1
    }

    /**
     * Throws on a null or blank id, while an id without a pipe, such as "abc", returns an empty
     * list and sends no request.
     */
    suspend fun requestBonusDetailsGameCodes(dialogId: String?): List<String> {
        if (dialogId == null || dialogId.isBlank()) {
            throw Exception("Invalid bonus remote id")
        }

        val splitStr = dialogId.split(SPLIT_DIALOG_ID.toRegex())
        return if (splitStr.size > 1) {
            // For "x|42|y" the split is [x, 42, y], so only "42" is requested and the other
            // segments are ignored.
            umsService.requestBonusDetails(splitStr[REMOTE_ID_POSITION])
                .flatMap { bonusDetailResponse ->
                    if (bonusDetailResponse.data != null) {
                        val bonusDetailsInfo = bonusDetailResponse.data
                        val gameCodesList = mutableListOf<String>()

                        val fsbBonusSpecificInfo = bonusDetailsInfo.fsbBonusSpecificInfo
                        if (fsbBonusSpecificInfo != null && fsbBonusSpecificInfo.gameCodes != null
                            && fsbBonusSpecificInfo.gameCodes.isNotEmpty()) {
                            gameCodesList.addAll(fsbBonusSpecificInfo.gameCodes)
                        }

                        val gcbBonusSpecificInfo = bonusDetailsInfo.gcbBonusSpecificInfo
                        if (gcbBonusSpecificInfo != null && gcbBonusSpecificInfo.gameCodes != null
                            && gcbBonusSpecificInfo.gameCodes.isNotEmpty()) {
                            gameCodesList.addAll(gcbBonusSpecificInfo.gameCodes)
                        }

                        val gsbBonusSpecificInfo = bonusDetailsInfo.gsbBonusSpecificInfo
                        if (gsbBonusSpecificInfo != null && gsbBonusSpecificInfo.gameCodes != null
                            && gsbBonusSpecificInfo.gameCodes.isNotEmpty()) {
                            gameCodesList.addAll(gsbBonusSpecificInfo.gameCodes)
                        }

                        Single.just(gameCodesList)
                    } else {
                        // A response without data gives an empty list instead of an error.
                        Single.just(arrayListOf<String>())
                    }
                }.await()
        } else {
            arrayListOf()
        }
    }
}
