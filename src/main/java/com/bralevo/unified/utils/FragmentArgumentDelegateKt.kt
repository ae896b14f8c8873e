/*
 * Returns a fresh delegate, so each property gets its own instance.
 */
package com.bralevo.unified.utils

import com.bralevo.unified.ui.BaseFragment
import kotlin.properties.ReadWriteProperty

fun <T: Any> argument(): ReadWriteProperty<BaseFragment<*, *>, T> = FragmentArgumentDelegate<T>()
