/*
 * Loads, caches and hands out images through Glide for ImageViews, bitmaps and drawables.
 * Synchronous bitmap reads block on a Glide future for the downloaded file and then decode it.
 * getDrawable builds on these reads to rebuild nine-patches, and the Uri overload hands its work
 * to the String one. View loads go through ImageLoaderBuilder, which only forView creates; it
 * collects options in fields and makes one Glide request on build. Cache clearing runs in a
 * background scope and switches to the main thread for the memory cache.
 */
package com.bralevo.unified.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bralevo.unified.commons.utils.corouatines.complete
import com.bralevo.unified.commons.utils.corouatines.ioScopeNonCancelable
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlideImageProvider : ImageProviderAbstractClass<ImageView> {

    companion object {
        private const val TAG = "GlideImageProvider"
    }

    override fun clearCache(context: Context) {
        // Glide requires clearDiskCache off the main thread and clearMemory on it, hence the
        // launch on the IO scope and the switch to Dispatchers.Main for the second call.
        ioScopeNonCancelable.launch(EmptyCoroutineContext) {
            try {
                Glide.get(context).clearDiskCache()
                withContext(Dispatchers.Main) {
                    Glide.get(context).clearMemory()
                }
            } catch (t: Throwable) {
                // Cancellations are wrapped so the log shows where they came from
                val error = if (t is CancellationException) {
                    // Takes a class name from the current thread's stack trace and keeps the
                    // original cancellation as the cause.
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", t)
                } else {
                    t
                }
                Logger.e(error)
            }
        }
    }

    /**
     * Loads bitmap from glide synchronously, blocking until the file is fetched
     */
    override fun getBitmap(context: Context, url: String): Bitmap? {
        // Stays null when the download or the decoding fails; every Exception is caught and
        // logged, so callers only ever see null.
        var bitmap: Bitmap? = null
        val requestCreator = Glide.with(context)
        var fileOptions = RequestOptions()
        // Nine-patch file names are fetched with RequestOptions.noTransformation(); all other URLs
        // use default options.
        if(url.endsWith(".9.png")){
            fileOptions = RequestOptions.noTransformation()
        }

        try {
            // submit().get() blocks the calling thread until Glide has the file on disk; Glide
            // rejects this call on the main thread, which here lands in the catch and gives a null
            // result.
            val file = requestCreator.asFile().apply(fileOptions).load(url).submit().get()
            bitmap = BitmapFactory.decodeStream(FileInputStream(file))
            Logger.v("File loaded $url")
        } catch (e: Exception) {
            Logger.e("FileNotFoundException $url")
        }

        return bitmap
    }

    /**
     * Prefetches images from urls
     */
    override suspend fun prefetchImages(context: Context, urls: Array<String>) {
        withContext(Dispatchers.Unconfined) {
            // Each preload() only starts an asynchronous load into Glide's caches, and the
            // continuation is completed right after the loop, so this returns without waiting for
            // any image.
            suspendCoroutine<Unit> { cont ->

                urls.forEach { url ->
                    Glide.with(context)
                        .load(url)
                        .preload()
                }

                cont.complete()
            }
        }
    }

    override fun recycleImage(view: ImageView) {
        // Cancels any pending Glide load for the view and releases the resource it holds.
        Glide.with(view).clear(view)
    }

    override fun setImageURI(view: ImageView, uri: Uri) {
        // Uses the builder's defaults: with no radius or fitCenter set, build applies CenterCrop
        // and caches the transformed resource on disk.
        ImageLoaderBuilder.forView(view).path(uri).build()
    }
    fun setImageURI(view: ImageView, uri: String) {
        val url = Uri.parse(uri)
        setImageURI(view, url)
    }

    /**
     * Loads the image synchronously as a drawable, resolving a config image path to its URL first;
     * a compiled nine-patch keeps its stretch areas. Null when there is no URL or loading fails.
     */
    fun getDrawable(context: Context, url: String?, resources: Resources): Drawable? {
        if (url.isNullOrEmpty()) return null
        // getBitmap blocks, so this method has the same threading limits and also returns null on
        // any load failure.
        val bitmap = getBitmap(context, StyleHelper.resolveImageUrl(context, url)) ?: return null
        val chunk = bitmap.ninePatchChunk
        return if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            // Rect() gives the drawable empty padding, while the chunk supplies the stretch
            // regions.
            NinePatchDrawable(resources, bitmap, chunk, Rect(), null)
        } else {
            BitmapDrawable(resources, bitmap)
        }
    }

    override fun getBitmap(context: Context, url: Uri): Bitmap? {
        return getBitmap(context, url.toString())
    }

    override fun getBitmap(context: Context, file: File): Bitmap {
        // Unlike the String overload, failures here are not caught and reach the caller.
        val fileRef = Glide.with(context).asFile().load(file).submit().get()
        val bitmap = BitmapFactory.decodeStream(FileInputStream(fileRef))
        return bitmap
    }

    /**
     * Fields start unset (placeholder -1, radius 0, flags false) and are filled by chained setters
     * that each return the builder; build reads them once to make a single request.
     */
    class ImageLoaderBuilder private constructor() {
        private var view: ImageView? = null
        private var uri: Uri? = null
        private var placeholder = -1
        private var placeholderDrawable: Drawable? = null
        private var errorDrawable: Drawable? = null
        /**
         * Corner radius in pixels passed to the rounding transformations; only values above 0 turn
         * rounding on.
         */
        private var radius = 0
        /**
         * When null, rounding uses Glide's RoundedCorners on all corners; when set,
         * RoundedCornersTransformation rounds only the chosen corners.
         */
        private var cornerType: RoundedCornersTransformation.CornerType? = null
        private var fitCenter = false
        private var listener: RequestListener<Drawable>? = null
        private var priority: Priority? = null
        /**
         * When true, build ends with dontTransform(), which drops every transformation chosen
         * before it.
         */
        private var doNotTransform = false

        fun path(path: String): ImageLoaderBuilder {
            return path(Uri.parse(path))
        }

        fun path(uri: Uri): ImageLoaderBuilder{
            this.uri = uri
            return this
        }

        fun placeholderDrawable(drawable: Drawable): ImageLoaderBuilder {
            placeholderDrawable = drawable
            return this
        }

        fun errorDrawable(drawable: Drawable): ImageLoaderBuilder {
            errorDrawable = drawable
            return this
        }

        fun placeholder(@DrawableRes placeholder: Int): ImageLoaderBuilder {
            this.placeholder = placeholder
            return this
        }

        fun radius(radius: Int): ImageLoaderBuilder {
            this.radius = radius
            return this
        }

        fun cornerType(cornerType: RoundedCornersTransformation.CornerType?): ImageLoaderBuilder {
            this.cornerType = cornerType
            return this
        }

        fun fitCenter(): ImageLoaderBuilder {
            fitCenter = true
            return this
        }

        fun listener(listener: RequestListener<Drawable>): ImageLoaderBuilder {
            this.listener = listener
            return this
        }

        fun priority(priority: Priority): ImageLoaderBuilder {
            this.priority = priority
            return this
        }

        fun doNotTransform(doNotTransform: Boolean): ImageLoaderBuilder{
            this.doNotTransform = doNotTransform
            return this
        }

        /**
         * Return values of the option calls are dropped, so each call relies on changing this
         * RequestOptions in place, which the CheckResult suppression permits.
         */
        @SuppressLint("CheckResult")
        fun build() {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            placeholderDrawable?.let { options.placeholder(it) }
            errorDrawable?.let { options.error(it) }
            // Picks scaling and rounding: fitCenter chooses FitCenter over CenterCrop, radius > 0
            // adds rounding, and cornerType picks the rounding class. For example, radius 16 with
            // cornerType TOP and no fitCenter gives CenterCrop followed by
            // RoundedCornersTransformation(16, 0, TOP) with margin 0.
            if (fitCenter) {
                if (radius > 0) {
                    if (cornerType != null) {
                        options.transform(
                            FitCenter(),
                            RoundedCornersTransformation(
                                radius, 0,
                                cornerType!!
                            )
                        )
                    } else {
                        options.transform(
                            FitCenter(),
                            RoundedCorners(radius)
                        )
                    }
                } else {
                    options.fitCenter()
                }
            } else {
                if (radius > 0) {
                    if (cornerType != null) {
                        options.transform(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                radius, 0,
                                cornerType!!
                            )
                        )
                    } else {
                        options.transform(
                            CenterCrop(),
                            RoundedCorners(radius)
                        )
                    }
                } else {
                    options.transform(CenterCrop())
                }
            }
            // Priority is set only when one was given; otherwise Glide's default applies.
            priority?.let { options.priority(it) }
            if (doNotTransform) {
                options.dontTransform()
            }

            // Options apply to this request only, on a request manager tied to this view's lifecycle.
            val request: RequestBuilder<Drawable> = Glide.with(view!!).load(uri).apply(options)
            listener?.let { request.listener(it) }
            // view!! holds because the private constructor leaves forView as the only way to make
            // a builder, and forView sets view.
            request.into(view!!)
        }

        companion object {
            fun forView(view: ImageView): ImageLoaderBuilder {
                val builder = ImageLoaderBuilder()
                builder.view = view
                return builder
            }
        }
    }

    interface RecyclableView {
        fun recycle()
    }
}
