/*
 * Wraps a WebView child that shows a web page of the game advisor. newInstance inflates the layout
 * and casts its root to this class, and onFinishInflate then finds the WebView by id and sets it
 * up. Later, update loads an item's URL into it. Calls must come in that order, because the
 * WebView field is only set once inflation finishes.
 */
package com.bralevo.unified.gameadvisor.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.bralevo.unified.R
import com.bralevo.unified.gameadvisor.GameAdvisorModel

class GameAdvisorWebView : FrameLayout {
    /**
     * Set only in onFinishInflate, so calling update on an instance that was never inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onFinishInflate() {
        super.onFinishInflate()

        // The inflated layout must contain a WebView with this id.
        webView = findViewById(R.id.webview)
        with(webView) {
            setInitialScale(1)
            setBackgroundColor(Color.BLACK)
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = false
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = false
                cacheMode = WebSettings.LOAD_NO_CACHE
                saveFormData = false
                savePassword = false
                pluginState = WebSettings.PluginState.ON
                defaultZoom = WebSettings.ZoomDensity.FAR
                setSupportZoom(true)
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                loadWithOverviewMode = true // used together with setUseWideViewPort
                useWideViewPort = true
            }
            settings.setDisplayZoomControls(false)
            // Together with LOAD_NO_CACHE, clearing the cache, form data and history here means
            // each new instance starts with no stored page data.
            clearCache(true)
            clearFormData()
            clearHistory()
        }
    }

    /**
     * A null url leaves the page that is already shown, while a non-null one replaces it.
     */
    fun update(item: GameAdvisorModel.WebItem) {
        item.url?.let {
            webView.loadUrl(it)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(context: Context?): GameAdvisorWebView {
            // The layout's root element must be a GameAdvisorWebView, or the cast below throws
            // ClassCastException.
            @SuppressLint("InflateParams") val view = inflate(context, R.layout.view_game_advisor_content_web, null)
            return view as GameAdvisorWebView
        }
    }
}
