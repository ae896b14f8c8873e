/*
 * Shows a game's menu as a dialog holding a scrollable list of styled items. newInstance puts the
 * game technology and the real-mode flag in the arguments, shows the dialog in the caller's child
 * fragment manager and then attaches the listener. onCreateView reads those arguments, places the
 * window and container by the technology's menu position and sets the container's background.
 * onViewCreated then binds the list: filtered menu content is collected on lifecycleScope and
 * mapped to item styles, and a scroll listener toggles the edge shadows. Tapping the base
 * container or an item dismisses the dialog, and every dismissal calls onDissmisListener.
 */
package com.bralevo.unified.html_game_menu

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.HtmlMenuFragmentInterface
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class HtmlMenuDialog : DialogFragment() {

    lateinit var middleLayer: MiddleLayer
    /**
     * Assigning a listener also wires the adapter, so item clicks reach the listener and a click
     * can dismiss this dialog.
     */
    var listener: HtmlMenuFragmentInterface? = null
        set(value) {
            field = value
            adapter.listener = value
            adapter.onClickListenerForDismiss = View.OnClickListener { dismiss() }
        }
    var adapter = MenuAdapter()
    private var inflateView: View? = null
    var isRealMode = false
    /**
     * Filled from the arguments in onCreateView and read again when the list loads, to look up the
     * technology's native menu.
     */
    internal var gameTechnology: String = ""
    var onDissmisListener: () -> Unit = {}

    companion object {
        private const val GAME_TECHNOLOGY: String = "game_technology"
        private const val IS_REAL_MODE: String = "is_real_mode"
        private const val TAG: String = "html_menu_dialog"

        /**
         * The arguments are set before show, and show commits its transaction asynchronously, so
         * onCreateView sees the arguments and the listener is already assigned. The literal keys
         * equal the companion constants.
         */
        fun newInstance(
            targetFragmentInterface: HtmlMenuFragmentInterface,
            isRealMode: Boolean,
            technology: String
        ): HtmlMenuDialog {
            val bundle = Bundle()
            bundle.putString("game_technology", technology)
            bundle.putBoolean("is_real_mode", isRealMode)
            return HtmlMenuDialog().apply {
                this.arguments = bundle
                show(targetFragmentInterface.getFragment().childFragmentManager, "html_menu_dialog")
                this.listener = targetFragmentInterface
            }
        }
    }


    private fun addShadow(recyclerView: RecyclerView, shadowTop: View, shadowBottom: View) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.shadowVisibility()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                recyclerView.shadowVisibility()
            }

            // Shows each shadow only while more items can be scrolled into view on that side.
            fun RecyclerView.shadowVisibility() {
                (layoutManager as? LinearLayoutManager)?.let {
                    val firstPosition = it.findFirstCompletelyVisibleItemPosition()
                    shadowTop.visibility = if (firstPosition != 0) View.VISIBLE else View.GONE
                    // Adding one turns the last index into a count: with five items and index 4
                    // fully visible this gives 5, which equals itemCount, so the bottom shadow
                    // hides.
                    val lastPosition = it.findLastCompletelyVisibleItemPosition() + 1
                    shadowBottom.visibility =
                        if (lastPosition == this.adapter?.itemCount) View.GONE else View.VISIBLE
                }
            }
        })
    }

    /**
     * Checks the keywords in a fixed order and ORs each match into the result, so "top_right"
     * yields TOP or RIGHT. A top or bottom match also sets the container's gravity, and if both
     * appear, bottom wins there. With no match it returns null and the window gravity stays
     * unchanged.
     */
    private fun generateGravity(position: String): Int? {
        var gravity: Int? = null
        if (position.contains("top")) {
            gravity = Gravity.TOP
            setGravityToBaseContainer(gravity)
        }
        if (position.contains("right") || position.contains("end")) {
            gravity = gravity?.let {
                Gravity.RIGHT or it
            } ?: Gravity.RIGHT
        }
        if (position.contains("left") || position.contains("start")) {
            gravity = gravity?.let {
                Gravity.LEFT or it
            } ?: Gravity.LEFT
        }
        if (position.contains("bottom")) {
            gravity = gravity?.let {
                Gravity.BOTTOM or it
            } ?: Gravity.BOTTOM
            setGravityToBaseContainer(Gravity.BOTTOM)
        }
        return gravity
    }

    /**
     * If any config step is null, no flow is launched. flowOn moves only the upstream filtering to
     * IO, while onEach runs in lifecycleScope. Only the first list element's id is used as the
     * category. catch sits after onEach, so it logs failures from both stages. Collection ends
     * when the fragment's lifecycle is destroyed.
     */
    private fun generateListMenuItems() {
        (middleLayer.lobbyRepository.menuConfig.htmlMenuStyle
            ?.menuContent
            ?.orderedContent?.let {
                middleLayer.contentFilter.filter(it)
            })
            ?.flowOn(Dispatchers.IO)
            ?.onEach { list ->
                list[0].id?.let { categoryId ->
                    middleLayer.lobbyRepository.getGameTechnologySetting(gameTechnology).nativeMenu?.getElementsFor(
                        categoryId, isRealMode
                    )?.let { indexList -> adapter.menuItems = getStyleItemsFromList(indexList) }
                }
            }
            ?.onCompletion {}
            ?.catch { e: Throwable -> Logger.e(e) }
            ?.launchIn(lifecycleScope)
    }

    /**
     * Keeps the order of the ids and skips any id without a style, so ["a","b","c"] with no style
     * for "b" gives the styles of "a" and "c".
     */
    internal fun getStyleItemsFromList(indexList: List<String>): ArrayList<MenuItemWrapperStyle> {
        val result = arrayListOf<MenuItemWrapperStyle>()
        for (s in indexList) {
            result.add(
                middleLayer.lobbyRepository.menuConfig.htmlMenuStyle?.getMenuItemStyleById(s)
                    ?: continue
            )
        }
        return result
    }

    /**
     * If the layout has no list view, no items are loaded and no shadows are wired.
     */
    private fun initList(view: View) {
        view.findViewById<RecyclerView>(R.id.game_menu_list)?.let { recyclerView ->
            recyclerView.adapter = adapter
            generateListMenuItems()
            val shadowTop = view.findViewById<View>(R.id.top_shadow)
            val shadowBottom = view.findViewById<View>(R.id.bottom_shadow)
            addShadow(recyclerView, shadowTop, shadowBottom)
        }
    }

    private fun setDialogPosition(position: String) {
        dialog?.window?.let {
            generateGravity(position)?.let { gravity -> it.setGravity(gravity) }
        }
    }

    /**
     * Assumes the container's parent is a FrameLayout. Reassigning layoutParams makes the view
     * apply the new gravity.
     */
    private fun setGravityToBaseContainer(gravity: Int) {
        inflateView?.findViewById<View>(R.id.html_menu_container)?.let { view ->
            val container = view.layoutParams as FrameLayout.LayoutParams
            container.gravity = gravity
            view.layoutParams = container
        }
    }

    /**
     * Changes the passed style in place and returns it. A right or end position takes its corner
     * flags from the right-side button style, and any other position from the left-side style. A
     * missing side style sets every flag to null.
     */
    private fun setRoundedCornerToStyle(style: Style, position: String): Style {
        val side: Style? =
            if (position.contains("right") || position.contains("end")) {
                middleLayer.lobbyRepository.menuConfig.htmlMenuStyle?.getContentStyle("button:menu_right_side")
            } else {
                middleLayer.lobbyRepository.menuConfig.htmlMenuStyle?.getContentStyle("button:menu_left_side")
            }
        style.isRoundLeftBottom = side?.isRoundLeftBottom
        style.isRoundRightBottom = side?.isRoundRightBottom
        style.isRoundLeftTop = side?.isRoundLeftTop
        style.isRoundRightTop = side?.isRoundRightTop
        return style
    }

    private fun setupView(view: View) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        initList(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflateView has to be set before setDialogPosition runs, because generateGravity reaches
        // setGravityToBaseContainer, which looks up the container through it.
        inflateView = inflater.inflate(R.layout.dialog_menu_html_game, container, false)
        (activity?.application as? LobbyApplication)?.let {
            // middleLayer is assigned only when the application is a LobbyApplication, yet it is
            // read a few lines below.
            middleLayer = it.middleLayer
        }

        isRealMode = arguments?.getBoolean(IS_REAL_MODE) ?: false
        inflateView?.findViewById<View>(R.id.base_dialog_container)
            ?.setOnClickListener { dismiss() }
        arguments?.getString(GAME_TECHNOLOGY)?.let { technology ->
            gameTechnology = technology
            val nativeMenu =
                middleLayer.lobbyRepository.getGameTechnologySetting(technology).nativeMenu
            nativeMenu?.menuPosition?.let { position ->
                setDialogPosition(position)
                // The background and rounded corners are applied only when htmlMenuStyle is a
                // Style and the technology defines a menu position.
                val style = middleLayer.lobbyRepository.menuConfig.htmlMenuStyle as? Style
                style?.let {
                    inflateView?.let { root ->
                        StyleHelper.setBgImage(
                            root.findViewById(R.id.html_menu_container),
                            setRoundedCornerToStyle(it, position)
                        )
                    }
                }
            }
        }
        return inflateView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDissmisListener()
    }

    override fun onStart() {
        super.onStart()
        // The window exists once super.onStart has run, and then it is sized to its content in
        // width and to the full height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the window gravity and background are already set when
        // the transparent background and the list are applied.
        setupView(view)
    }
}
