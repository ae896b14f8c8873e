/*
 * Shows one URL in a WebView that fills the screen, taking the activity title from the intent.
 * start packs the title, URL and HTML flag into extras, and onCreate reads them back. History
 * survives recreation through saveState and restoreState, and back steps through that history
 * before closing.
 */
package com.bralevo.unified.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A plain in-app browser for links tapped in styled labels.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        // A plain WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        webView.webViewClient = WebViewClient()
        // HTML pages need scripts and DOM storage to render.
        webView.settings.javaScriptEnabled = intent.getBooleanExtra(EXTRA_HTML, false)
        webView.settings.domStorageEnabled = intent.getBooleanExtra(EXTRA_HTML, false)
        // On recreation the restored history replaces a fresh load, so the user comes back to the
        // page they had reached.
        if (savedInstanceState == null) {
            intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
        private const val EXTRA_HTML = "html"

        /**
         * html defaults to false, so pages open with scripts off unless asked. A null title leaves
         * the activity's default title.
         */
        fun start(activity: Activity, title: String?, url: String, html: Boolean = false) {
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_HTML, html)
            )
        }
    }
}
