/*
 * Collects stand-alone Android helpers in a single object: dp and pixel conversion, display and
 * storage metrics, resource lookup by name, HTML to Spanned conversion, network and package
 * queries, keyboard control, and intents for browsers, settings, shortcuts and APK installs. The
 * object keeps little state of its own: a main-looper Handler used by runOnUiThread, a precompiled
 * tag pattern used by hasHTMLTags, and a model-to-density map applied by changeLocalization. Some
 * helpers chain. openUrlInWebView walks the context chain through getContextActivity and falls
 * back to openUrlInExternalBrowser. getResourceValueByName resolves ids through
 * getResourceIdByName, and fromHtml uses getRawTag to inspect each link's own markup. The nested
 * Params class reads a username and token from the query of a launching intent.
 */
package com.bralevo.unified.commons

import com.bralevo.unified.R

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.os.storage.StorageManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AnyRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.text.EllipsizeLineSpan
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.LanguageUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import java.util.zip.ZipFile
import org.json.JSONException
import org.json.JSONObject

object AndroidUtils {
    /**
     * Preference key read and written by createShortcut so the install broadcast is sent once per
     * preference store.
     */
    const val SHORTCUT_CREATED = "isShortcutCreated"
    /**
     * Matches one tag from '<' to '>': quoted attribute values may contain '>' without ending the
     * match.
     */
    private const val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"

    val LOG_TAG: String = AndroidUtils::class.java.simpleName
    const val NEXUS_6P_MODEL = "Nexus 6P"
    const val SAMSUNG_S8_MODEL = "SM-G950F"
    const val PLAY_STORE_URL_PREXIX_HTTP = "http://play.google.com/"
    const val PLAY_STORE_URL_PREXIX_HTTPS = "https://play.google.com/"
    /**
     * Models listed here get their configuration densityDpi overwritten in changeLocalization,
     * using the mapped value.
     */
    val forcedDensityDpiByModel: Map<String, Int> = object : HashMap<String, Int>() {
        init {
            put("Nexus 5X", 480)
            put("Nexus 6P", 640)
        }
    }
    private val pattern = Pattern.compile(HTML_PATTERN)
    /**
     * Bound to the main looper, so runnables posted by runOnUiThread run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val nextViewId = AtomicInteger(1)
    /**
     * Marker that assetExists strips, along with everything before it, to get a path relative to
     * the assets folder.
     */
    const val ASEET_IDENTIFICATOR = "/android_asset/"

    /**
     * A null list and an empty list both give an empty array; otherwise the elements are copied in
     * order.
     */
    fun convertToFloatArray(list: List<Float>?): FloatArray {
        return if (list == null || list.isEmpty()) {
            floatArrayOf()
        } else FloatArray(list.size) { list[it] }
    }

    // Converts percent values to fractions in the 0..1 range
    private fun convertToFloatArray(array: IntArray): FloatArray {
        val result = FloatArray(array.size)
        for (i in array.indices) {
            // Each percent is divided by 100, so the array [0, 50, 100] becomes [0f, 0.5f, 1f],
            // the stop positions that LinearGradient expects.
            result[i] = if (array[i] == 0) 0f else array[i] / 100f
        }
        return result
    }

    /**
     * Parses the primary volume's UUID string; a volume that reports no UUID is mapped to
     * StorageManager.UUID_DEFAULT, which the storage-stats calls accept for that volume.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getPrimaryStorageUuid(context: Context): UUID = (context.getSystemService(Context.STORAGE_SERVICE) as StorageManager)
            .primaryStorageVolume.uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT

    /**
     * Rebuilds the opening tag that holds a link: it searches backwards from the first occurrence
     * of the URL for '<' and forwards for '>'. For source <a href="u"
     * style="text-decoration:none">x</a> and URL u, the whole opening <a ...> tag is returned, so
     * its style can be checked.
     */
    private fun getRawTag(source: String, urlSpan: URLSpan): String {
        val url = urlSpan.url
        val substring = source.substring(0, source.indexOf(url))
        val indexOfOnTheLeft = substring.lastIndexOf('<')
        val indexOfOnTheRight = source.indexOf(url) + source.substring(source.indexOf(url)).indexOf('>')
        return source.substring(indexOfOnTheLeft, indexOfOnTheRight + 1)
    }

    fun assetExists(context: Context, assetPath: String): Boolean {
        val assetName = assetPath.substring(assetPath.indexOf(ASEET_IDENTIFICATOR) + ASEET_IDENTIFICATOR.length)
        var inputStream: InputStream? = null
        try {
            // Existence is tested by opening the asset; an IOException from open is the only path
            // that returns false.
            inputStream = context.assets.open(assetName)
        } catch (e: IOException) {
            return false
        }

        inputStream?.let {
            try {
                it.close()
            } catch (e: IOException) {
                // A failure while closing is only logged, because by then the asset is known to
                // exist.
                Logger.e(e)
            }
        }

        return true
    }

