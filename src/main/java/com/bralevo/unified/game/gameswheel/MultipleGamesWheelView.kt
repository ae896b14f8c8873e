/*
 * Shows lobby games on a collapsible wheel that sits against one side. setGames reorders the list
 * so the first game lands in the middle, wraps it in an adapter and preselects that slot; the
 * click and selection listeners map wheel positions back to the reordered list. Icons load lazily:
 * when the wheel reports an item visible, a coroutine in uiScope fetches the image, composites it
 * into a framed circular bitmap and invalidates that item, and when the item hides its bitmap is
 * recycled. The arrow button slides the wheel out or in, and the open and close slides share
 * opened, hideTranslationDistance and lastAnimation. Calls that touch the child views need
 * onFinishInflate to have run first, and loginState must be set before setGames, which reads it.
 */
package com.bralevo.unified.game.gameswheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bralevo.unified.R
import com.bralevo.unified.commons.game.multiple.MultipleGamesWheel
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.game.gameswheel.view.WheelView
import com.bralevo.unified.game.gameswheel.view.WheelViewUnified
import com.bralevo.unified.game.gameswheel.view.adapter.WheelAdapter
import com.bralevo.unified.game.gameswheel.view.adapter.WheelArrayAdapter
import com.bralevo.unified.game.gameswheel.view.transformer.WheelItemTransformer
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.min

class MultipleGamesWheelView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), MultipleGamesWheel {

	companion object {

		/**
		 * Duration in milliseconds for both the open and the close slide, converted to Long for
		 * ViewPropertyAnimator.
		 */
		private const val OPEN_ANIMATION_DURATION = 300

		/**
		 * Inflates without attaching to container, so the caller adds the view; the cast only
		 * works if the layout's root is this class. By the time apply runs, onFinishInflate has
		 * found the child views that setAlignWheelLeft dereferences.
		 */
		fun newInstance(context: Context, container: ViewGroup, loginState: Boolean, handRight: Boolean): MultipleGamesWheelView {
			val view = LayoutInflater.from(context).inflate(R.layout.view_multiple_games_wheel, container, false)
			return (view as MultipleGamesWheelView).apply {
				setLoginState(loginState)
				setAlignWheelLeft(handRight)
			}
		}
	}

	override val view: View = this

	private val uiScope: CoroutineScope = newUiScope

	private var arrowButton: ImageView? = null
	private var closedBackground: View? = null
	private var wheelView: WheelViewUnified? = null
	private var gameNameView: TextView? = null
	private var loginState: Boolean = false
	/**
	 * The slide currently running, cancelled before a new slide starts so two translations never
	 * run on the wheel at once.
	 */
	private var lastAnimation: ViewPropertyAnimator? = null
	/**
	 * Starts true, so onFinishInflate shows the wheel open; the slides change it only in
	 * onAnimationEnd, not when they start.
	 */
	private var opened = true
	private var onGameClickListener: MultipleGamesWheel.OnGameClickListener? = null
	private var alignWheelLeft: Boolean = false
	/**
	 * Stays zero until animateClose measures a distance; animateOpen treats zero as a sign that it
	 * must work out a start offset from the current view bounds.
	 */
	private var hideTranslationDistance: Int = 0

	private val clipToCircle = true
	private var shadowBitmap: Bitmap? = null
	private var shadowRect: Rect? = null
	private var shadowDestRect: Rect? = null
	private var iconDestRect: Rect? = null
	private var iconBounds: Rect? = null
	/**
	 * Read from dimens in onFinishInflate; the total diameter sizes each composed item bitmap and
	 * the icon diameter sizes the circle cut inside it.
	 */
	private var totalItemRadius: Int = 0
	private var iconItemRadius: Int = 0
	private var totalItemDiameter: Int = 0
	private var iconDiameter: Int = 0

	override fun setGames(games: List<LobbyGameInfo>) {
		this.update(games)
	}

	override fun setOnGameClickListener(listener: MultipleGamesWheel.OnGameClickListener) {
		this.onGameClickListener = listener
	}

	override fun setVisible(visible: Boolean) {
		visibility = if (visible) View.VISIBLE else View.GONE
	}

