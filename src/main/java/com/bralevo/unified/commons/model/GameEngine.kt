package com.bralevo.unified.commons.model

/**
 * Game type codes are plain Ints, and the Type annotation is retained only in source.
 */
object GameEngine {
    const val LIVE_GAME_TYPE = 4
    const val HTML5_GAME_TYPE = 3
    const val SGA_GAME_TYPE = 5


    // Marks values that hold one of the game type constants above
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

}
