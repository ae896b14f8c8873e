/*
 * Binds a list of screenshot Uris into a RecyclerView. Each holder has an image and a placeholder
 * that both show the same name-based placeholder drawable. On each bind the image gets a landscape
 * size, then Glide loads the Uri. Once the drawable is ready, the listener resizes both views to
 * the landscape or portrait dimensions, depending on the image's shape. A failed load keeps the
 * landscape size.
 */
package com.bralevo.unified.gamedetails

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class ScreenshotsAdapter(private val images: List<Uri>, private val placeholderImage: String?, private val placeholderStyle: Style?) : RecyclerView.Adapter<ScreenshotsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_details_screenshot_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val resources = holder.image.context.resources
        val imageParams = holder.image.layoutParams
        val placeholderParams = holder.placeholder.layoutParams

        // This resets the size on every bind, since a recycled holder may still have the portrait
        // size set by an earlier image's listener.
        imageParams.width = resources.getDimensionPixelSize(R.dimen.game_details_screenshot_width)
        imageParams.height = resources.getDimensionPixelSize(R.dimen.game_details_screenshot_height)

        GlideImageProvider.ImageLoaderBuilder.forView(holder.image).path(images[position]).doNotTransform(true).
                listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide handle the failure itself, and both views
                        // keep the landscape sizes set above.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        val widthId: Int
                        val heightId: Int
                        // Only an image that is strictly wider than tall counts as landscape, so a
                        // square 500×500 image takes the portrait dimensions.
                        val isLandscape = resource.intrinsicWidth > resource.intrinsicHeight
                        if (isLandscape) {
                            widthId = R.dimen.game_details_screenshot_width
                            heightId = R.dimen.game_details_screenshot_height
                        } else {
                            widthId = R.dimen.game_details_portrait_screenshot_width
                            heightId = R.dimen.game_details_portrait_screenshot_height
                        }
                        imageParams.width = resources.getDimensionPixelSize(widthId)
                        imageParams.height = resources.getDimensionPixelSize(heightId)
                        // The placeholder gets the same size, so it stays aligned with the loaded
                        // image.
                        placeholderParams.width = resources.getDimensionPixelSize(widthId)
                        placeholderParams.height = resources.getDimensionPixelSize(heightId)
                        // The params objects were changed in place after layout, in an
                        // asynchronous callback, so each view needs a new layout pass to show its
                        // new size.
                        holder.image.requestLayout()
                        holder.placeholder.requestLayout()
                        // Returning false lets Glide still put the drawable into the target.
                        return false
                    }
                }).
                placeholder(AndroidUtils.drawableByName(holder.itemView.context, placeholderImage)).build()
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView
        val placeholder: ImageView


        init {
            image = itemView.findViewById(R.id.screenshot_view)
            placeholder = itemView.findViewById(R.id.placeholder)
            // The application context must be a LobbyApplication, or this cast throws
            // ClassCastException.
            val middleLayer: MiddleLayer = (itemView.context.applicationContext as LobbyApplication).middleLayer
            // This is set once per holder rather than on each bind, since placeholderImage is
            // fixed for the whole adapter.
            AndroidUtils.setPlaceholder(placeholder, placeholderImage)
            StyleHelper.applyGameIconBackgroundColor(placeholder, null, middleLayer.repository.configs.layoutInfo.placeholderBgColor)
        }
    }
}
