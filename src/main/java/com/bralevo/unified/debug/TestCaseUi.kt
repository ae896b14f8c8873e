/*
 * Pairs a TestCase with a mutable checked flag that starts out true.
 */
package com.bralevo.unified.debug

import com.bralevo.middle.data.TestCase

data class TestCaseUi(
    val testCase: TestCase,
    var checked: Boolean = true
)