    /**
     * Builds "name=value; domain=host; path=path; secure". With an empty name only the value is
     * written, followed by ';'.
     */
    fun buildCookieString(url: String?, cookieName: String?, cookieValue: String?): String {
        val cookieBuilder = StringBuilder()
        if (!TextUtils.isEmpty(cookieName)) {
            cookieBuilder.append(cookieName).append('=')
        }
        cookieBuilder.append(cookieValue).append(';')
        // Domain and path come from the host and path of the parsed URL, so the cookie is scoped
        // to exactly that host and path.
        val uri = Uri.parse(url)
        cookieBuilder.append(" domain=").append(uri.host).append(';')
        cookieBuilder.append(" path=").append(uri.path).append(';')
        cookieBuilder.append(" secure")
        return cookieBuilder.toString()
    }

    fun bundleToMap(bundle: Bundle?): Map<String, String> {
        bundle ?: return emptyMap()

        val params = HashMap<String, String>()
        // Each value is read with getString and asserted non-null, so every key must hold a
        // non-null String or the !! throws.
        bundle.keySet().associateTo(params) { it to bundle.getString(it)!! }

        return params
    }

    fun changeLocalization(context: Context, language: String?) {
        // A null language returns before any change is made to the resources.
        val lang: String = language ?: return

        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        val devDen = forcedDensityDpiByModel[Build.MODEL]
        devDen?.let {
            configuration.densityDpi = devDen
        }

        // Any tag containing "zh" maps to Locale.CHINA; other tags are lowercased with the default
        // locale and used as a bare language, so "EN" becomes Locale("en").
        val altLang = if (lang.contains("zh")) Locale.CHINA else Locale(lang.lowercase(Locale.getDefault()))

        configuration.locale = altLang
        // updateConfiguration changes the context's Resources in place, so strings loaded later
        // from these resources use the new locale and any forced density.
        resources.updateConfiguration(configuration, displayMetrics)
    }

    /**
     * Sets a declared field on target through reflection, after making it accessible; any failure
     * is logged and swallowed, so callers get no signal that the write failed.
     */
    fun changePrivateFinalField(
            target: Any?,
            clazz: Class<*>,
            fieldName: String,
            newValue: Any?) {
        try {
            val innerCellMap = clazz.getDeclaredField(fieldName)
            innerCellMap.isAccessible = true
            innerCellMap.set(target, newValue)
        } catch (e: Exception) {
            Logger.e("Error occurred while changing private  final field '$fieldName' in class ${clazz.simpleName}")
            Logger.e(e)
        }
    }

    fun changePrivateStaticFinalField(
            clazz: Class<*>,
            fieldName: String,
            newValue: Any?
    ) {
        try {
            val innerCellMap = clazz.getDeclaredField(fieldName)
            innerCellMap.isAccessible = true
            // The class is passed as the target; Java reflection ignores the target object for
            // static fields.
            innerCellMap.set(clazz, newValue)
        } catch (e: Exception) {
            Logger.e("Error occurred while changing private static final field '$fieldName' in class ${clazz.simpleName}")
            Logger.e(e)
        }
    }

    /**
     * Copies a file into the app's private files directory under the same name. It returns that
     * file, readable by everyone, or null when opening, reading or writing fails.
     */
    fun copyFileToInternalMemory(
        source: File,
        context: Context
    ): File? {
        // remove a previous copy
        context.deleteFile(source.name)

        try {
            val externalFile = FileInputStream(source)
            val internalFile = context.openFileOutput(source.name, Context.MODE_PRIVATE)

            val buffer = ByteArray(1024)
            var read: Int
            // Copies in 1 KB chunks until read returns -1 at end of stream; a zero-length source
            // writes nothing and still gives an empty file.
            do {
                read = externalFile.read(buffer)
                if (read > 0) {
                    internalFile.write(buffer, 0, read)
                }
            } while (read > 0)

            internalFile.flush()
            externalFile.close()
            internalFile.close()
        } catch (e: FileNotFoundException) {
            Logger.e(e)
            return null
        } catch (e: IOException) {
            Logger.e(e)
            return null
        }

        val result = File(context.filesDir, source.name)
        // The second argument false widens read access beyond the owner, so other processes can
        // read the copy.
        result.setReadable(true, false)
        return result
    }

