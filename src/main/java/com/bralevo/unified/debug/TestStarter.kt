/*
 * Callback that lets an owner re-evaluate its start button state.
 */
package com.bralevo.unified.debug

interface TestStarter {
    fun validateStartButton()
}
