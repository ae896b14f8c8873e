package com.bralevo.unified.externalpage

import kotlinx.coroutines.flow.FlowCollector

// No-op handler.
val externalPageFragmentInitWebViewCollectIn5: suspend FlowCollector<String>.(Throwable?) -> Unit = {
}
