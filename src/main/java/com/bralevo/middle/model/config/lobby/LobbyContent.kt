/*
 * Holds the lobby layout that Gson fills from three keyed JSON parts: header sections, navigation
 * styles and the main home sections. The getters turn these into lists and mostly assume each part
 * is present. findFixedCategoriesSection looks for an inline menu section, first among the header
 * sections and then among the main ones, and fixedCategoriesBar reports whether one was found. A
 * companion registry maps section ids to Section subclasses, and resolveSectionClass uses it to
 * pick which class a section id needs, with plain Section as the fallback. The companion also
 * holds the id and type strings that name JSON elements.
 */
package com.bralevo.middle.model.config.lobby

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.style.NavigationStyle
import com.bralevo.unified.commons.model.OrderedJSONObject

class LobbyContent {

    /**
     * Throws NullPointerException when the "home_sections:main" key was absent, because
     * sectionsContent then stays null.
     */
    val sections: List<Section>
        get() = sectionsContent!!.orderedContent

    /**
     * The first match wins, and header sections are searched before main sections. The type test
     * ignores case, so "Menu" and "MENU" both match MENU_TYPE, and the section must also be
     * inline. Null only comes back when neither part has such a section.
     */
    fun findFixedCategoriesSection(): Section? {
        // The safe call does not prevent a crash: if headerSections or its sections map is null,
        // the !! throws. Null header entries are dropped before testing.
        for (section in headerSections?.sections!!.values.filterNotNull()) {
            if (MENU_TYPE.equals(section.type, true) && section.isInline) {
                return section;
            }
        }

        // Reached only when no header section matched, and it throws if the main sections part was
        // missing.
        for (section in sectionsContent?.orderedContent!!) {
            if (MENU_TYPE.equals(section.type, true) && section.isInline) {
                return section;
            }
        }

        return null;
    }

    /**
     * Has the same failure cases as findFixedCategoriesSection, because it calls it and checks the
     * result for null.
     */
    fun fixedCategoriesBar(): Boolean {
        return findFixedCategoriesSection() != null
    }

    /**
     * Unlike sections, this returns the parsed object as is and yields null rather than throwing
     * when the part is absent.
     */
    val sectionsObject: OrderedJSONObject<Section>?
        get() {
            return sectionsContent
        }

    /**
     * Returns a new ArrayList holding only the non-null header values, so callers can change it
     * without touching the parsed map. It throws if the header part or its map is missing.
     */
    val header: List<Section>
        get() {
            return ArrayList(headerSections!!.sections!!.values.filterNotNull())
        }

    val navigation: List<NavigationStyle>
        get() {
            return navigationContent!!.orderedContent
        }

    /**
     * Gson sets these by reflection from the keys below, and any key missing from the JSON leaves
     * its field null.
     */
    @SerializedName("navigation_header_content:header")
    private var headerSections: HeaderSections? = null

    @SerializedName("navigation_bar_content:navigation")
    private var navigationContent: OrderedJSONObject<NavigationStyle>? = null

    @SerializedName("home_sections:main")
    private var sectionsContent: OrderedJSONObject<Section>? = null

