/*
 * Wraps a language code string as the object the manager hands out.
 */
package com.bralevo.middle.language

class Language(val isoCode: String)
