/*
 * Holds version, build number, date and per-component versions; only assetsVersion can be changed
 * after construction.
 */
package com.bralevo.middle.lobby.model

class AboutInfo(
        val versionName: String,
        val buildNumber: Int,
        var assetsVersion: String,
        val date: String,
        val componentsVersions: Map<String, String>
)
