/*
 * Builds the tile views that lobby game lists show. Callers get the shared Provider through get()
 * and ask it for a factory. The factory then creates one GameItemView per call. The shown
 * getFactory ignores the tile type, so every caller gets the default factory. That factory's only
 * choice is which GameItemView.newInstance overload to use, based on the column count.
 */
package com.bralevo.unified.main.openedcategory.gametile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.view.GameItemView

interface GameItemViewFactory {

    fun <V> createGameItemView(context: Context,
                               parent: ViewGroup,
                               middleLayer: IMiddleLayer,
                               type: IGameItemView.Type,
                               style: Style,
                               columns: Float,
                               sectionId: String): V where V: View,V: IGameItemView

    class Provider {

        /**
         * The gameTileType argument is not read, and each call allocates a new
         * DefaultGameItemViewFactory.
         */
        fun getFactory(gameTileType: GameTileType): GameItemViewFactory {
            return DefaultGameItemViewFactory()
        }

        companion object {
            /**
             * Created once with the companion object, so every get() call returns this same
             * Provider.
             */
            private val instance = Provider()

            fun get(): Provider = instance
        }
    }

    class DefaultGameItemViewFactory : GameItemViewFactory {

        override fun <V> createGameItemView(context: Context,
                                            parent: ViewGroup,
                                            middleLayer: IMiddleLayer,
                                            type: IGameItemView.Type,
                                            style: Style,
                                            columns: Float,
                                            sectionId: String): V where V: View,V: IGameItemView {
            // A positive column count, such as 2.5F, uses the overload that also takes columns and
            // sectionId. A count of 0F or below uses the shorter overload, which drops both. The
            // cast to V is unchecked under erasure, so V should be GameItemView or a type it
            // implements.
            return if (columns > 0F)
                GameItemView.newInstance(context, parent, type, style, middleLayer, columns, sectionId) as V
            else
                GameItemView.newInstance(context, parent, type, style, middleLayer) as V
        }
    }
}
