/*
 * Builds a lobby footer from a Style. It inflates one of two footer layouts, then collects a
 * filtered flow of the style's ordered content in uiScope. On each emission it clears the views
 * and rebuilds rows of FlexboxLayouts holding separators, labels, server-time views and image
 * buttons. The kind of view is chosen by the prefix before ":" in each element's first content
 * key. A logo element starts a fresh row before itself and after itself, tracked through
 * prevChildId, which persists across emissions.
 */
package com.bralevo.unified.footer.delegate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.footer.FooterType
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*

class DefaultFooterDelegate(container: ViewGroup,
								 private val middleLayer: IMiddleLayer,
								 @FooterType private val footerType: String,
                                 private val footerStyle: Style?,
                                 uiScope: CoroutineScope
) : FooterDelegate(container, uiScope) {

	// Key of the last footer element placed. It is never reset, so a logo ending one pass forces a
	// new row at the start of the next pass.
	private var prevChildId: String? = null

	// Each call returns a new full-width row that wraps children onto new lines and centres them,
	// padded on every side by footer_icons_margin. footerStyle must be non-null here because of
	// the !!.
	private fun createFlexboxLayout(): FlexboxLayout {
		val container = FlexboxLayout(context)
		val footerLayoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT,
				FlexboxLayout.LayoutParams.WRAP_CONTENT)

		val margin = context.resources.getDimension(R.dimen.footer_icons_margin).toInt()
		val containersPadding = margin
		container.setPadding(containersPadding, containersPadding, containersPadding, containersPadding)
		container.flexWrap = FlexWrap.WRAP
		container.flexDirection = FlexDirection.ROW
		container.justifyContent = JustifyContent.CENTER

		container.layoutParams = footerLayoutParams

		StyleHelper.applyBackground(container, footerStyle!!)
		return container
	}

	// A null game-menu footer style gives false even when footerStyle is also null.
	private fun isFooterVisibleInGameMenu(): Boolean {
		val gameMenuFooterStyle: Style? = middleLayer.lobbyRepository.gameUiConfig.gameMenuFooter
		return gameMenuFooterStyle != null && gameMenuFooterStyle == footerStyle
	}

	override fun initializeView() {
		// Inflating with a parent attaches the layout to container and returns container, which is
		// then searched for footer_container.
		val rootLayout: View =
			if (isFooterVisibleInGameMenu()) LayoutInflater.from(context).inflate(R.layout.footer_layout_game_menu, container)
			else LayoutInflater.from(context).inflate(R.layout.footer_layout, container)
		val footerContainer = rootLayout.findViewById<View>(R.id.footer_container) as ViewGroup
		if (middleLayer.repository.licenseeSettings.isStickyLoginPanel) {
			footerContainer.setPadding(0, 0, 0, 0)
		}
		// This is a var because logo handling swaps in new rows during a pass. The next emission
		// clears and re-adds whichever row was created last.
		var boxLayout: FlexboxLayout = createFlexboxLayout()

		val marginLeft = resources.getDimensionPixelOffset(R.dimen.footer_icons_margin)
		// The filter flow runs upstream on IO, while onEach and all view work run in uiScope.
		middleLayer.contentFilter.filter(footerStyle!!.footerContent.orderedContent)
				.flowOn(Dispatchers.IO)
				.onEach { content ->
					footerContainer.removeAllViews()
					boxLayout.removeAllViews()
					if (content.isNotEmpty()) {
						footerContainer.visibility = View.VISIBLE
						footerContainer.addView(boxLayout)
					} else {
						// An empty result hides the container; later non-empty content
						// shows it again.
						footerContainer.visibility = View.GONE
					}
					// The loop walks footerStyle.footerContent, not the emitted list. The emission
					// only decides visibility and triggers the rebuild.
					for ((key, footerElement) in footerStyle.footerContent.entries) {
						// Only the first entry of each element's content map is used. An empty map
						// makes next() throw.
						val style =
							footerElement!!.content
								.entries
								.iterator()
								.next()
						val filteredStyle =
							middleLayer.contentFilter.filterItem(
								style.value
							)
						if (filteredStyle != null) {
							val entryKey = style.key
							val handleId = entryKey.substring(0, entryKey.indexOf(":"))
							// Example: for elements A, logo, B, a new row starts at the logo, and
							// B sees prevChildId as the logo and starts another row, so the logo
							// sits alone.
							if (STYLE_LOGO.equals(prevChildId, ignoreCase = true) ||
								STYLE_LOGO.equals(key, ignoreCase = true)
							) {
								boxLayout = createFlexboxLayout()
								footerContainer.addView(boxLayout)
							}
							prevChildId = key
							// This runs before the element's view is added to boxLayout.
							moveToNewLineIfRequired(style.value!!, boxLayout)
							when (handleId) {
								"view", SEPARATOR_ID -> {
									if (SEPARATOR_ID.equals(
											handleId,
											ignoreCase = true
										)
									) {
										val separatorView = createSeparatorView(style.value!!)
										StyleHelper.applyViewStyle(separatorView, style.value)
										boxLayout.addView(separatorView)
										StyleHelper.applyDescription(separatorView, key)
									}
								}
								"label" -> {
									//create label view
									val footerText: String = resources.getString(R.string.footer_text)
									val textView = createFooterTextView(marginLeft)
									boxLayout.addView(textView)
									StyleHelper.applyLabelStyle(textView, style.value)

									val text: String? = style.value!!.text

									// The literal LOBBY_FOOTER_TEXT is filled by setFooterText,
									// and null or empty text falls back to R.string.footer_text
									// rendered as HTML. Any other text gets no further change
									// here.
									val showText = "LOBBY_FOOTER_TEXT"
									if (showText == text) {
										setFooterText(textView)
									} else if (TextUtils.isEmpty(text)) {
										textView.text = AndroidUtils.fromHtml(footerText)
									}

									StyleHelper.applyDescription(textView, key)

									// continue skips only the click listener and moves to the next
									// element, because the description is already applied.
									val actionData = style.value!!.actionData ?: continue
									val url = actionData.url ?: continue
									textView.setOnClickListener(object : View.OnClickListener {
										override fun onClick(v: View) {
											Utils.openUrlWithMode(v.context, middleLayer.getUrls, url)
										}
									})
								}

								"server_time" -> {
									val view = createFooterServerTimeView(marginLeft)
									view.setFormat(
										style.value!!.timeFormat ?: middleLayer.repository.licenseeSettings.defaultDateFormat
									)
									boxLayout.addView(view)
									StyleHelper.applyButtonStyle(view, style.value)
									val ioContext = Dispatchers.IO + Job()
									// The offset is fetched on IO, then the time zone and offset
									// are set back in uiScope. Any failure is only logged, leaving
									// the view with just its format.
									uiScope.launch {
										try {
											val info = withContext(ioContext) { middleLayer.umsService.getServerTimeOffset() }
											view.setTimeZone(info.serverTimeZone)
											view.setTimeOffset(info.offsetFromCurrentTimezone)
										} catch (e: Throwable) {
											// A cancellation is wrapped in a new
											// CancellationException naming the class from frame 2
											// of the current stack.
											Logger.e(
												if (e is CancellationException) CancellationException(
													"Cancellation of " + Thread.currentThread().stackTrace[2].className, e
												) else e
											)
										}
									}
								}

								"button", "button_action" -> {
									val margin8dpH =
										resources.getDimensionPixelSize(R.dimen.phone_8dp_h)
									val margin8dpW =
										resources.getDimensionPixelSize(R.dimen.phone_8dp_w)

									// These margins apply only to non-logo images; the logo view
									// is added without them.
									val params = FlexboxLayout.LayoutParams(
											FlexboxLayout.LayoutParams.WRAP_CONTENT,
											FlexboxLayout.LayoutParams.WRAP_CONTENT)
									params.topMargin = margin8dpH
									params.leftMargin = margin8dpW
									val view: ImageView

									if (STYLE_LOGO.equals(key, ignoreCase = true)) {
										view = createFooterImageViewLogo(marginLeft)
										boxLayout.addView(view)
									} else {
										view = createFooterImageView(marginLeft)
										boxLayout.addView(view, params)
									}
									StyleHelper.applyButtonStyle(view, style.value)
									val actionData = style.value!!.actionData
									val url = actionData?.url
									if (url != null) {
										view.setOnClickListener(object : View.OnClickListener {
											override fun onClick(v: View) {
												Utils.openUrlWithMode(
													v.context,
													middleLayer.getUrls,
													url
												)
											}
										})
									}
									// Image buttons take their key as contentDescription directly
									// instead of through applyDescription.
									view.contentDescription = key
								}
							}
						}
					}
				}
				.onCompletion {

				}
				.catch {
					// Errors from the filter flow or from the onEach rebuild are logged and end
					// the collection, so the footer stays as last built.
					Logger.e(it)
				}
				.launchIn(uiScope)

		// The container style is applied once here, not on each emission.
		StyleHelper.applyViewStyle(footerContainer, footerStyle)
	}

	override fun isVisible(): Boolean {
		// The footer is shown when its style is one of the lobby's common styles or is the
		// game-menu footer.
		return middleLayer.lobbyRepository.commonStyles.containsValue(footerStyle) || isFooterVisibleInGameMenu()
	}

	companion object {
		/**
		 * This is matched case-insensitively against element keys, not content keys.
		 */
		private const val STYLE_LOGO: String = "footer_element:logo"
		private const val SEPARATOR_ID = "separator"
	}
}
