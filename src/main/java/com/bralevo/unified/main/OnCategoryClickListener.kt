/*
 * Single-method callback for a tapped category, usable as a lambda.
 */
package com.bralevo.unified.main

import com.bralevo.middle.model.Category

fun interface OnCategoryClickListener {
    fun onCategoryClicked(category: Category)
}
