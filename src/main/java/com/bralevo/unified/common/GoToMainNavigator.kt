/*
 * Common navigator with one extra route back to the main screen fragment.
 */
package com.bralevo.unified.common

interface GoToMainNavigator : ICommonNavigator {
    fun goToMainScreenFragment()
}