    /**
     * The title feature is requested right after construction, because window features must be
     * requested before the dialog's content is set.
     */
    @Suppress("DEPRECATION")
    fun createDialog(activity: Activity, styleResId: Int): Dialog {
        val dialog = Dialog(activity, styleResId)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * Sends the legacy launcher INSTALL_SHORTCUT broadcast once per preference store. cls must be
     * non-null whenever the flag is still unset, or the !! throws.
     */
    fun createShortcut(
        context: Context,
        cls: Class<out Activity>?,
        shortcutLabelId: Int,
        shortcutDrawableId: Int
    ) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val isShortcutCreated = prefs.getBoolean(SHORTCUT_CREATED, false)

        if (!isShortcutCreated) {
            val shortcutIntent = Intent()
            shortcutIntent.setClass(context, cls!!)
            shortcutIntent.action = Intent.ACTION_MAIN
            val intent = Intent()
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(shortcutLabelId))
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, shortcutDrawableId))
            intent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
            context.sendBroadcast(intent)
            // commit writes synchronously, so the flag is stored before the method returns and a
            // second call does not send another broadcast.
            prefs.edit().putBoolean(SHORTCUT_CREATED, true).commit()
        }

    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param context Context to get resources and device specific display metrics
     * @param dp      A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent Pixels equivalent to dp
     */
    fun dpToPixels(context: Context, dp: Int): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, which becomes 26.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dpToPixels(context: Context, dp: Int?): Int {
        // A null dp gives 0 pixels; otherwise this matches the non-null overload.
        dp ?: return 0
        val displayMetrics = context.resources.displayMetrics
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Scales by densityDpi divided by 160 (DENSITY_DEFAULT): at 420 dpi, 10 dp gives
        // round(26.25) = 26.
        return Math.round(dp.toFloat() * (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))
    }

    /**
     * Returns 0 for a null name, and getIdentifier also returns 0 when no drawable has that name
     * in the app's package.
     */
    @DrawableRes
    fun drawableByName(context: Context, name: String?): Int {
        return if (name == null) 0 else context.resources.getIdentifier(name, "drawable",
                context.packageName)
    }

    @Suppress("DEPRECATION")
    fun fromHtml(source: String?, imageLoader: Html.ImageGetter? = null): Spanned {
        val spanned: Spanned

        // null or blank source gives an empty result
        when {
            source.isNullOrBlank() -> spanned = SpannedString("")
            else -> {
                // Newlines become <br> because HTML parsing would otherwise collapse them into
                // spaces.
                val html = source!!.replace("\n", "<br>")

                spanned = when {
                    // On N and later, FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM separates list
                    // items with a single line break instead of a blank line.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> HtmlCompat.fromHtml(
                        html,
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM,
                        imageLoader,
                        null
                    )
                    else -> Html.fromHtml(html, imageLoader, null)
                }

                // The span pass runs only when the markup mentions text-decoration:none anywhere;
                // otherwise links keep their default underline.
                if (html.contains("text-decoration:none")) {
                    // removing underline from links
                    with(spanned as Spannable) {
                        // Each URLSpan's own tag is rebuilt from the HTML, so only links whose tag
                        // carries the style lose the underline, not every link in the text.
                        getSpans(0, length, URLSpan::class.java).forEach { span ->
                            // find link with underline disabled in HTML and set no underline for it
                            if (getRawTag(html, span).contains("text-decoration:none")) {
                                // An UnderlineSpan subclass that switches the underline off is
                                // laid over the same range as the link.
                                setSpan(object : UnderlineSpan() {
                                    override fun updateDrawState(tp: TextPaint) {
                                        tp.isUnderlineText = false
                                    }
                                }, getSpanStart(span), getSpanEnd(span), 0)
                            }
                        }
                    }
                }
            }
        }

        return spanned
    }

    fun generateViewId(): Int {
        return View.generateViewId()
    }

    fun getAndroidDeviceId(context: Context): String {
        // Reads Settings.Secure.ANDROID_ID through the context's ContentResolver.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getApplicationLanguage(context: Context): String {
        return context.resources.configuration.locale.language
    }

    /**
     * Any exception from the package lookup gives 0 instead of propagating.
     */
    fun getApplicationVersionCode(context: Context): Int {
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(
                context.packageName, 0)
            return packageInfo.versionCode
        } catch (e: Exception) {
            return 0
        }

    }

    @SuppressLint("NewApi")
    @Suppress("DEPRECATION")
    fun getAvailableFreeSpaceInternal(file: File): Long {
        val stat = StatFs(file.path)
        // Both factors are widened to Long before multiplying: 4096-byte blocks times 1,000,000
        // blocks is 4,096,000,000, more than an Int can hold.
        val blockSize = stat.blockSize.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        return blockSize * availableBlocks
    }

    @SuppressLint("NewApi")
    @Suppress("DEPRECATION")
    fun getAvailableFreeSpaceInternalInMegabytes(file: File): Long {
        val stat = StatFs(file.path)
        // available blocks in thousands, times block size, in megabytes
        val availableKiloBlocks = stat.availableBlocks / 1024L
        // With 1,000,000 available blocks of 4096 bytes: 1,000,000 / 1024 = 976 by integer
        // division, 4096 * 976 / 1024 = 3904 MB.
        return stat.blockSize * availableKiloBlocks / 1024
    }

    /**
     * Unwraps nested ContextWrappers via baseContext until an Activity is found; returns null once
     * the chain reaches a context that is not a wrapper.
     */
    fun getContextActivity(context: Context): Activity? {
        var ctx = context

        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    fun getDateBuildApplication(context: Context): String {
        val pm = context.packageManager
        try {
            val ai: ApplicationInfo
            ai = pm.getApplicationInfo(context.packageName, 0)
            // Uses the modification time of classes.dex inside the installed APK as the build
            // date, formatted dd/MM/yyyy. Any failure, including a missing entry, gives an empty
            // string.
            val zf = ZipFile(ai.sourceDir)
            val ze = zf.getEntry("classes.dex")
            val time = ze.time
            return SimpleDateFormat("dd/MM/yyyy").format(Date(time))
        } catch (e: Exception) {
        }

        return ""
    }

    fun getDeviceCountry(): String {
        return Locale.getDefault().country
    }

    fun getDeviceLanguage(): String {
        return Locale.getDefault().language
    }

    fun getDeviceType(): String {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    fun getEllipsizedSpannable(text: String): SpannableStringBuilder {
        // Because '.' does not match a newline, each match is one line with its trailing newline;
        // a final line without a newline gets no EllipsizeLineSpan.
        val ssb = SpannableStringBuilder(text.trimIndent())
        val pattern = Pattern.compile(".*\\n", Pattern.CASE_INSENSITIVE)
        val m = pattern.matcher(ssb)
        while (m.find()) {
            ssb.setSpan(EllipsizeLineSpan(), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    /**
     * Walks directories depth-first and adds matching regular files to container. Only the
     * extension is lowercased, so "PNG" matches a.png but not a.PNG.
     */
    fun getFilesForExtension(path: File, extension: String, container: MutableSet<File>) {
        if (path.isDirectory) {
            for (file in path.listFiles()!!) {
                getFilesForExtension(file, extension, container)
            }
        } else {
            if (path.name.endsWith(extension.lowercase(Locale.getDefault()))) {
                container.add(path)
            }
        }
    }

    /**
     * Makes one request without following redirects and returns the Location header for 301, 302
     * and 303. Other codes, such as 200 or 307, and any exception return the input unchanged. The
     * network call blocks the caller, so Android requires it off the main thread.
     */
    fun getFinalUrl(certainUrl: String): String {

        return try {
            val resultUrl = URL(certainUrl)
            val connection = resultUrl.openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            connection.connect()

            val responseCode = connection.responseCode

            if (responseCode == 303 || responseCode == 301 || responseCode == 302) {
                connection.getHeaderField("Location")
            } else {
                certainUrl
            }
        } catch (e: Exception) {
            e.printStackTrace()
            certainUrl
        }
    }

    fun getFloatResourceValue(resources: Resources, @AnyRes resId: Int): Float {
        val typedValue = TypedValue()
        // resolveRefs is true, so a resource that refers to another is followed to its final value
        // before the float is read.
        resources.getValue(resId, typedValue, true)
        return typedValue.float
    }

    /**
     * Sums file lengths recursively; a directory whose listing fails counts as 0. The argument
     * itself must be non-null.
     */
    fun getFolderSize(directory: File?): Long {
        var length: Long = 0
        for (file in directory!!.listFiles().orEmpty()) length += if (file.isFile) file.length() else getFolderSize(file)
        return length
    }

    fun getFreeMemoryInMb(): Int {
        val stat = StatFs(Environment.getDataDirectory().path)
        // Each factor is divided by 1024 before multiplying: 1,000,000 blocks of 4096 bytes gives
        // 976 * 4 = 3904 MB.
        val blocks = stat.availableBlocks / 1024
        val blockSize = stat.blockSize / 1024
        return blocks * blockSize
    }

    fun getFreeMemorySpace(context: Context): Long {
        // On O and later the free bytes of the primary volume come from StorageStatsManager;
        // earlier versions report the free space of the filesystem that holds filesDir.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager)
                    .getFreeBytes(getPrimaryStorageUuid(context))
        } else {
            context.filesDir.freeSpace
        }
    }

    fun getHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * InetAddress lookup blocks whatever thread runs the coroutine; a resolution failure or a null
     * address gives an empty string.
     */
    suspend fun getIpAddress(url: String?): String {
        try {
            return InetAddress.getByName(url).hostAddress ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns "wifi", the mobile subtype name (for example "LTE"), or "unknown" when there is no
     * active network or it is of another type.
     */
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                return "wifi"
            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return networkInfo.subtypeName
            }
        }
        return "unknown"
    }

    fun getPixelDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    fun getPixelRatio(activity: Activity): Float {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.density
    }

    fun getRequiredPermissions(): List<String> = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Formatted as width x height in pixels, for example "1080x2340".
     */
    fun getResolution(context: Context): String {
        return "${getWidth(context)}x${getHeight(context)}"
    }

    fun getResourceBooleanById(context: Context, resID: Int): Boolean {
        return context.resources.getBoolean(resID)
    }

    fun getResourceDimensionById(context: Context, resID: Int): Int {
        return context.resources.getDimensionPixelSize(resID)
    }

    /**
     * Searches for name in the package of anyResourceFromPackage; a null type requires name to be
     * qualified, as "type/name". getIdentifier returns 0 when nothing matches.
     */
    fun getResourceIdByName(
        context: Context,
        name: String?,
        anyResourceFromPackage: Int,
        type: String?
    ): Int {
        val resources = context.resources
        return resources.getIdentifier(
            name,
            type,
            resources.getResourcePackageName(anyResourceFromPackage)
        )
    }

    fun getResourceIdByName(context: Context, name: String?, anyResourceFromPackage: Int): Int {
        val resources = context.resources
        resources.getIdentifier(name, null, resources.getResourcePackageName(R.string.commons_res_helper))
        return getResourceIdByName(context, name, anyResourceFromPackage, null)
    }

    fun getResourceIntegerById(context: Context, resID: Int): Int {
        return context.resources.getInteger(resID)
    }

    fun getResourceStringById(context: Context, resID: Int): String {
        return context.resources.getString(resID)
    }

    /**
     * Strings are looked up by bare name with type "string". A failure there returns defaultValue
     * at once.
     */
    fun <T> getResourceValueByName(
        context: Context,
        name: String, clazz: Class<T>, defaultValue: T
    ): T {
        var result: T = defaultValue
        try {
            if (clazz == String::class.java) {
                result = context.resources.getString(getResourceIdByName(context, name,
                        R.string.commons_res_helper, "string")) as T
            }
        } catch (e: Exception) {
            // no string resource
            Logger.e("No resource found for name: $name. Using defaultValue instead: $defaultValue. May be the key is wrong")
            return result
        }

        try {
            // For Drawable, Int (as a color), Float (as a dimension) and Boolean, the id is
            // resolved without a type, so name must carry its type, such as "color/primary". Any
            // lookup failure leaves defaultValue in place.
            val id = getResourceIdByName(context, name, R.string.commons_res_helper)
            if (clazz == Drawable::class.java) {
                result = context.resources.getDrawable(id) as T
            }
            if (clazz == Int::class.javaPrimitiveType) {
                result = context.resources.getColor(id) as T
            }
            if (clazz == Float::class.javaPrimitiveType) {
                result = context.resources.getDimension(id) as T
            }
            if (clazz == Boolean::class.javaPrimitiveType) {
                result = context.resources.getBoolean(id) as T
            }
        } catch (e: Exception) {
            // no any resource
            Logger.e("No resource found for name: $name. Using defaultValue instead: $defaultValue. May be the key is wrong")
        }

        return result
    }

    fun getResourcesDrawableById(context: Context, resID: Int): Drawable {
        return context.resources.getDrawable(resID)
    }

    fun getScaledDensity(context: Context): Float {
        return context.resources.displayMetrics.scaledDensity
    }

    /**
     * Uses the system Resources, so the value reflects the whole display, not an app-level
     * configuration override.
     */
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getSmallestWidth(context: Activity): Float {
        val metrics = DisplayMetrics()
        val windowManager = context
                .windowManager
        windowManager.defaultDisplay.getMetrics(metrics)

        val dpWidth = metrics.widthPixels
        val dpHeight = metrics.heightPixels
        val density = metrics.density

        // Dividing pixels by density gives dp: 1080 x 2400 at density 2.75 gives 392.7 x 872.7,
        // and the smaller, 392.7, is returned.
        val screenWidth = dpWidth / density
        val screenHeight = dpHeight / density

        return Math.min(screenWidth, screenHeight)
    }

    fun getStatusBarHeight(resources: Resources): Int {
        val statusBarResId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val defaultValueResId = R.dimen.header_default_status_bar_height

        // getIdentifier returns 0 when the platform has no such dimen, so the app's own default
        // height is used instead.
        val resId = if (statusBarResId > 0) statusBarResId else defaultValueResId

        return resources.getDimensionPixelSize(resId)
    }

    fun getStatusBarHeight(activity: Activity): Int {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The top of the visible display frame is the space taken by the status bar above the
        // window's content.
        return rect.top
    }

    fun getStringForLicenseeSupportedLanguage(context: Context, resId: Int): String {
        // Works on a copy of the configuration, so the context's own resources keep their locale.
        val configuration = Configuration(context.resources.configuration)
        val userLand = Locale.getDefault().language
        val allowedLanguages = LanguageUtils.getSupportedLanguageForLicensee()
        // The device language is used when the licensee supports it; otherwise the licensee's
        // language, or the device language when the licensee gives none.
        if (allowedLanguages?.contains(userLand) == true) {
            configuration.setLocale(Locale(userLand))
        } else {
            val defaultLanguage = LanguageUtils.getLanguageForLicensee() ?: Locale.getDefault().language
            configuration.setLocale(Locale(defaultLanguage))
        }
        return context.createConfigurationContext(configuration).getText(resId).toString()
    }

    fun getStringFromRawId(context: Context, localConfig: Int): String {
        val `is` = BufferedReader(InputStreamReader(context.resources.openRawResource(localConfig)))

        val text = StringBuilder()
        try {
            var line = `is`.readLine()
            // Lines are appended without separators, so raw content "a\nb" becomes "ab".
            while (line != null) {
                text.append(line)
                line = `is`.readLine()
            }
        } catch (e: IOException) {
            Logger.e(e)
        }

        return text.toString()
    }

    fun getTextWidth(view: TextView): Int {
        // UNSPECIFIED on both axes measures the text at its natural width, ignoring parent limits.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)

        return view.measuredWidth
    }

    fun getTotalInternalMemorySize(context: Context): Long {
        // Same version split as getFreeMemorySpace, reporting total rather than free bytes.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager)
                    .getTotalBytes(getPrimaryStorageUuid(context))
        } else {
            context.filesDir.totalSpace
        }
    }

    @Suppress("DEPRECATION")
    fun getTotalMemoryInMb(): Int {
        val stat = StatFs(Environment.getDataDirectory().path)
        val blocks = stat.blockCount / 1024
        val blockSize = stat.blockSize / 1024
        return blocks * blockSize
    }

    /**
     * Unlike getApplicationVersionCode, only NameNotFoundException is caught, and it is logged.
     */
    fun getVersionCode(context: Context): Int {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(e)
            0
        }

    }

    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            Logger.e(e)
            ""
        }

    }

    /**
     * Like getContextActivity, but it stops only at a FragmentActivity, so a plain Activity yields
     * null.
     */
    fun getViewActivity(view: View): FragmentActivity? {
        var ctx = view.context

        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    fun getWidth(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun handleWebViewScheme(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The intent is started only if some activity resolves it, so an unhandled scheme does
        // nothing instead of throwing.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun hasAllPermissions(context: Context?): Boolean {
        // Below M, permissions are granted at install time, so true is returned without checks. On
        // M and later context must be non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (item in getRequiredPermissions()) {
                if (ContextCompat.checkSelfPermission(context!!, item) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    fun hasConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // True when Wi-Fi is connected, or when mobile data is both available and connected.
        return hasWiFiConnection(context) || mobileInfo != null && mobileInfo.isAvailable &&
                mobileInfo.isConnected
    }

    fun hasHTMLTags(text: String?): Boolean {
        // Uses the shared precompiled pattern; "<b>" matches, while "a < b" has no closing '>' and
        // does not match.
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    fun hasWiFiConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return wifiInfo != null && wifiInfo.isAvailable && wifiInfo.isConnected
    }

    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Each view's window token identifies the window whose soft input should be hidden.
     */
    fun hideSoftKeyboard(context: Context, vararg views: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        for (v in views) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    fun installApplication(
        application: File,
        context: Context
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The authority passed is the package name, so a FileProvider must be declared
                // with exactly that authority, or getUriForFile throws and only a log line
                // results.
                val contentUri = FileProvider.getUriForFile(context, context.packageName, application)

                // The read grant lets the package installer open the content URI, which
                // FLAG_GRANT_READ_URI_PERMISSION on the intent also carries.
                context.grantUriPermission(context.packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(contentUri, "application/vnd.android.package-archive")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                context.startActivity(intent)
            } catch (e: Exception) {
                Logger.e("Can not get URI for apk file")
            }

        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            try {
                application.setReadable(true, false)
                intent.setDataAndType(Uri.fromFile(application), "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.applicationContext.startActivity(intent)

            } catch (e: Exception) {
                Logger.e(e)
                Logger.e("FAILED TO COPY APK FILE AS WORLD READABLE")
            }
        }
    }

    fun intListToArray(colors: List<Int>): IntArray {
        val ret = IntArray(colors.size)
        for (i in ret.indices)
            ret[i] = colors[i]
        return ret
    }

    fun is3x4Device(context: Context): Boolean {
        val displayMetrics = context.resources.displayMetrics
        val max = Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels)
        val min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // Ratio of the short side to the long side, compared with 0.75 within 0.01: 1536x2048
        // gives 0.75 (true), 1200x1920 gives 0.625 (false).
        val ratio = min / max.toFloat()
        return Math.abs(3 / 4f - ratio) <= .01
    }

    fun isActivityForIntentExist(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        val listActivities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY)
        return listActivities.size > 0
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application flags.
     */
    fun isDebugEnabled(appInfo: ApplicationInfo): Boolean = (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun isGooglePlayInstalled(context: Context): Boolean {
        var result = false
        val pm = context.packageManager
        try {
            // A package whose label is "Market" is treated as not installed; a missing package
            // leaves the result false.
            val appInfo = pm.getPackageInfo("com.android.vending", 1).applicationInfo
            val label = appInfo.loadLabel(pm) as String
            if (label != null && label != "Market") {
                result = true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // ignore
        }

        return result
    }

    fun isGooglePlayLink(url: String?): Boolean {
        return url != null && !url.isBlank() &&
                (url.startsWith(PLAY_STORE_URL_PREXIX_HTTP) || url.startsWith(PLAY_STORE_URL_PREXIX_HTTPS))
    }

    fun isHoneycombOrLater(): Boolean = true

    /**
     * A single lookup by name; a NameNotFoundException means the package is absent.
     */
    fun isInstalled(context: Context, packageName: String): Boolean {
        val pm = context.packageManager
        return try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isJellyBeanMr2orLater(): Boolean = true

    fun isJellyBeanOrLater(): Boolean = true

    fun isLandscape(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun isLargeScreen(context: Context): Boolean {
        // Kotlin's infix 'and' binds tighter than '==', so the masked screen size is what gets
        // compared.
        return context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    fun isMarshmallowOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Scans every installed application for an exact package name match, unlike isInstalled, which
     * asks for the package directly.
     */
    fun isPackageInstalled(context: Context, packagename: String): Boolean {
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(0)

        for (apkInfo in packages) {
            if (apkInfo.packageName == packagename) return true
        }
        return false
    }

    fun isSamsungS8FullScreen(context: Context): Boolean {
        val currentPhoneIsSamsungS8 = Build.MODEL == SAMSUNG_S8_MODEL
        val verticalPixels = context.resources.displayMetrics.heightPixels
        val horizontalPixels = context.resources.displayMetrics.widthPixels

        // Matches only that model, and only at these exact pixel sizes, in either orientation.
        return currentPhoneIsSamsungS8 && (verticalPixels == 2076 && horizontalPixels == 1080
                || verticalPixels == 1080 && horizontalPixels == 2076)
    }

    fun isTablet(context: Context): Boolean {
        return isXlargeScreen(context) || isLargeScreen(context)
    }

    fun isVisible(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }

    fun isXlargeScreen(context: Context): Boolean {
        return context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_XLARGE
    }

    @Throws(JSONException::class)
    fun jsonToMap(t: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        val jObject = JSONObject(t)
        val keys = jObject.keys()

        while (keys.hasNext()) {
            // getString converts any value, including nested objects and arrays, to its string
            // form; malformed JSON throws JSONException.
            val key = keys.next() as String
            val value = jObject.getString(key)
            map.put(key, value)
        }

        return map
    }

    fun mapToBundle(map: Map<String, String>?): Bundle? {
        // A null map gives a null bundle, while an empty map gives an empty bundle.
        map ?: return null

        val bundle = Bundle()
        for ((key, value) in map) {
            bundle.putString(key, value)
        }

        return bundle
    }

    fun openApplicationSystemSettings(context: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: URI opens the details screen for this app's own package.
        val uri = Uri.parse("package:${context.packageName}")
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openInGooglePlay(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse(url)
        // Unlike openUrlInExternalBrowser, nothing checks for a handler first, so an unhandled URL
        // makes startActivity throw ActivityNotFoundException.
        context.startActivity(intent)
    }

    fun openUrlInExternalBrowser(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun openUrlInWebView(context: Context, url: String?, noHeader: Boolean, usePostMessageWrapper: Boolean = false, title: String? = null) {
        if (!TextUtils.isEmpty(url)) {
            val contextActivity = getContextActivity(context)
            // An activity that implements ExternalPageNavigator opens the page inside the app;
            // otherwise the URL goes to an external app. A null or empty URL does nothing.
            if (contextActivity != null && contextActivity is ExternalPageNavigator) {
                contextActivity.openUrl(ExternalPageParams(url!!, title, isUsePostMessageWrapper = usePostMessageWrapper), noHeader)
            } else {
                AndroidUtils.openUrlInExternalBrowser(context, url)
            }
        }

    }

    fun parseColors(colorStrings: Array<String>): IntArray {
        val colors = IntArray(colorStrings.size)
        for (i in colors.indices) {
            // Color.parseColor throws IllegalArgumentException for an unrecognized color string,
            // which ends the whole parse.
            colors[i] = Color.parseColor(colorStrings[i])
        }
        return colors
    }

    fun parseQuery(intent: Intent): AndroidUtils.Params {
        return AndroidUtils.Params(intent)
    }

    fun pixelsToDp(context: Context, px: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Truncates instead of rounding: 27 px at density 2.625 gives 10.29, which becomes 10 dp.
        return (px / displayMetrics.density).toInt()
    }

    fun readableFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        // digitGroups is the floor of log base 1024: 1536 gives 1.06, which becomes 1, so the
        // result is 1536 / 1024 = "1.5 kB".
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#")
                .format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " +
                units[digitGroups]
    }

    fun removeDirectory(path: File?) {
        if (path == null) return

        if (path.isDirectory) {
            // Children are deleted before their parent, since File.delete cannot remove a
            // non-empty directory.
            for (child in path.listFiles()!!)
                removeDirectory(child)
        }

        Logger.d(LOG_TAG, "removing ${path.absolutePath}")
        path.delete()
    }

    fun runOnGlobalLayout(view: View, action: () -> Unit) {
        val vto = view.viewTreeObserver
        vto.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The observer is fetched again because the one captured at registration may no
                // longer be alive; removing first makes the action run only once.
                val observer = view.viewTreeObserver
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                }
                action.invoke()
            }
        })
    }

    fun runOnUiThread(runnable: Runnable) {
        // On the main thread the runnable runs before this call returns; on any other thread it is
        // queued on the main looper and runs later.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }

    /**
     * Version aware safe remove ViewTreeObserver.OnGlobalLayoutListener
     */
    @SuppressWarnings("deprecation")
    fun safeRemoveOnGlobalLayoutListener(
            observer: ViewTreeObserver,
            listener: ViewTreeObserver.OnGlobalLayoutListener?
    ) {
        // isJellyBeanOrLater always returns true, so removeOnGlobalLayoutListener is the call
        // made.
        if (isJellyBeanOrLater()) {
            observer.removeOnGlobalLayoutListener(listener)
        } else {
            observer.removeGlobalOnLayoutListener(listener)
        }
    }

    /**
     * Version aware safe setBackgroundDrawable method
     */
    @SuppressWarnings("deprecation")
    fun safeSetBackgroundDrawable(
            view: View,
            background: Drawable?
    ) {
        // A null background returns here, so the view's current background is left in place.
        background ?: return

        if (isJellyBeanOrLater()) {
            view.background = background
        } else {
            view.setBackgroundDrawable(background)
        }
    }

    fun sendLogs(context: Context) {

    }

    fun setGradientBackground(
        view: View,
        colorsArrayId: Int,
        percentArrayId: Int
    ) {
        val resources = view.resources
        val shape = PaintDrawable()
        shape.shape = RectShape()
        shape.shaderFactory = object : ShapeDrawable.ShaderFactory() {
            // resize runs for each size change of the drawable, so the gradient always spans the
            // full height, from top to bottom. Color and percent arrays must have equal length, as
            // LinearGradient requires.
            override fun resize(width: Int, height: Int): Shader {
                val right = resources.getIntArray(colorsArrayId)
                val percents = resources.getIntArray(percentArrayId)
                val newPercents = AndroidUtils.convertToFloatArray(percents)
                return LinearGradient(0f, 0f, 0f, height.toFloat(), right, newPercents,
                    Shader.TileMode.REPEAT)
            }
        }
        view.background = shape
    }

    /**
     * Set placeholder on ImageView
     *
     * @param placeholderImage is resource name like "placeholder_game_category" in drawable
     */
    fun setPlaceholder(view: ImageView, placeholderImage: String?) {
        val context = view.context
        // drawableByName gives 0 for a null or unknown name, and that 0 is passed on to
        // setImageResource.
        val placeholderResID = drawableByName(context,
                placeholderImage)

        view.setImageResource(placeholderResID)
    }

    fun setTransparentBackground(view: View) {
        view.background = null
        // Elevation is zeroed as well, so no shadow is drawn once the background is gone.
        ViewCompat.setElevation(view, 0f)
    }

    fun showKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so the forced soft input attaches to this view.
        view.requestFocus()
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun unbindDrawables(view: View) {
        val background = view.background

        background?.let {
            // Clearing the callback stops the drawable from holding a reference to the view;
            // children are then processed recursively and removed.
            view.background.callback = null

            AndroidUtils.safeSetBackgroundDrawable(view, null)
        }

        if (view is ViewGroup) {
            view.apply {
                for (i in 0 until childCount) {
                    unbindDrawables(getChildAt(i))
                }
                removeAllViews()
            }
        }
    }

    /**
     * Reads username and token from the data URI of an intent that has a scheme; both stay null
     * when the scheme, data or query is missing.
     */
    class Params(params: Intent) {
        var token: String? = null
            private set
        var username: String? = null
            private set

        fun areValid(): Boolean = username != null && token != null

        init {
            parseParams(params)
        }

        private fun parseParams(intent: Intent) {
            val scheme = intent.scheme
            Logger.i("scheme: " + scheme)
            if (scheme != null) {
                val data = intent.data
                var queryString: String? = ""
                if (data != null) {
                    queryString = data.query
                    Logger.i("queryString: $queryString")
                }
                if (queryString != null) {
                    // Pairs are split on '&' and then on '='. Values are not URL-decoded, and a
                    // later duplicate key overwrites an earlier one.
                    val tokens = queryString.split("&")
                    tokens.forEach { token ->
                        val splittedToken = token.split("=")
                        // Only pairs with exactly one '=' are used: "token=a=b" and a bare "token"
                        // are both skipped.
                        if (splittedToken.size == 2) {
                            val key = splittedToken[0]
                            val value = splittedToken[1]
                            if (key == USERNAME_KEY) username = value
                            if (key == TOKEN_KEY) this.token = value
                        }
                    }
                }
            }
        }

        companion object {
            private const val USERNAME_KEY = "username"
            private const val TOKEN_KEY = "token"
        }

        override fun toString() = "Params: [username=$username token=$token]"
    }
}
