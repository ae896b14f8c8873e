package com.bralevo.unified.externalpage

import kotlinx.coroutines.flow.FlowCollector

// No-op handler.
val externalPageFragmentInitWebViewCollectIn11: suspend FlowCollector<String>.(Throwable?) -> Unit = {
}
