package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger

// Each getter returns its own value when set, otherwise the value from the parent style,
// otherwise 0 for Int properties and false for Boolean properties.
open class Style : FilteredItem {

    @SerializedName("footer_content:content")
    var footerContent: OrderedJSONObject<Style> = OrderedJSONObject()
        get() {
            // The property name, not the serialized key, is passed up, so renaming this property
            // changes which parent value is looked up.
            val property = this::footerContent
            // Emptiness, not null, marks this value as unset, because the field starts as an empty
            // map and the getter never returns null.
            if (field.size() == 0) {
                val parentValue = getParentStyleValue<OrderedJSONObject<Style>?>(parentStyle, property.name)
                // A parent map is used only when it has entries, so an empty map on the parent
                // counts as unset, the same as an empty map here.
                if (parentValue != null && parentValue.size() > 0) {
                    return parentValue
                }
                try {
                    // The class name of OrderedJSONObject never equals "kotlin.Int" or
                    // "kotlin.Boolean", so neither branch runs and an empty own map with no
                    // non-empty parent map returns the empty field, not null.
                    when (OrderedJSONObject::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as OrderedJSONObject<Style>
                        "kotlin.Boolean" -> return false as OrderedJSONObject<Style>
                    }
                } catch (e: Exception) {
                    // The casts that could throw sit in branches that never match for this type,
                    // so in practice nothing reaches this handler. If a future type change makes a
                    // cast fail, the error is logged and the null or empty field is returned.
                    Logger.e(e.message)
                }
            }
            return field
        }
        /**
         * Only deserialization or reflection can fill this, so each instance keeps the values it
         * was parsed with.
         */
        private set

