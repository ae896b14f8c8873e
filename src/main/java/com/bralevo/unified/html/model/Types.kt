/*
 * Shared error type string; CONNECTION_ERROR holds its own name as value.
 */
package com.bralevo.unified.html.model

object Types {
    val CONNECTION_ERROR = "CONNECTION_ERROR"
}
