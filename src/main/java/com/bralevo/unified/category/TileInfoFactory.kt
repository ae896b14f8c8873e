/*
 * Picks a tile layout configuration for the category screen from a JSON asset, which Gson parses
 * once and the singleton caches. The first call to getTilesInfoProvider parses the asset. That
 * call and every later one choose one of eighteen ScreenModeConfig entries from four inputs: grid
 * mode, the style's title flag, the device class read from boolean resources, and the orientation.
 * A custom deserializer maps tile type names in the JSON to the enum and turns unknown names into
 * TILE_10x10.
 */
package com.bralevo.unified.category

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.category.model.ScreenModeConfig
import com.bralevo.unified.category.model.TilesJsonConfig
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import java.io.IOException
import java.io.InputStreamReader

object TileInfoFactory {

    /**
     * Null until the first getTilesInfoProvider call, then reused for the life of the process.
     */
    private var tilesJsonConfig: TilesJsonConfig? = null

    private fun parseTilesJsonConfig(context: Context): TilesJsonConfig {
        val gsonBuilder: GsonBuilder = GsonBuilder()
        // Matches the JSON string against enum constant names exactly; for example, an
        // unrecognised name yields TILE_10x10 instead of failing the whole parse.
        gsonBuilder.registerTypeAdapter(IGameItemView.Type::class.java, JsonDeserializer<IGameItemView.Type> { json, typeOfT, context ->
            try {
                IGameItemView.Type.valueOf(json.asString)
            } catch (ignored: IllegalArgumentException) {
                IGameItemView.Type.TILE_10x10
            }
        })
        val gson: Gson = gsonBuilder.create()
        var reader: InputStreamReader? = null
        // Reads the fixed asset name; an IOException is swallowed, which leaves reader null when
        // it reaches Gson.
        try {
            reader = InputStreamReader(context.assets.open("category_fragment_tiles_config.json"))
        } catch (ignored: IOException) {
        }
        return gson.fromJson(reader, TilesJsonConfig::class.java)
    }

    fun getTilesInfoProvider(context: Context, tileStyle: Style, isGrid: Boolean): ScreenModeConfig {
        // The !! throws if the style has no value for this flag. Because needShowTitle is its
        // negation, exactly one of the title and no-title branch groups can match.
        val isHeightWithoutTitle: Boolean = tileStyle.isHeightWithoutTitle!!
        val needShowTitle: Boolean = !isHeightWithoutTitle
        if (tilesJsonConfig == null) {
            tilesJsonConfig = parseTilesJsonConfig(context)
        }
        val isTablet10: Boolean = context.resources.getBoolean(R.bool.isTablet10)
        val is7Smartphone: Boolean = context.resources.getBoolean(R.bool.isTablet7)
        // A device counts as a phone only when neither tablet resource is true; if both are true,
        // the tab10 rows come first and win.
        val is5Smartphone: Boolean = !isTablet10 && !is7Smartphone
        val isLand: Boolean = AndroidUtils.isLandscape(context)
        val isPort: Boolean = !isLand
        // Order matters: grid wins over the title flags, so grid mode returns each device's grid
        // config whatever the tile style says about titles.
        when {
            // Example: grid mode, isTablet7 true, portrait skips both tab10 rows and the tab7
            // landscape row, then returns tab7PortGrid.
            isGrid && isTablet10 && isLand ->
                return tilesJsonConfig!!.tab10LandGrid!!
            isGrid && isTablet10 && isPort ->
                return tilesJsonConfig!!.tab10PortGrid!!
            isGrid && is7Smartphone && isLand ->
                return tilesJsonConfig!!.tab7LandGrid!!
            isGrid && is7Smartphone && isPort ->
                return tilesJsonConfig!!.tab7PortGrid!!
            isGrid && is5Smartphone && isLand ->
                return tilesJsonConfig!!.phoneLandGrid!!
            isGrid && is5Smartphone && isPort ->
                return tilesJsonConfig!!.phonePortGrid!!
            // Reached only in non-grid mode when the style says the tile height includes the
            // title.
            needShowTitle && isTablet10 && isLand ->
                return tilesJsonConfig!!.tab10Land!!
            needShowTitle && isTablet10 && isPort ->
                return tilesJsonConfig!!.tab10Port!!
            needShowTitle && is7Smartphone && isLand ->
                return tilesJsonConfig!!.tab7Land!!
            needShowTitle && is7Smartphone && isPort ->
                return tilesJsonConfig!!.tab7Port!!
            needShowTitle && is5Smartphone && isLand ->
                return tilesJsonConfig!!.phoneLand!!
            needShowTitle && is5Smartphone && isPort ->
                return tilesJsonConfig!!.phonePort!!
            // Example: isHeightWithoutTitle true on a landscape phone falls through every grid and
            // title row and returns phoneLandNoTitle.
            isHeightWithoutTitle && isTablet10 && isLand ->
                return tilesJsonConfig!!.tab10LandNoTitle!!
            isHeightWithoutTitle && isTablet10 && isPort ->
                return tilesJsonConfig!!.tab10PortNoTitle!!
            isHeightWithoutTitle && is7Smartphone && isLand ->
                return tilesJsonConfig!!.tab7LandNoTitle!!
            isHeightWithoutTitle && is7Smartphone && isPort ->
                return tilesJsonConfig!!.tab7PortNoTitle!!
            isHeightWithoutTitle && is5Smartphone && isLand ->
                return tilesJsonConfig!!.phoneLandNoTitle!!
            // Device class, orientation and the title flag each cover every case, so one row
            // always matches before else. Each row's !! throws if the JSON lacks that entry.
            isHeightWithoutTitle && is5Smartphone && isPort ->
                return tilesJsonConfig!!.phonePortNoTitle!!
            else ->
                return tilesJsonConfig!!.phoneLandNoTitle!!
        }
    }
}
