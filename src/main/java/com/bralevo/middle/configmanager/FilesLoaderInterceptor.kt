/*
 * Callback that FilesLoader calls with each loaded file's URL, date and content.
 */
package com.bralevo.middle.configmanager

import java.util.Date

interface FilesLoaderInterceptor {
    fun onFileLoaded(url: String, date: Date, content: String)
}