    companion object {
        /**
         * The key type is nullable, so a null sectionId can be looked up and simply finds no
         * class.
         */
        private val sectionsClasses: HashMap<String?, Class<out Section>> = HashMap()

        /**
         * Several ids share one class. Ids not put here, such as CATEGORIES_MENU_LAYOUT or
         * MAIN_SECTION_ID, resolve to the base Section.
         */
        init {
            sectionsClasses[CATEGORIES_MENU_LAYOUT_2_TYPE_1] = CategoriesSection::class.java
            sectionsClasses[CATEGORIES_MENU_LAYOUT_2_TYPE_2] = CategoriesSection::class.java
            sectionsClasses[CATEGORIES_MENU_LAYOUT_3] = CategoriesSection::class.java
            sectionsClasses[CATEGORIES_MENU_LAYOUT_5] = CategoriesSection::class.java
            sectionsClasses[CATEGORIES_MENU_LAYOUT_6] = CategoriesSection::class.java
            sectionsClasses[CATEGORIES_MENU_LAYOUT_7] = CategoriesSection::class.java
            sectionsClasses[CATEGORIES_MENU_BADGES_VERTICAL_SMALL] = CategoriesSection::class.java
            sectionsClasses[CATEGORIES_MENU_BADGES_VERTICAL_BIG] = CategoriesSection::class.java

            sectionsClasses[CATEGORY_GRID_LAYOUT_1] = OpenedCategorySection::class.java
            sectionsClasses[CATEGORY_GRID_LAYOUT_2] = OpenedCategorySection::class.java
            sectionsClasses[CATEGORY_GRID_LAYOUT_3] = OpenedCategorySection::class.java
            sectionsClasses[CATEGORY_GRID_LAYOUT_3_WITH_RATIO] = OpenedCategorySection::class.java
            sectionsClasses[CATEGORY_GRID_LAYOUT_4] = OpenedCategorySection::class.java
            sectionsClasses[CATEGORY_GRID_LAYOUT_5] = OpenedCategorySection::class.java
            sectionsClasses[CATEGORY_GRID_LAYOUT_6] = OpenedCategorySection::class.java
            sectionsClasses[CATEGORY_GRID_LAYOUT_7_TYPE_1] = OpenedCategorySection::class.java
            sectionsClasses[CATEGORY_GRID_LAYOUT_7_TYPE_2] = OpenedCategorySection::class.java
            sectionsClasses[CATEGORY_GRID_LAYOUT_7_TYPE_3] = OpenedCategorySection::class.java

            sectionsClasses[PROMOTION_ID_1] = PromotionsSection::class.java
            sectionsClasses[PROMOTION_ID_2] = PromotionsSection::class.java
            sectionsClasses[PROMOTION_ID_3] = PromotionsSection::class.java
            sectionsClasses[PROMOTION_ID_4] = PromotionsSection::class.java

            sectionsClasses[MORE_APPS_SECTION] = MoreAppsSection::class.java
            sectionsClasses[GAME_TOUR_SECTION_ID] = GameTourSection::class.java
            sectionsClasses[GRID_LAYOUT_2020] = GamesGridSection::class.java
        }

        /**
         * Only sectionId drives the lookup, and it must match a registered id exactly. For
         * example, "grid_game:grid_layout_4" gives OpenedCategorySection, while
         * "grid_game:categories_menu_layout" or null gives Section.
         */
        @JvmStatic
        fun resolveSectionClass(sectionType: String?, sectionId: String?): Class<out Section> {
            val type = sectionsClasses[sectionId]

            return type ?: Section::class.java
        }

        // id for json objects
        const val PROMOTION_ID_1 = "promotion_banners:promotion_1"
        const val PROMOTION_ID_2 = "promotion_banners:promotion_2"
        const val PROMOTION_ID_3 = "promotion_banners:promotion_3"
        const val PROMOTION_ID_4 = "promotion_banners:promotion_4"

        const val MORE_APPS_SECTION = "more_apps:more_apps_"
        const val MAIN_SECTION_ID = "screen_main_element:main"
        const val HEADER_ID = "navigation_header:header"
        const val FOOTER_ID = "footer:footer_"
        const val NAVIGATION_ID = "navigation_bar:navigation"
        const val LOGIN_HEADER_VIEW_TYPE_2 = "login_header_view_type_2"
        const val SEARCH_USER_HEADER_VIEW_TYPE = "search_user_header_view"
        const val LOGIN_HEADER_VIEW = "login_header_view"
        const val SEARCH_HEADER_VIEW = "search_header_view"
        const val NAVIGATION_TITLE_ID = "navigation_title"
        const val NAVIGATION_VIEW_TYPE = "navigation_view"
        const val PROMOTION_TYPE = "promotion_grid"
        const val CATEGORY_GRID_TYPE = "category_grid"
        const val GAMES_GRID_TYPE = "games_grid"
        const val OTHER_APPS = "other_apps"

        const val NAVIGATION_BACK_ID = "navigation_bar_element:navigation_back"
        const val NAVIGATION_MENU_ID = "navigation_bar_element:navigation_menu"
        const val NAVIGATION_DELETE_ID = "navigation_bar_element:navigation_delete"
        const val STYLE_NAVIGATION_SELECT = "navigation_bar_element:navigation_select"
        const val NAVIGATION_CLOSE_ID = "navigation_bar_element:navigation_close"

        const val NAVIGATION_LEFT_ID = "left"
        const val NAVIGATION_CENTER_ID = "center"
        const val NAVIGATION_RIGHT_ID = "right"
        const val NAVIGATION_SEPARATOR = "separator:separator_"

        const val SEARCH_ID = "style:search"
        const val BUTTON_CLEAR = "button:clear_recently_searched"
        const val SORT_FILTER_SEARCH = "sort_filters_search"
        const val GAME_TOUR_SECTION_ID = "style:game_tour"

        const val SEPARATOR_TYPE = "separator"
        const val MENU_TYPE = "menu"

        const val USER_VERIFICATION = "user_verification"
        const val FILTERING_BAR = "filters_bar"

        const val VIEW_TYPE = "view"
        const val CONTENT_LIST = "view:content_list"
        const val BUTTON_CATEGORY = "button:category"

        const val CATEGORIES_MENU_LAYOUT = "grid_game:categories_menu_layout"
        const val CATEGORIES_MENU_LAYOUT_2_TYPE_1 = "grid_game:categories_menu_layout_2_type_1"
        const val CATEGORIES_MENU_LAYOUT_2_TYPE_2 = "grid_game:categories_menu_layout_2_type_2"
        const val CATEGORIES_MENU_LAYOUT_3 = "grid_game:categories_menu_layout_3"
        const val CATEGORIES_MENU_LAYOUT_5 = "grid_game:categories_menu_layout_5"
        const val CATEGORIES_MENU_LAYOUT_6 = "grid_game:categories_menu_layout_6"
        const val CATEGORIES_MENU_LAYOUT_7 = "grid_game:categories_menu_layout_7"
        const val CATEGORIES_MENU_BADGES_VERTICAL_SMALL = "grid_game:categories_menu_badges_vertical_small"
        const val CATEGORIES_MENU_BADGES_VERTICAL_BIG =  "grid_game:categories_menu_badges_vertical_big"
        const val GRID_LAYOUT_2020 = "grid_game:grid_layout_2020"

        const val CATEGORY_GRID_LAYOUT_1 = "grid_game:grid_layout_1"
        const val CATEGORY_GRID_LAYOUT_2 = "grid_game:grid_layout_2"
        const val CATEGORY_GRID_LAYOUT_3 = "grid_game:grid_layout_3"
        const val CATEGORY_GRID_LAYOUT_3_WITH_RATIO = "grid_game:grid_layout_3_with_ratio"
        const val CATEGORY_GRID_LAYOUT_4 = "grid_game:grid_layout_4"
        const val CATEGORY_GRID_LAYOUT_5 = "grid_game:grid_layout_5"
        const val CATEGORY_GRID_LAYOUT_6 = "grid_game:grid_layout_6"
        const val CATEGORY_GRID_LAYOUT_7_TYPE_1 = "grid_game:grid_layout_7_type_1"
        const val CATEGORY_GRID_LAYOUT_7_TYPE_2 = "grid_game:grid_layout_7_type_2"
        const val CATEGORY_GRID_LAYOUT_7_TYPE_3 = "grid_game:grid_layout_7_type_3"
    }
}
