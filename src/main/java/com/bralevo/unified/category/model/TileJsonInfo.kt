/*
 * Mutable holder exposing both values as public JVM fields, each zero until assigned.
 */
package com.bralevo.unified.category.model

import kotlin.jvm.JvmField

/**
 * Size of one tile type in grid cells, read from the tiles config asset.
 */
class TileJsonInfo {

    @JvmField
    var width = 0

    @JvmField
    var height = 0

}
