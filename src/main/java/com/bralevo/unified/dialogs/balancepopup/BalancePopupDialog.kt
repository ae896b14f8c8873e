/*
 * Shows the user's balances in a popup dialog with a header amount, a list of split balances and
 * two styled action buttons. The presenter is built in onAttach from a model over the middle
 * layer, a navigator and the lifecycle scope. It runs from onResume to onPause and calls back
 * showUserBalance and showKingdomRiseView, which fill the adapter and then shrink the list so it
 * stays above the footer. The window is placed in onStart: next to an anchor view on tablets,
 * otherwise bottom-centred. Styles come from the balance config of the current balance scope.
 */
package com.bralevo.unified.dialogs.balancepopup

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.balancescope.BalanceScopeHelper
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.Balance
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.externalpage.ExternalPageContract
import com.bralevo.unified.utils.StyleHelper

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

class BalancePopupDialog : DaggerDialogFragment(), BalancePopupContract.View {

	/**
	 * Assigned in onAttach, so any call that reaches the presenter before attach throws.
	 */
	private lateinit var presenter: BalancePopupContract.Presenter

	private lateinit var recycler: RecyclerView
	private lateinit var footer: LinearLayout
	private lateinit var btnBalances: AppCompatButton
	private lateinit var btnBonuses: AppCompatButton
	private lateinit var headerAmount: TextView
	private lateinit var headerLabel: TextView
	private lateinit var headerIcon: ImageView
	private lateinit var headerBackground: View
	private lateinit var adapter: BalancesAdapter
	/**
	 * Read only on the tablet path; when null, location stays 0,0 and the anchor size counts as 0,
	 * so the popup is placed from the window's top-left corner.
	 */
	var anchor: View? = null

	var depositClickListener: View.OnClickListener = View.OnClickListener { }

	@Inject
	lateinit var middle: MiddleLayer

	/**
	 * Passed to the presenter; requireActivity throws if a URL is opened after the fragment is
	 * detached.
	 */
	private val navigator: BalancePopupContract.Navigator = object : BalancePopupContract.Navigator {
		override fun openUrlInWebView(url: String, noHeader: Boolean) {
			AndroidUtils.openUrlInWebView(requireActivity(), url, noHeader, true)
		}
	}

