/*
 * One node of the footer tree read from JSON, with its type, id, text, image, action, action data
 * and filter. Its content list holds child FooterItems, so the same shape nests recursively.
 */
package com.bralevo.middle.model.config.lobby.footer

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.menu.ActionData
import com.bralevo.unified.commons.model.filter.Filter

class FooterItem(
    @FooterItemType
    @SerializedName("type")
    val type: String,
    @SerializedName("element_id")
    val id: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("action")
    val action: Action,
    @SerializedName("action_data")
    val actionData: ActionData,
    @SerializedName("filter")
    val filter: Filter,
    @SerializedName("content")
    val childrenList: List<FooterItem>
)
