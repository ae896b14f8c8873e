/*
 * Serves a fixed list of already created game-list fragments to a ViewPager. It also forwards
 * scroll-up requests to the page whose index the fragment's page-change listener stored in
 * currentPositionOfAdapter.
 */
package com.bralevo.unified.mygames

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bralevo.unified.games.GamesWithExplanationFragment

class MyGamesPagerAdapter(
    fragmentManager: FragmentManager,
    val fragments: List<GamesWithExplanationFragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * Only the tabbed screen's page-change listener changes this value, so with a single page it
     * stays 0.
     */
    var currentPositionOfAdapter = 0

    override fun getCount(): Int = fragments.size

    /**
     * Returns the instance created up front rather than a new one, so the fragment keeps its own
     * references to these lists.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = fragments[position].title

    /**
     * Requires currentPositionOfAdapter to be a valid index into fragments.
     */
    fun scrollContentUp() = fragments[currentPositionOfAdapter].scrollContentUp()
}
