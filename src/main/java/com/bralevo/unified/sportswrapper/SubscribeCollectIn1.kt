package com.bralevo.unified.sportswrapper

// Default no-op action for collected values
suspend fun subscribeCollectIn1(it: Unit) {

}
