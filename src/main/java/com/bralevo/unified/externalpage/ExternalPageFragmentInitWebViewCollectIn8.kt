package com.bralevo.unified.externalpage

import kotlinx.coroutines.flow.FlowCollector

// No-op handler.
val externalPageFragmentInitWebViewCollectIn8: suspend FlowCollector<String>.(Throwable?) -> Unit = {
}
