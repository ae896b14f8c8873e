/*
 * A Section carrying a promotion id, which Gson reads through a field-targeted
 * "string:promotion_id" annotation.
 */
package com.bralevo.middle.model.config.lobby

import com.google.gson.annotations.SerializedName

class PromotionsSection(@field:SerializedName("string:promotion_id") val promotionId: String) :
    Section()
