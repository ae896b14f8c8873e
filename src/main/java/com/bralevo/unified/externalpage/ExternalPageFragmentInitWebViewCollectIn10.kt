/*
 * Wraps onSuccess as a suspend lambda, passing every value straight through.
 */
package com.bralevo.unified.externalpage

fun externalPageFragmentInitWebViewCollectIn10(onSuccess: (Any?) -> Unit): suspend (Any?) -> Unit = { value ->
	onSuccess(value)
}
