/*
 * Lets a container be told to close its screen.
 */
package com.bralevo.unified.externalpage

interface ExternalPageContainer {
    fun onCloseScreen()
}
