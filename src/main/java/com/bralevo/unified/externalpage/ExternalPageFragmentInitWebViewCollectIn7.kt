/*
 * Returns a suspend lambda that forwards its argument to the given onSuccess.
 */
package com.bralevo.unified.externalpage

fun externalPageFragmentInitWebViewCollectIn7(onSuccess: (Any?) -> Unit): suspend (Any?) -> Unit = { value ->
	onSuccess(value)
}
