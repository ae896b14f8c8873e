package com.bralevo.unified.externalpage

/** Refreshes the back press callback whenever a new value is collected. */
internal class ExternalPageFragmentOnViewCreatedCollectInDefault1(private val fragment: ExternalPageFragment) {
    /**
     * The collected value is ignored; any emission triggers a refresh.
     */
    suspend operator fun invoke(value: Boolean) {
        fragment.refreshBackPressCallbackState()
    }
}