	/**
	 * Posted to the view's message queue; it hides the view and switches to the closed state at
	 * once, with no slide, and leaves hideTranslationDistance unchanged.
	 */
	override fun close() {
		post {
			setVisible(false)
			setOpened(false)
		}
	}

	/**
	 * Shows the view, then slides the wheel in; opened becomes true only when the slide ends.
	 */
	override fun open() {
		post {
			setVisible(true)
			animateOpen()
		}
	}

	fun setLoginState(loginState: Boolean) {
		this.loginState = loginState
	}

	/**
	 * Hands the wheel each item's current icon, which stays null until the visibility listener has
	 * loaded it.
	 */
	inner class Adapter(wheelItems: List<WheelGameItem>) : WheelArrayAdapter<WheelGameItem>(wheelItems) {

		override fun getDrawable(position: Int): Drawable? = getItem(position).icon
	}

	override fun onFinishInflate() {
		super.onFinishInflate()

		arrowButton = findViewById<View>(R.id.arrow_button) as ImageView
		val wheelViewInner = findViewById<View>(R.id.wheelViewInner) as WheelViewUnified
		wheelView = wheelViewInner

		wheelViewInner.setOnWheelItemVisibilityChangeListener(object : WheelView.OnWheelItemVisibilityChangeListener {

			override fun onItemVisibilityChange(adapter: WheelAdapter, adapterPosition: Int, isVisible: Boolean) {
				// Assumes the wheel's adapter is the Adapter set in update, whose items are
				// WheelGameItem.
				val gameItem = (adapter as WheelArrayAdapter<*>).getItem(adapterPosition) as WheelGameItem
				if (isVisible) {
					// The fetch and createIcon both run inside withContext on the IO dispatcher;
					// the icon assignment and the invalidate happen after it returns, in uiScope.
					uiScope.launch {
						try {
							gameItem.icon = withContext(Dispatchers.IO + Job()) { getBitmap(gameItem.iconUri) }
							this@MultipleGamesWheelView.wheelView?.invalidateWheelItemDrawable(adapterPosition)
						} catch (ex: Throwable) {
							// A cancellation is wrapped with the class name of the third frame of
							// the current thread's stack before logging; any other failure is
							// logged as it is.
							val exception = if (ex is CancellationException) "Cancellation of ${Thread.currentThread().stackTrace[2].className}".let { errorMessage -> CancellationException(errorMessage, ex) } else ex
							Logger.e(exception)
						}
					}
				} else {
					// Clears the item's reference before recycling, so the adapter never returns a
					// recycled bitmap.
					val drawable = gameItem.icon
					gameItem.icon = null
					drawable?.bitmap?.recycle()
				}
			}
		})
		this.wheelView?.setWheelWidth(resources.getDimensionPixelOffset(R.dimen.wheel_width))
		closedBackground = findViewById(R.id.closedBackground)
		gameNameView = findViewById<View>(R.id.game_name) as TextView
		totalItemRadius = resources.getDimensionPixelOffset(R.dimen.total_wheel_item_radius)
		iconItemRadius = resources.getDimensionPixelOffset(R.dimen.icon_wheel_item_radius)
		// Decoded once here and drawn under every icon; shadowRect takes the whole image as the
		// source.
		shadowBitmap = BitmapFactory.decodeResource(resources, R.drawable.game_border_wheel)
		shadowRect = Rect(0, 0, shadowBitmap!!.width, shadowBitmap!!.height)
		totalItemDiameter = totalItemRadius * 2
		iconDiameter = iconItemRadius * 2
		shadowDestRect = Rect(0, 0, totalItemDiameter, totalItemDiameter)
		// Example: total radius 50 and icon radius 40 give diameters 100 and 80 and an offset of
		// 10, so the icon is drawn into (10,10)-(90,90), centred in the frame.
		val offset = (totalItemDiameter - iconDiameter) / 2
		iconDestRect = Rect(offset, offset, offset + iconDiameter, offset + iconDiameter)
		iconBounds = Rect(0, 0, iconDiameter, iconDiameter)

		// Decides from the stored flag, which changes only when a slide finishes.
		arrowButton!!.setOnClickListener {
			if (opened) {
				animateClose()
			} else {
				animateOpen()
			}
		}

		wheelView!!.setWheelItemTransformer(object : WheelItemTransformer {

			// The scale is 1.15 minus 0.014 per unit of angleFromSelection, capped at 1.12 near
			// the selection and never below 0.90, a floor reached at about 17.9 units; at 10 units
			// it is 1.01. Each item keeps its centre, and its radius is multiplied by the scale.
			override fun transform(itemState: WheelView.ItemState, itemBounds: Rect) {
				// Items shrink the further they are from the selection angle
				val scale = min(1.12f, 1.15f - min(0.25f, abs(itemState.angleFromSelection * 0.014f)))

				itemState.bounds.let {
					val scaledRadius = it.radius * scale
					val centerX = it.centerX
					val centerY = it.centerY
					itemBounds.set(
						Math.round(centerX - scaledRadius),
						Math.round(centerY - scaledRadius),
						Math.round(centerX + scaledRadius),
						Math.round(centerY + scaledRadius)
					)
				}
			}
		})
		// Applies the starting open state now that every view reference is set.
		setOpened(opened)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Icon loads are launched in uiScope, and cancelChildren is applied to it here when the
		// view leaves the window.
		uiScope.cancelChildren()
	}

