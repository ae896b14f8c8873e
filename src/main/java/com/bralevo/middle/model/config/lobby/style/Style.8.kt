package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.SearchScreenType
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger

/**
 * Every getter resolves its value in the same order: own field, then the parent style, then a
 * typed default. Keep that order so a child style only overrides what it sets itself.
 */
open class Style : FilteredItem {
    /**
     * Each key carries a type prefix such as "string:", "color:" or "size:". Gson maps only the
     * exact key, so renaming the Kotlin field alone does not change what is read.
     */
    @SerializedName("string:right_top_background_image")
    private var rightTopBackgroundImage: String? = null

    @SerializedName("color:search_field_background")
    private var searchFieldBackgroundColor: String? = null

    @SerializedName("color:search_result_counter")
    private var searchResultCounterColor: String? = null

    /**
     * Gson turns the JSON object's string keys into Int keys here. A key that is not a number
     * fails the whole parse rather than being skipped.
     */
    @SerializedName("seek_values_map")
    private var seekValuesMap: Map<Int, String>? = null

    @SerializedName("color:thumb")
    private var seekBarThumbColor: String? = null

    @SerializedName("color:thumb_disabled")
    private var seekBarThumbDisabledColor: String? = null

    @SerializedName("color:seekbar_progress")
    private var seekBarProgressColor: String? = null

    /**
     * Gson accepts either the "progress_" key or the shorter alternate. If a document holds both,
     * the one read last fills the field.
     */
    @SerializedName(value = "color:progress_outer_circle", alternate = arrayOf("color:outer_circle"))
    private var progressOuterCircleColor: String? = null

    /**
     * Same alternate-key rule as the outer circle color: either name fills this field.
     */
    @SerializedName(value = "color:progress_inner_circle", alternate = arrayOf("color:inner_circle"))
    private var progressInnerCircleColor: String? = null

    @SerializedName("string:progress_play_image")
    private var progressPlayImageUrl: String? = null

    /**
     * Scroll time stays the raw string from the config; turning it into a number is left to the
     * caller.
     */
    @SerializedName("size:scroll_time")
    private var scrollTime: String? = null

    @SerializedName("color:selected_tab_indicator")
    private var selectedTabIndicatorColor: String? = null

    @SerializedName("color:selected_tab_bar_element")
    private var selectedTabBarElementColor: String? = null

    @SerializedName("string:search_screen_type")
    private var searchScreenType: String? = null

    /**
     * These offsets are the only Int properties, so their getters fall back to 0 instead of null
     * when neither this style nor its parent sets them.
     */
    @SerializedName("size:shadow_offset_x")
    private var shadowOffsetX: Int? = null

    @SerializedName("size:shadow_offset_y")
    private var shadowOffsetY: Int? = null

    @SerializedName("color:shadow_color")
    private var shadowColor: String? = null

    // Each getter returns the own value, else the parent style's value,
    // else the default of the property's type (0 for Int, false for Boolean, otherwise null).
    fun getProgressInnerCircleColor(): String? =
        progressInnerCircleColor
            ?: getParentStyleValue<String>(getParentStyle(), ::progressInnerCircleColor.name)
            ?: try {
                // String::class.qualifiedName is always "kotlin.String", so this when ends in the
                // else branch and the getter returns null once own and parent values are both
                // absent. The same holds for every String getter below.
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                // The catch only logs and returns null, so a failed default reads the same as an
                // unset value to the caller.
                Logger.e(e.message)
                null
            }

    fun getProgressOuterCircleColor(): String? =
        progressOuterCircleColor
            ?: getParentStyleValue<String>(getParentStyle(), ::progressOuterCircleColor.name)
            ?: try {
                // Falls to null here, as in the other String getters.
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getProgressPlayImageUrl(): String? =
        progressPlayImageUrl
            ?: getParentStyleValue<String>(getParentStyle(), ::progressPlayImageUrl.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getRightTopBackgroundImage(): String? =
        rightTopBackgroundImage
            ?: getParentStyleValue<String>(getParentStyle(), ::rightTopBackgroundImage.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getScrollTime(): String? =
        scrollTime
            ?: getParentStyleValue<String>(getParentStyle(), ::scrollTime.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getSearchFieldBackgroundColor(): String? =
        searchFieldBackgroundColor
            ?: getParentStyleValue<String>(getParentStyle(), ::searchFieldBackgroundColor.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getSearchResultCounterColor(): String? =
        searchResultCounterColor
            ?: getParentStyleValue<String>(getParentStyle(), ::searchResultCounterColor.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    @SearchScreenType
    fun getSearchScreenType(): String? =
        searchScreenType
            ?: getParentStyleValue<String>(getParentStyle(), ::searchScreenType.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getSeekBarProgressColor(): String? =
        seekBarProgressColor
            ?: getParentStyleValue<String>(getParentStyle(), ::seekBarProgressColor.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getSeekBarThumbColor(): String? =
        seekBarThumbColor
            ?: getParentStyleValue<String>(getParentStyle(), ::seekBarThumbColor.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getSeekBarThumbDisabledColor(): String? =
        seekBarThumbDisabledColor
            ?: getParentStyleValue<String>(getParentStyle(), ::seekBarThumbDisabledColor.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    /**
     * The unchecked casts belong to the Int and Boolean branches, which this type never reaches.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSeekValuesMap(): Map<Int, String>? =
        seekValuesMap
            ?: getParentStyleValue<Map<Int, String>>(getParentStyle(), ::seekValuesMap.name)
            ?: try {
                // Map::class.qualifiedName is "kotlin.collections.Map", so an unset map resolves
                // to null, not an empty map. Callers must handle null.
                when (Map::class.qualifiedName) {
                    "kotlin.Int" -> 0 as Map<Int, String>
                    "kotlin.Boolean" -> false as Map<Int, String>
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getSelectedTabBarElementColor(): String? =
        selectedTabBarElementColor
            ?: getParentStyleValue<String>(getParentStyle(), ::selectedTabBarElementColor.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getSelectedTabIndicatorColor(): String? =
        selectedTabIndicatorColor
            ?: getParentStyleValue<String>(getParentStyle(), ::selectedTabIndicatorColor.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getShadowColor(): String? =
        shadowColor
            ?: getParentStyleValue<String>(getParentStyle(), ::shadowColor.name)
            ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getShadowOffsetX(): Int? =
        shadowOffsetX
            ?: getParentStyleValue<Int>(getParentStyle(), ::shadowOffsetX.name)
            ?: try {
                // Int::class.qualifiedName is "kotlin.Int", so the first branch always matches.
                // For example, with no own value and no parent value, the getter returns 0. The
                // result is therefore never null, even though the return type allows it.
                when (Int::class.qualifiedName) {
                    "kotlin.Int" -> 0
                    "kotlin.Boolean" -> false as Int
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }

    fun getShadowOffsetY(): Int? =
        shadowOffsetY
            ?: getParentStyleValue<Int>(getParentStyle(), ::shadowOffsetY.name)
            ?: try {
                // Same as the X offset: an unset Y offset resolves to 0.
                when (Int::class.qualifiedName) {
                    "kotlin.Int" -> 0
                    "kotlin.Boolean" -> false as Int
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
}
