/*
 * Extension helpers for mapping lists, testing for any matching element, and splitting a nullable
 * string just after a character.
 */
package com.bralevo.utils

fun <T> List<T>.forEachCopy(copyFunction: T.() -> T) =
    this@forEachCopy.map { it.copyFunction() }

fun <T> List<T>.forEachUntil(condition: T.() -> Boolean): Boolean {
  for (element in this) {
    if (element.condition()){
      return true
    }
  }
  return false
}

fun String?.splitAtChar(char: Char): Pair<String, String> {
  // The index points past the char, so "ab:cd" split at ':' gives "ab:" and "cd", and a null
  // string gives two empty strings.
  val parts: Pair<String, String> ?= this?.indexOf(char)?.plus(1)?.let { index ->
    if (index == -1 || index == this.length) {
      return@let "" to ""
    } else {
      return@let this.take(index) to this.substring(index) }
  }
  return parts ?: "" to ""
}
