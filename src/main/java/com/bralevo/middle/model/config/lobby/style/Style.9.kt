package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger
import kotlin.reflect.KCallable

// Each styled property resolves its own value first, then the value of the same property on the
// parent style, and finally a type default (0 for Int, false for Boolean, otherwise null).
open class Style : FilteredItem {
    @SerializedName("string:status_bar_mode")
    val statusBarMode: String? = null
        get() {
            // The property's own name is the key passed to getParentStyleValue, so renaming this
            // property changes which parent value is looked up.
            val callable: KCallable<*> = this::statusBarMode
            // A missing value comes from the parent style, then falls to "dark", so this getter
            // never returns null.
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: "dark"
        }

    @SerializedName("switch:switch_")
    val switchStyle: Style? = null
        get() {
            val callable: KCallable<*> = this::switchStyle
            // A nested style that is not set here or on the parent resolves to null, because the
            // qualified name of Style matches neither the Int nor the Boolean branch.
            return field ?: getParentStyleValue<Style?>(parentStyle, callable.name) ?: try {
                when (Style::class.qualifiedName) {
                    "kotlin.Int" -> 0 as Style
                    "kotlin.Boolean" -> false as Style
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("color:tab_bar_background")
    val tabBarBackgroundColor: String? = null
        get() {
            val callable: KCallable<*> = this::tabBarBackgroundColor
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                // "kotlin.String" matches neither branch, so an unresolved color ends as null and
                // neither cast runs.
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                // Any exception from the default branch is logged and yields null rather than
                // leaving the getter.
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("font:tab_bar_element_text")
    val tabBarFont: Style? = null
        get() {
            val callable: KCallable<*> = this::tabBarFont
            return field ?: getParentStyleValue<Style?>(parentStyle, callable.name) ?: try {
                when (Style::class.qualifiedName) {
                    "kotlin.Int" -> 0 as Style
                    "kotlin.Boolean" -> false as Style
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("size:tablet_height")
    val tabHeight: Int? = null
        get() {
            val callable: KCallable<*> = this::tabHeight
            return field ?: getParentStyleValue<Int?>(parentStyle, callable.name) ?: try {
                // Int::class.qualifiedName is "kotlin.Int", so an unresolved tablet height
                // defaults to 0 and never to null.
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

    @SerializedName("string:text_alignment")
    val textAlignment: Alignment? = null
        get() {
            val callable: KCallable<*> = this::textAlignment
            // The alignment is resolved from the parent by the name "textAlignment", and it ends
            // as null when neither style sets it.
            return field ?: getParentStyleValue<Alignment?>(parentStyle, callable.name) ?: try {
                when (Alignment::class.qualifiedName) {
                    "kotlin.Int" -> 0 as Alignment
                    "kotlin.Boolean" -> false as Alignment
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("color:text_background")
    val textBackground: String? = null
        get() {
            val callable: KCallable<*> = this::textBackground
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("string:text_bold_type")
    val textBoldsType: List<String>? = null
        get() {
            val callable: KCallable<*> = this::textBoldsType
            // List::class.qualifiedName is "kotlin.collections.List", so an unresolved bold type
            // list is null, not empty.
            return field ?: getParentStyleValue<List<String>?>(parentStyle, callable.name) ?: try {
                when (List::class.qualifiedName) {
                    "kotlin.Int" -> 0 as List<String>
                    "kotlin.Boolean" -> false as List<String>
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    // Falls back to the selected thumb color when no unselected color is resolved.
    @SerializedName("color:thumb_unselected_android")
    val switchBackgroundUnselectedColor: String? = null
        get() {
            val callable: KCallable<*> = this::switchBackgroundUnselectedColor
            // The parentheses make the selected color the last fallback, used only after this
            // property's own value, the parent's value and the default are all null.
            return (field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }) ?: switchBackgroundColor
        }

    @SerializedName("color:thumb_selected_android")
    val switchBackgroundColor: String? = null
        get() {
            // The key for the parent lookup is the property name, not the serialized name
            // "color:thumb_selected_android".
            val callable: KCallable<*> = this::switchBackgroundColor
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("color:tint_unselected")
    val switchColor: String? = null
        get() {
            val callable: KCallable<*> = this::switchColor
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("color:tint_selected")
    val switchColorTint: String? = null
        get() {
            val callable: KCallable<*> = this::switchColorTint
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    /**
     * This value is a plain var without a custom getter, so it has no parent fallback.
     */
    var sharedConfigStyle: Style? = null

    @SerializedName("color:text")
    val textColor: String? = null
        get() {
            val callable: KCallable<*> = this::textColor
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("string:text")
    val text: String? = null
        get() {
            val callable: KCallable<*> = this::text
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("color:text_hint")
    val textFieldHintColor: String? = null
        get() {
            val callable: KCallable<*> = this::textFieldHintColor
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("style:text_color")
    val textColors: MutableList<String>? = null
        get() {
            val callable: KCallable<*> = this::textColors
            // A list taken from the parent is returned as the same MutableList value, so changing
            // it here also changes what the parent's getter returns.
            return field ?: getParentStyleValue<MutableList<String>?>(parentStyle, callable.name) ?: try {
                when (MutableList::class.qualifiedName) {
                    "kotlin.Int" -> 0 as MutableList<String>
                    "kotlin.Boolean" -> false as MutableList<String>
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("color:status_bar")
    val statusBarColor: String? = null
        get() {
            val callable: KCallable<*> = this::statusBarColor
            return field ?: getParentStyleValue<String?>(parentStyle, callable.name) ?: try {
                when (String::class.qualifiedName) {
                    "kotlin.Int" -> 0 as String
                    "kotlin.Boolean" -> false as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }

    @SerializedName("size:shadow_radius")
    val shadowRadius: Int? = null
        get() {
            val callable: KCallable<*> = this::shadowRadius
            // Like tabHeight, an unresolved shadow radius ends as 0 because the Int branch
            // matches.
            return field ?: getParentStyleValue<Int?>(parentStyle, callable.name) ?: try {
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

    @SerializedName("size:shadow_opacity")
    val shadowOpacity: Float? = null
        get() {
            val callable: KCallable<*> = this::shadowOpacity
            // Float::class.qualifiedName is "kotlin.Float", so an unresolved opacity is null
            // rather than 0, unlike the Int sizes.
            return field ?: getParentStyleValue<Float?>(parentStyle, callable.name) ?: try {
                // The Int branch is never reached for Float, so the cast of 0 to Float never runs.
                when (Float::class.qualifiedName) {
                    "kotlin.Int" -> 0 as Float
                    "kotlin.Boolean" -> false as Float
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                null
            }
        }
}