	/**
	 * True puts the wheel against the left edge with a selection angle of 0, false against the
	 * right edge with 180.
	 */
	fun setAlignWheelLeft(handRight: Boolean) {
		alignWheelLeft = handRight
		updateWheelPositionDependsOnHand()
	}

	/**
	 * INVISIBLE keeps the wheel and the closed background in the layout, so their bounds stay
	 * available to the slide calculations; the game name is GONE while closed.
	 */
	private fun setOpened(opened: Boolean) {
		this.opened = opened
		wheelView!!.visibility = if (opened) View.VISIBLE else View.INVISIBLE
		closedBackground!!.visibility = if (!opened) View.VISIBLE else View.INVISIBLE
		gameNameView!!.visibility = if (!opened) View.GONE else View.VISIBLE
		updateArrows(opened)
	}

	private fun update(games: List<LobbyGameInfo>) {
		// The listeners capture this reordered list, so wheel positions index into it and not into
		// games.
		val locations = repositionItems(games)

		wheelView!!.setOnWheelItemClickListener(object : WheelView.OnWheelItemClickListener {

			override fun onWheelItemClick(parent: WheelView, position: Int, isSelected: Boolean) {
				// Positions outside the list, such as -1, are ignored.
				if (position >= 0 && position <= locations.size - 1) {
					val gameItem = locations[position]
					onGameClickListener?.onGameClicked(gameItem)
				}
			}
		})

		wheelView!!.setOnWheelItemSelectedListener(object : WheelView.OnWheelItemSelectListener {

			override fun onWheelItemSelected(parent: WheelView, content: Drawable?, position: Int) {
				if (position >= 0 && position <= locations.size - 1) {
					gameNameView!!.text = locations[position].name
				}
			}
		})

		// One item per reordered game; loginState is passed to getImageIcon, so it only takes
		// effect if it was set before this call.
		val adapter = locations
			.map { lobbyGame: LobbyGameInfo -> WheelGameItem(lobbyGame.id, lobbyGame.name, lobbyGame.getImageIcon("10x10", true, true, loginState)) }
			.let { items -> Adapter(items) }

		wheelView!!.setAdapter(adapter)

		// Example: 5 games select 2 and 4 games select 1, in both cases the slot where
		// repositionItems put games[0]; an empty list gives -1.
		val positionToSelect: Int = if (games.size % 2 == 1) games.size / 2 else games.size / 2 - 1

		wheelView!!.selected = positionToSelect
	}

