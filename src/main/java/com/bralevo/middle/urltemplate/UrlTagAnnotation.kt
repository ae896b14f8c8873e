package com.bralevo.middle.urltemplate

/**
 * Binds a [UrlTagHandler] method to one URL placeholder. [isAsync] marks handlers returning a
 * Single, [isPathVariable] placeholders that stand as a path segment rather than a query value.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UrlTagAnnotation(
    val value: String,
    val isAsync: Boolean = false,
    val isPathVariable: Boolean = false
)
