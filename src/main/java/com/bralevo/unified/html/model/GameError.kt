/*
 * Holds an error's type string and its description, both fixed at construction.
 */
package com.bralevo.unified.html.model

class GameError(val type: String, val description: String) {

}