    @SerializedName("boolean:footer_enabled")
    var footerEnabled: Boolean? = null
        get() {
            val property = this::footerEnabled
            // A null field means the key was absent from the parsed data, and only then is the
            // parent consulted. An explicit false here overrides a true on the parent.
            if (field == null) {
                val parentValue = getParentStyleValue<Boolean?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    // Here the type is Boolean, so the false branch always matches and this getter
                    // never returns null, even with no value and no parent value.
                    when (Boolean::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as Boolean?
                        "kotlin.Boolean" -> return false
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    /**
     * This property has no getter override and is not nullable, so it never falls back to the
     * parent style. An absent key leaves it false whatever the parent holds.
     */
    @SerializedName("boolean:game_icon_with_bg")
    var gameIconWithBackground: Boolean = false
        private set

    /**
     * Like gameIconWithBackground, this takes no parent fallback and defaults to false.
     */
    @SerializedName("boolean:game_icon_with_name")
    var gameIconWithName: Boolean = false
        private set

    @SerializedName("string:game_management_style")
    var gameManagementStyle: String? = null
        get() {
            val property = this::gameManagementStyle
            if (field == null) {
                val parentValue = getParentStyleValue<String?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    // For String neither branch matches and the casts never run, so with no own or
                    // parent value this getter returns null. The header's 0-or-false default does
                    // not apply to String properties.
                    when (String::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as String?
                        "kotlin.Boolean" -> return false as String?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName("string:game_tile_style")
    var gameTileStyle: String? = null
        get() {
            val property = this::gameTileStyle
            if (field == null) {
                val parentValue = getParentStyleValue<String?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    when (String::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as String?
                        "kotlin.Boolean" -> return false as String?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName("size:generic")
    var genericSize: Int? = null
        get() {
            val property = this::genericSize
            if (field == null) {
                val parentValue = getParentStyleValue<Int?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    // The Int branch always matches, so an unset size with no parent value reads
                    // as 0 rather than null. Callers cannot tell an unset size from an explicit 0.
                    when (Int::class.qualifiedName) {
                        "kotlin.Int" -> return 0
                        "kotlin.Boolean" -> return false as Int?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName("lobbycommongradient:gradient")
    var gradient: MutableList<GradientItemStyle>? = null
        get() {
            val property = this::gradient
            if (field == null) {
                val parentValue = getParentStyleValue<MutableList<GradientItemStyle>?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    // MutableList never matches either branch, so an unset gradient list with no
                    // parent value stays null. Unlike footerContent, an empty list parsed here
                    // counts as set and blocks the parent value.
                    when (MutableList::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as MutableList<GradientItemStyle>?
                        "kotlin.Boolean" -> return false as MutableList<GradientItemStyle>?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    /**
     * Either JSON key fills this property. The getter falls back to the parent only when both keys
     * were absent.
     */
    @SerializedName(value = "style:gradient", alternate = ["gradient_complex:gradient"])
    var gradientStyle: GradientStyle? = null
        get() {
            val property = this::gradientStyle
            if (field == null) {
                val parentValue = getParentStyleValue<GradientStyle?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    // GradientStyle matches neither branch, so the result is null when neither
                    // this style nor its parent supplies a value.
                    when (GradientStyle::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as GradientStyle?
                        "kotlin.Boolean" -> return false as GradientStyle?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName("gradient_complex:gradient_disabled")
    var gradientStyleDisabled: GradientStyle? = null
        get() {
            val property = this::gradientStyleDisabled
            if (field == null) {
                val parentValue = getParentStyleValue<GradientStyle?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    when (GradientStyle::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as GradientStyle?
                        "kotlin.Boolean" -> return false as GradientStyle?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    /**
     * Both keys map to this property. The value is nullable and checked for null, not for
     * emptiness, so an empty map from either key hides the parent's map.
     */
    @SerializedName(value = "lobbylayoutgradien:gradient_button_styles", alternate = ["gradient_colors_content:gradient_button_styles"])
    var gradientStyleList: OrderedJSONObject<GradientStyle>? = null
        get() {
            val property = this::gradientStyleList
            if (field == null) {
                val parentValue = getParentStyleValue<OrderedJSONObject<GradientStyle>?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    // Neither branch can match for OrderedJSONObject, so an unset value with no
                    // parent value returns null.
                    when (OrderedJSONObject::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as OrderedJSONObject<GradientStyle>?
                        "kotlin.Boolean" -> return false as OrderedJSONObject<GradientStyle>?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName(value = "style:gradient_pressed", alternate = ["gradient_complex:gradient_pressed"])
    var gradientStylePressed: GradientStyle? = null
        get() {
            val property = this::gradientStylePressed
            if (field == null) {
                val parentValue = getParentStyleValue<GradientStyle?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    when (GradientStyle::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as GradientStyle?
                        "kotlin.Boolean" -> return false as GradientStyle?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName(value = "style:gradient_selected", alternate = ["gradient_complex:gradient_selected"])
    var gradientStyleSelected: GradientStyle? = null
        get() {
            val property = this::gradientStyleSelected
            if (field == null) {
                val parentValue = getParentStyleValue<GradientStyle?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    when (GradientStyle::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as GradientStyle?
                        "kotlin.Boolean" -> return false as GradientStyle?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName("string:grid_game_tile_style")
    var gridGameTileStyle: String? = null
        get() {
            val property = this::gridGameTileStyle
            if (field == null) {
                val parentValue = getParentStyleValue<String?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    when (String::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as String?
                        "kotlin.Boolean" -> return false as String?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    /**
     * This key has no type prefix, unlike its neighbours. The getter still falls back to the
     * parent when the key is absent.
     */
    @SerializedName("grid_style")
    var gridStyle: String? = null
        get() {
            val property = this::gridStyle
            if (field == null) {
                val parentValue = getParentStyleValue<String?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    when (String::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as String?
                        "kotlin.Boolean" -> return false as String?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName("lobbycomponents:header")
    var headerSectionList: MutableList<Section>? = null
        get() {
            val property = this::headerSectionList
            // A parsed empty list is non-null, so it is returned as is and the parent's header
            // sections are not used.
            if (field == null) {
                val parentValue = getParentStyleValue<MutableList<Section>?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    when (MutableList::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as MutableList<Section>?
                        "kotlin.Boolean" -> return false as MutableList<Section>?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName("size:height")
    var height: Int? = null
        get() {
            val property = this::height
            if (field == null) {
                val parentValue = getParentStyleValue<Int?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    // As with genericSize, an absent height with no parent value reads as 0.
                    when (Int::class.qualifiedName) {
                        "kotlin.Int" -> return 0
                        "kotlin.Boolean" -> return false as Int?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    @SerializedName("string:icon_active")
    var iconActive: String? = null
        get() {
            val property = this::iconActive
            if (field == null) {
                val parentValue = getParentStyleValue<String?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    when (String::class.qualifiedName) {
                        "kotlin.Int" -> return 0 as String?
                        "kotlin.Boolean" -> return false as String?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set

    /**
     * With no SerializedName, this property is read from a key equal to its own name, not a
     * prefixed key like the others.
     */
    var iconHeight: Int? = null
        get() {
            val property = this::iconHeight
            if (field == null) {
                val parentValue = getParentStyleValue<Int?>(parentStyle, property.name)
                if (parentValue != null) {
                    return parentValue
                }
                try {
                    // An unset icon height with no parent value reads as 0.
                    when (Int::class.qualifiedName) {
                        "kotlin.Int" -> return 0
                        "kotlin.Boolean" -> return false as Int?
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
            return field
        }
        private set
}
