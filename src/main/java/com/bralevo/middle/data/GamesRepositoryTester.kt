/*
 * Runs the chosen test cases, emitting each result as a string, and supplies text for saving.
 */
package com.bralevo.middle.data

import kotlinx.coroutines.flow.Flow

interface GamesRepositoryTester {

    fun startTests(testCases: List<TestCase>): Flow<String>
    fun getTextToSave(): String
}
