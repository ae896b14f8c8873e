/*
 * Holds four string-to-string mappings, each an empty HashMap until a new map is assigned.
 */
package com.bralevo.middle.model.config

class LanguagesConfig {
    var urlRequestMapping: Map<String, String> = HashMap()
    var urlTemplateMapping: Map<String, String> = HashMap()
    var externalJsonMapping: Map<String, String> = HashMap()
    var ezPushMapping: Map<String, String> = HashMap()

}
