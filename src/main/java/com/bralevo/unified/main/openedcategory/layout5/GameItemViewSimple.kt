/*
 * A game tile view that hides its title and uses a fixed tile layout for the horizontal scroll
 * rows. newInstance inflates that layout and casts the root to this class. It then assigns the
 * type and the middle layer before calling applyStyle.
 */
package com.bralevo.unified.main.openedcategory.layout5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.view.GameItemView

class GameItemViewSimple : GameItemView {

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs!!, defStyle)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val title = this.title
        // This runs after the children are inflated, so the title view exists here and can be
        // hidden. As a result, these tiles show no name text.
        title!!.visibility = View.GONE
    }

    companion object {

        fun newInstance(ctx: Context?, parent: ViewGroup?, type: IGameItemView.Type?,
                        style: Style?, middleLayer: IMiddleLayer?): GameItemViewSimple {
            val result = LayoutInflater.from(ctx)
                    .inflate(R.layout.view_game_item_categroy_section_horizontal_scroll, parent, false) as GameItemViewSimple
            result.type = type!!
            result.middleLayer = middleLayer!!
            result.applyStyle(style)
            return result
        }
    }
}
