/*
 * Three scope values for tagging a fragment: casino, sports or none.
 */
package com.bralevo.unified.commons.fragmentscope

enum class FragmentScope {
    CASINO,
    SPORTS,
    NOT_SPECIFIED
}
