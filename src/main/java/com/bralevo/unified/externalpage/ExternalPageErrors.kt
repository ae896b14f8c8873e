/*
 * Names the retry-dialog mode by its cause, so callers pick it from the error.
 */
package com.bralevo.unified.externalpage

/**
 * Retry dialog modes for page URL errors: with no connection the dialog offers Ok and Close, with
 * the URL not available a single button that closes the page.
 */
internal const val ERROR_OFFLINE = ExternalPageContract.OkMode
internal const val ERROR_SIGNAL_TIMEOUT = ExternalPageContract.CloseMode