	// Puts even-indexed games first in reverse order, then odd-indexed ones, so the first game lands in the middle
	private fun repositionItems(games: List<LobbyGameInfo>): List<LobbyGameInfo> {
		// Trace: 5 games give indices 4,2,0 from the first loop and 1,3 from the second, so
		// [4,2,0,1,3]; 4 games give [2,0,1,3].
		val result = mutableListOf<LobbyGameInfo>()

		// Starts at the last even index: size-1 when size is odd, size-2 when even. An empty list
		// makes both ranges empty.
		for (i in games.size - 1 - (if (games.size % 2 == 0) 1 else 0) downTo 0 step 2) {
			result.add(games[i])
		}
		for (i in 1..games.size - 1 - (if (games.size % 2 == 1) 1 else 0) step 2) {
			result.add(games[i])
		}

		return result
	}

	/**
	 * Any failure, including a null result turned into IllegalArgumentException, falls back to a
	 * 1×1 bitmap, so the item still gets a framed icon.
	 */
	internal suspend fun getBitmap(uri: Uri): BitmapDrawable {
		val resource = try {
			GlideImageProvider().getBitmap(context, uri) ?: throw IllegalArgumentException()
		} catch (ex: Throwable) {
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
		}
		return createIcon(resource)
	}

	private fun updateArrows(opened: Boolean) {
		// True when the wheel is left-aligned and open, or right-aligned and closed, and those two
		// cases show arrow_left.
		val positionForward = alignWheelLeft == opened
		val arrowResId = if (positionForward) R.drawable.arrow_left else R.drawable.arrow_right
		arrowButton!!.setImageResource(arrowResId)
	}

	private fun updateWheelPositionDependsOnHand() {
		wheelView!!.position = if (alignWheelLeft) WheelView.LEFT else WheelView.RIGHT
		wheelView!!.selectionAngle = if (alignWheelLeft) 0.0f else 180.0f
		wheelView!!.setBackgroundResource(if (alignWheelLeft) R.drawable.wheel_left else R.drawable.wheel_right)
		closedBackground!!.setBackgroundResource(if (!alignWheelLeft) R.drawable.wheel_right else R.drawable.wheel_left)
		if (alignWheelLeft) {
			(closedBackground!!.layoutParams as RelativeLayout.LayoutParams).apply { leftMargin = resources.getDimensionPixelOffset(R.dimen.wheel_close_bg_margin) }
		} else {
			(closedBackground!!.layoutParams as RelativeLayout.LayoutParams).apply { rightMargin = resources.getDimensionPixelOffset(R.dimen.wheel_close_bg_margin) }
		}
		// Each view gets the rule for the current side and loses the opposite one, so switching
		// sides never leaves both alignments set; the game name is anchored beside wheelViewInner
		// with RIGHT_OF or LEFT_OF.
		addRule(wheelView!!, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT)
		addRule(closedBackground!!, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT)
		addRule(arrowButton!!, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT)
		addRule(gameNameView!!, RelativeLayout.RIGHT_OF, RelativeLayout.LEFT_OF, R.id.wheelViewInner)
		removeRule(wheelView!!, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_LEFT)
		removeRule(closedBackground!!, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_LEFT)
		removeRule(arrowButton!!, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_LEFT)
		removeRule(gameNameView!!, RelativeLayout.LEFT_OF, RelativeLayout.RIGHT_OF)
		// The arrow depends on both the side and the open state, so it is refreshed here too.
		updateArrows(opened)
	}

	/**
	 * Picks leftRule when the wheel is left-aligned and rightRule otherwise; the overload below
	 * also passes an anchor view id.
	 */
	private fun addRule(view: View, leftRule: Int, rightRule: Int) {
		val layoutParams = (view.layoutParams as RelativeLayout.LayoutParams)
		layoutParams.addRule(if (!alignWheelLeft) rightRule else leftRule)
	}

	private fun addRule(view: View, leftRule: Int, rightRule: Int, secondRule: Int) {
		val layoutParams = (view.layoutParams as RelativeLayout.LayoutParams)
		layoutParams.addRule(if (!alignWheelLeft) rightRule else leftRule, secondRule)
	}

	private fun removeRule(view: View, leftRule: Int, rightRule: Int) {
		val layoutParams = (view.layoutParams as RelativeLayout.LayoutParams)
		layoutParams.removeRule(if (!alignWheelLeft) rightRule else leftRule)
	}