	/**
	 * In portrait (width < height) the popup fills the width; in landscape its width equals the
	 * screen height, e.g. 1920x1080 gives 1080 px. The transparent window background leaves only
	 * the layout's own background visible.
	 */
	private fun adjustForPhone(window: Window) {
		val size = Point()
		window.windowManager.defaultDisplay.getSize(size)

		val isTablet = AndroidUtils.isTablet(requireContext())
		window.setGravity((if (isTablet) Gravity.CENTER_VERTICAL else Gravity.BOTTOM) or Gravity.CENTER_HORIZONTAL)
		window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		window.setLayout(
			if (size.x < size.y) ViewGroup.LayoutParams.MATCH_PARENT else size.y,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
	}

	/**
	 * TOP|START gravity makes params.x and params.y offsets from the top-left, and dimming is
	 * cleared so the screen behind stays visible. The width falls back to WRAP_CONTENT when there
	 * is no context.
	 */
	private fun adjustForTablet(window: Window) {
		val offsetX =
			context?.resources?.getDimensionPixelSize(R.dimen.phone_360dp_w) ?: ViewGroup.LayoutParams.WRAP_CONTENT
		window.setGravity(Gravity.TOP or Gravity.START)
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
		window.setLayout(offsetX, ViewGroup.LayoutParams.WRAP_CONTENT)

		val location = IntArray(2)
		anchor?.getLocationInWindow(location)
		val anchorHeight = anchor?.height ?: 0
		val anchorWidth = anchor?.width ?: 0

		val params = window.attributes
		// Aligns the popup's right edge 16dp past the anchor's right edge, e.g. anchor x=1000,
		// width 100, popup 720, 16dp=32px gives 1000-720+100+32=412, so the right edge is at 1132.
		params.x = location[0] - offsetX + anchorWidth + AndroidUtils.dpToPixels(requireContext(), 16)
		// Puts the popup just below the anchor.
		params.y = location[1] + anchorHeight
		window.attributes = params
	}

	/**
	 * Needs views that have been laid out; before layout all edges are 0 and nothing changes. For
	 * example, header bottom 200 and footer top 900 give a list height of 700.
	 */
	private fun checkBounds() {
		if (recycler.bottom > footer.top) {
			val h: Int = footer.top - headerBackground.bottom

			recycler.layoutParams = recycler.layoutParams.apply {
				height = h
			}
		}
	}

	/**
	 * Does nothing until the dialog and its window exist, which is why it is called from onStart.
	 */
	fun adjustDialog() {
		dialog?.let { dialog ->
			val window = dialog.window

			if (window != null) {
				when {
					AndroidUtils.isTablet(requireContext()) -> adjustForTablet(window)
					else -> adjustForPhone(window)
				}
			}
		}
	}

	override fun dismissView() {
		presenter.onViewDestroyed()
		dismiss()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// super.onAttach injects middle, so the presenter must be built after it.
		presenter = BalancePopupPresenter(this, BalancePopupModel(middle), navigator, lifecycleScope)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		return inflater.inflate(R.layout.balance_popup, container, false)
	}

	override fun onPause() {
		super.onPause()

		// Stopping on pause and starting on resume means updates reach the view only while it is
		// visible.
		presenter.onViewDestroyed()
	}

	override fun onResume() {
		super.onResume()

		presenter.onViewCreated()
	}

	override fun onStart() {
		super.onStart()

		adjustDialog()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		recycler = view.findViewById(R.id.rv_balances)
		btnBalances = view.findViewById(R.id.btn_balances)
		btnBonuses = view.findViewById(R.id.btn_bonuses)
		headerBackground = view.findViewById(R.id.header_balance_background)
		headerLabel = view.findViewById(R.id.header_label)
		headerIcon = view.findViewById(R.id.header_icon)
		headerAmount = view.findViewById(R.id.header_amount)
		footer = view.findViewById(R.id.footer_layout)
		adapter = BalancesAdapter().apply {
			onKriseListener = View.OnClickListener {
				presenter.navigateToKRiseShop()
			}
		}
		recycler.adapter = adapter
		recycler.layoutManager = LinearLayoutManager(recycler.context)

		// With no config for the scope the style is null, and every StyleHelper call below
		// receives null.
		val balanceConfig =
			middle.repository.configs.balancesConfigs.balances?.get(BalanceScopeHelper.getCurrentBalanceScope())
		val style = balanceConfig?.popUpStyle
		adapter.style = style
		StyleHelper.applyViewStyle(view, style?.getContentStyle("view:popup"))
		StyleHelper.applyViewStyle(headerBackground, style?.getContentStyle("view:header"))
		StyleHelper.applyImageStyle(headerIcon, style?.getContentStyle("imageview:header_icon"))
		StyleHelper.applyLabelStyle(headerLabel, style?.getContentStyle("label:header_title"))
		StyleHelper.applyLabelStyle(headerAmount, style?.getContentStyle("label:header_amount"))

		val btnBalancesStyle = style?.getContentStyle("button:balances")
		val btnBonusesStyle = style?.getContentStyle("button:bonuses")

		StyleHelper.applyButtonStyle(btnBalances, btnBalancesStyle, true)
		StyleHelper.applyButtonStyle(btnBonuses, btnBonusesStyle, true)

		btnBonuses.setOnClickListener {
			// An empty or unknown action name matches no Action, so a button style with no action
			// does nothing on click.
			val action = Action.values().firstOrNull { it.name == btnBonusesStyle?.action }
			if (action == Action.OpenUrl) {
				val actionData = btnBonusesStyle?.actionData
				val url = actionData?.url
				// Needs both actionData and a URL; otherwise the click does nothing and the dialog
				// stays open. If the activity is not an ExternalPageContract.Navigator, no page
				// opens but the dialog is still dismissed.
				if (actionData != null && url != null) {
					(requireActivity() as? ExternalPageContract.Navigator)?.openUrl(
						ExternalPageParams(
							url = url,
							isUsePostMessageWrapper = actionData.isUsePostMessageWrapper,
						), false
					)
					dismiss()
				}
			}
		}

		// Follows the same action and URL rules as the bonuses button.
		btnBalances.setOnClickListener {
			val action = Action.values().firstOrNull { it.name == btnBalancesStyle?.action }
			if (action == Action.OpenUrl) {
				val actionData = btnBalancesStyle?.actionData
				val url = actionData?.url
				if (actionData != null && url != null) {
					(requireActivity() as? ExternalPageContract.Navigator)?.openUrl(
						ExternalPageParams(
							url = url,
							isUsePostMessageWrapper = actionData.isUsePostMessageWrapper,
						), false
					)
					dismiss()
				}
			}
		}
	}

	override fun showUserBalance(userState: UserState) {
		val balanceType = BalanceScopeHelper.getCurrentBalanceScope()
		headerAmount.text = userState.getFormattedPopUpBalance(balanceType)

		val balanceConfig = middle.repository.configs.balancesConfigs.balances?.get(balanceType)
		val contentOrder = balanceConfig?.expandedBalance?.orderedContent ?: emptyList()

		// Split balances are listed in the config's orderedContent order, with an empty order when
		// the scope has no expanded-balance config.
		adapter.setData(userState.splitBalances, balanceConfig?.expandedBalance?.orderedContent ?: emptyList())
		// Run after the adapter is refilled because the list height may now reach the footer.
		checkBounds()
	}

	fun showDialog(fragmentManager: FragmentManager) {
		// Shown under TAG so the fragment manager can find it by tag.
		show(fragmentManager, TAG)
	}

	override fun showKingdomRiseView(balance: Balance) {
		adapter.addKRiseBalance(balance)
		// The list has grown by one row, so the bounds are checked again.
		checkBounds()
	}

	companion object {

		const val TAG = "BalancePopupDialog"

		fun newInstance(): BalancePopupDialog {
			return BalancePopupDialog()
		}
	}
}
