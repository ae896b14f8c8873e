/*
 * Name and path of an environment, as emitted by environmentsLiveData.
 */
package com.bralevo.unified.splashscreen.configschooser

data class EnvironmentsUiData(
    val name: String,
    val path: String
)
