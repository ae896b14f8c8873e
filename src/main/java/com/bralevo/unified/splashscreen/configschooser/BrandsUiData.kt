/*
 * Name and path pair that the chooser activity shows as spinner rows.
 */
package com.bralevo.unified.splashscreen.configschooser

data class BrandsUiData(
        val name: String,
        val path: String
)