	private fun animateOpen() {
		lastAnimation?.cancel()
		val animatorListenerAdapter = object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) = setOpened(true)
		}
		wheelView!!.visibility = View.VISIBLE
		closedBackground!!.visibility = View.INVISIBLE
		// Example: wheel width 400 and closedBackground.right 100 start the wheel at -300 and move
		// it by +300, so it ends at translation 0.
		if (hideTranslationDistance == 0) {
			val translation = wheelView!!.width - closedBackground!!.right
			val wheelStartPosition = closedBackground!!.right - wheelView!!.width
			wheelView!!.translationX = wheelStartPosition.toFloat()
			animateTranslationX(translation, animatorListenerAdapter)
		} else {
			// Starts where the last close ended and moves back by the same amount, again ending at
			// 0.
			wheelView!!.translationX = hideTranslationDistance.toFloat()
			animateTranslationX(-hideTranslationDistance, animatorListenerAdapter)
		}
	}

	private fun animateClose() {
		gameNameView!!.visibility = View.GONE
		lastAnimation?.cancel()
		// Resets the translation so the distance is measured from the wheel's resting place.
		wheelView!!.translationX = 0.0f
		// Example for the right side: closedBackground.left 600 and wheel left 300 give +300, so
		// the wheel slides 300 pixels to the right.
		hideTranslationDistance = if (alignWheelLeft) {
			closedBackground!!.right - wheelView!!.width
		} else {
			closedBackground!!.left - wheelView!!.left
		}
		animateTranslationX(hideTranslationDistance, object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) = setOpened(false)
		})
	}

	private fun animateTranslationX(translation: Int, animatorListenerAdapter: AnimatorListenerAdapter) {
		// translationXBy is relative to the translation when the slide starts, which the callers
		// set just before calling this.
		lastAnimation = wheelView!!.animate()
				.setDuration(OPEN_ANIMATION_DURATION.toLong())
				.translationXBy(translation.toFloat())
				.setListener(animatorListenerAdapter).apply { start() }
	}

	private fun createIcon(resource: Bitmap): BitmapDrawable {
		// The result is a square of the total diameter: the frame is stretched over all of it and
		// the circular icon is placed inside at iconDestRect.
		val bitmap = Bitmap.createBitmap(totalItemDiameter, totalItemDiameter, Bitmap.Config.ARGB_8888)
		val bitmapDrawable = BitmapDrawable(bitmap)
		val canvas = Canvas(bitmap)
		if (clipToCircle) {
			canvas.drawARGB(0, 0, 0, 0)
			canvas.drawBitmap(shadowBitmap!!, shadowRect, shadowDestRect!!, null as Paint?)
			val iconBitmap = Bitmap.createBitmap(iconDiameter, iconDiameter, Bitmap.Config.ARGB_8888)
			val drawableCanvas = Canvas(iconBitmap)
			drawableCanvas.drawARGB(0, 0, 0, 0)
			val rectPaint = Paint()
			rectPaint.isAntiAlias = true
			rectPaint.color = -0xbdbdbe
			drawableCanvas.drawCircle((iconBitmap.width / 2).toFloat(), (iconBitmap.height / 2).toFloat(), (iconBitmap.width / 2).toFloat(), rectPaint)
			// SRC_IN keeps the source only where the circle was drawn, so the resource, scaled
			// into iconBounds, is cut to a circle.
			rectPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
			val imageRect = Rect(0, 0, resource.width, resource.height)
			drawableCanvas.drawBitmap(resource, imageRect, iconBounds!!, rectPaint)
			// ADD sums the circular icon's pixels onto the frame already on the canvas within
			// iconDestRect.
			rectPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
			canvas.drawBitmap(iconBitmap, iconBounds, iconDestRect!!, rectPaint)
			// The temporary icon bitmap is recycled once drawn; only the returned bitmap lives on,
			// until the visibility listener recycles it when the item hides.
			iconBitmap.recycle()
		} else {
			val imageRect = Rect(0, 0, resource.width, resource.height)
			canvas.drawBitmap(resource, imageRect, shadowDestRect!!, null as Paint?)
		}

		return bitmapDrawable
	}
}
