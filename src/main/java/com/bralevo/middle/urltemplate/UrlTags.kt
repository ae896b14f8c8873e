package com.bralevo.middle.urltemplate

/**
 * Binds a [UrlTagHandler] method to several URL placeholders.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UrlTags(vararg val value: UrlTagAnnotation)
