package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger

// Each getter returns its own value, else the parent style's value,
// else a default for the property type (0 for Int, otherwise null).
open class Style :FilteredItem {

    /**
     * Not annotated, so it is read under the field name itself. Its getter returns only this
     * style's value and never falls back to the parent.
     */
    private var basicAttributes: Map<String,String>? = null

    /**
     * The JSON keys use a "type:name" form and differ from the field names. Renaming a field
     * leaves parsing unchanged but changes the name passed to the parent lookup.
     */
    @SerializedName("colors:button_color")
    private var buttonColors: OrderedJSONObject<String>? = null
    @SerializedName("style:border")
    private var buttonBorderColors: List<String>? = null
    @SerializedName("color:background")
    private var backgroundColor: String? = null
    @SerializedName("color:background_alpha")
    private var backgroundColorAlpha: String? = null
    /**
     * Either key fills this field. If a document carries both, the one read last wins.
     */
    @SerializedName(value = "color:background_pressed", alternate = arrayOf("color:background_highlighted") )
    private var backgroundPressedColor: String? = null
    @SerializedName("string:background_image_landscape")
    private var backgroundImageLandscape: String? = null
    @SerializedName("color:border")
    private var borderColor: String? = null
    /**
     * This is the only Int property. Its getter is the only one whose final default is 0 rather
     * than null.
     */
    @SerializedName("size:border")
    private var borderSize: Int? = null
    @SerializedName("color:border_pressed")
    private var buttonBorderPressedColor: String? = null
    @SerializedName("color:border_highlight")
    private var borderHighlightColor: String? = null
    @SerializedName("color:background_submenu")
    private var backgroundColorSubmenu: String? = null
    @SerializedName("string:background_image_portrait")
    private var backgroundImagePortrait: String? = null
    @SerializedName("color:background_description")
    private var background_description_color: String? = null
    @SerializedName("color:background_disabled")
    private var buttonColorDisabled: String? = null
    @SerializedName("color:text_disabled")
    private var buttonFontColorDisabled: String? = null
    @SerializedName("color:background_activated")
    private var backgroundActivatedColor: String? = null
    @SerializedName("color:background_activated_alpha")
    private var backgroundActivatedColorAlpha: String? = null

    /**
     * The parent is not consulted here, unlike every getter below.
     */
    fun getBasicAttributes(): Map<String,String>? = basicAttributes

    /**
     * The order is this style's own value, then the parent's value looked up by the property's
     * name, then the type default. A value set here therefore hides the parent's value even if the
     * parent's is preferred.
     */
    fun getButtonColors(): OrderedJSONObject<String>? = buttonColors.let{ bc->
        return@let bc ?: getParentStyleValue<OrderedJSONObject<String>>(getParentStyle(), this::buttonColors.name) ?: try{
            // The qualified name is fixed for each getter, so this branch always takes the same
            // case. For OrderedJSONObject it falls to else, and the result is null.
            when (OrderedJSONObject::class.qualifiedName) {"kotlin.Int" -> 0 as OrderedJSONObject<String>
                "kotlin.Boolean"-> false as OrderedJSONObject<String>
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    /**
     * This works the same way for a list. Without an own or parent value it returns null, never an
     * empty list.
     */
    fun getButtonBorderColors(): List<String>? = buttonBorderColors.let{ bbc->
        return@let bbc ?: getParentStyleValue<List<String>>(getParentStyle(), this::buttonBorderColors.name) ?: try{
            // List is not "kotlin.Int" or "kotlin.Boolean", so this always yields null.
            when (List::class.qualifiedName) {"kotlin.Int" -> 0 as MutableList<String>
                "kotlin.Boolean"-> false as MutableList<String>
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    /**
     * This is the same fallback for a String property. String matches neither case, so the last
     * step gives null. The same holds for every String getter below.
     */
    fun getBackgroundColor(): String? = backgroundColor.let{ bc->
        return@let bc ?: getParentStyleValue<String>(getParentStyle(), this::backgroundColor.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getBackgroundColorAlpha(): String? = backgroundColorAlpha.let{ bca->
        return@let bca ?: getParentStyleValue<String>(getParentStyle(), this::backgroundColorAlpha.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getBackgroundPressedColor(): String? = backgroundPressedColor.let{ bpc->
        return@let bpc ?: getParentStyleValue<String>(getParentStyle(), this::backgroundPressedColor.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getBackgroundImageLandscape(): String? = backgroundImageLandscape.let{ bil->
        return@let bil ?: getParentStyleValue<String>(getParentStyle(), this::backgroundImageLandscape.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getBackgroundImagePortrait(): String? = backgroundImagePortrait.let{ bip->
        return@let bip ?: getParentStyleValue<String>(getParentStyle(), this::backgroundImagePortrait.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getBorderColor(): String? = borderColor.let{ bc->
        return@let bc ?: getParentStyleValue<String>(getParentStyle(), this::borderColor.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    /**
     * The result is null only if the default step throws. Otherwise a missing size resolves to 0,
     * so the caller can't tell 0 from "unset".
     */
    fun getBorderSize(): Int? = borderSize.let{ bs->
        return@let bs ?: getParentStyleValue<Int>(getParentStyle(), this::borderSize.name) ?: try{
            // Int::class.qualifiedName is "kotlin.Int", so this branch returns 0.
            when (Int::class.qualifiedName) {"kotlin.Int" -> 0 as Int
                "kotlin.Boolean"-> false as Int
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getButtonBorderPressedColor(): String? = buttonBorderPressedColor.let{ bbpc->
        return@let bbpc ?: getParentStyleValue<String>(getParentStyle(), this::buttonBorderPressedColor.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getBorderHighlightColor(): String? = borderHighlightColor.let{ bhc->
        return@let bhc ?: getParentStyleValue<String>(getParentStyle(), this::borderHighlightColor.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getBackgroundColorSubmenu(): String? = backgroundColorSubmenu.let{ bcs->
        return@let bcs ?: getParentStyleValue<String>(getParentStyle(), this::backgroundColorSubmenu.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    /**
     * The lookup name is the underscored field name as written, so a parent must hold a field of
     * that exact name.
     */
    fun getBackground_description_color(): String? = background_description_color.let{ bdc->
        return@let bdc ?: getParentStyleValue<String>(getParentStyle(), this::background_description_color.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getButtonColorDisabled(): String? = buttonColorDisabled.let{ bcd->
        return@let bcd ?: getParentStyleValue<String>(getParentStyle(), this::buttonColorDisabled.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    fun getButtonFontColorDisabled(): String? = buttonFontColorDisabled.let{ bfc->
        return@let bfc ?: getParentStyleValue<String>(getParentStyle(), this::buttonFontColorDisabled.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    /**
     * The activated color and its alpha are separate keys and resolve independently. One may come
     * from this style and the other from the parent.
     */
    fun getBackgroundActivatedColor(): String? = backgroundActivatedColor.let{ b->
        return@let b ?: getParentStyleValue<String>(getParentStyle(), this::backgroundActivatedColor.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

    /**
     * The alpha is kept as a String, as with backgroundColorAlpha, and is not parsed here.
     */
    fun getBackgroundActivatedColorAlpha(): String? = backgroundActivatedColorAlpha.let{ b->
        return@let b ?: getParentStyleValue<String>(getParentStyle(), this::backgroundActivatedColorAlpha.name) ?: try{
            when (String::class.qualifiedName) {"kotlin.Int" -> 0 as String
                "kotlin.Boolean"-> false as String
                else -> null
            }
        }catch (e:Exception){Logger.e(e.message); null}
    }

}
