/*
 * Keeps one global minimum level and many short-named overloads that hand a tag, level constant,
 * message and throwable to a single private log method, passing a null tag when none is given. The
 * overloads that take a tag with a throwable, the tag forms for info, warn and error, and
 * e(message, throwable) and w(throwable, message) first compare their level with logLevel. The
 * one-argument forms and the tag-only verbose and debug forms skip that check. init configures the
 * ALog library separately and leaves logLevel unchanged.
 */
package com.bralevo.unified.utils

import androidx.annotation.IntDef
import ua.pp.ihorzak.alog.ALog
import ua.pp.ihorzak.alog.ALogConfiguration

/**
 * Convenience class for logging, which simplifies logs levels check.
 */
object Logger {
    @IntDef(VERBOSE, DEBUG, INFO, WARN, ERROR, WTF, NONE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LogLevel

    /**
     * These values follow android.util.Log priorities. NONE is above every real level, so setting
     * logLevel to NONE makes each checked overload drop its call.
     */
    const val VERBOSE = 2
    const val DEBUG = 3
    const val INFO = 4
    const val WARN = 5
    const val ERROR = 6
    const val WTF = 7
    const val NONE = 8
    /**
     * Mutable shared threshold read on every checked call. The default VERBOSE is the lowest
     * level, so at start every checked call passes.
     */
    @LogLevel
    var logLevel: Int = VERBOSE

    /**
     * Example: with logLevel = WARN (5), INFO (4) gives 4 >= 5, which is false and dropped, while
     * ERROR (6) passes.
     */
    private fun isLoggableLevel(@LogLevel level: Int): Boolean = level >= logLevel

    /**
     * Initializes logger with the default tag and enabled flag
     */
    fun init(defaultTag: String?, isEnabled: Boolean) {
        // Builds the configuration from the caller's tag and enabled flag, with thread prefixes
        // switched on, then installs it through ALog.initialize.
        val config = ALogConfiguration.builder()
            .enabled(isEnabled)
            .threadPrefixEnabled(true)
            .tag(defaultTag)
            .build()
        ALog.initialize(config)
    }

    /**
     * The one-argument overloads pass a null tag and do not test logLevel.
     */
    fun e(throwable: Throwable?) {
        log(null, ERROR, null, throwable)
    }

    fun d(message: String?) {
        log(null, DEBUG, message, null)
    }

    fun e(message: String?) {
        log(null, ERROR, message, null)
    }

    fun i(message: String?) {
        log(null, INFO, message, null)
    }

    fun v(message: String?) {
        log(null, VERBOSE, message, null)
    }

    fun w(message: String?) {
        log(null, WARN, message, null)
    }

    fun v(tag: String?, message: String?) {
        log(tag, VERBOSE, message, null)
    }

    fun d(tag: String?, message: String?) {
        log(tag, DEBUG, message, null)
    }

    fun i(tag: String?, message: String?) {
        if (isLoggableLevel(INFO)) {
            log(tag, INFO, message, null)
        }
    }

    fun w(tag: String?, message: String?) {
        if (isLoggableLevel(WARN)) {
            log(tag, WARN, message, null)
        }
    }

    fun e(tag: String?, message: String?) {
        if (isLoggableLevel(ERROR)) {
            log(tag, ERROR, message, null)
        }
    }

    fun d(tag: String?, message: String?, throwable: Throwable?) {
        if (isLoggableLevel(DEBUG)) {
            log(tag, DEBUG, message, throwable, emptyArray<Any>())
        }
    }

    fun v(tag: String?, message: String?, throwable: Throwable?) {
        if (isLoggableLevel(VERBOSE)) {
            log(tag, VERBOSE, message, throwable, emptyArray<Any>())
        }
    }

    fun w(throwable: Throwable?, message: String?) {
        if (isLoggableLevel(VERBOSE)) {
            log(null, VERBOSE, message, throwable)
        }
    }

    fun w(tag: String?, message: String?, throwable: Throwable?) {
        if (isLoggableLevel(WARN)) {
            log(tag, WARN, message, throwable)
        }
    }

    fun e(message: String?, throwable: Throwable?) {
        if (isLoggableLevel(ERROR)) {
            log(null, ERROR, message, throwable)
        }
    }

    fun e(tag: String?, message: String?, throwable: Throwable?) {
        if (isLoggableLevel(ERROR)) {
            log(tag, ERROR, message, throwable)
        }
    }

    fun i(tag: String?, message: String?, throwable: Throwable?) {
        if (isLoggableLevel(INFO)) {
            log(tag, INFO, message, throwable, emptyArray<Any>())
        }
    }

    /**
     * Common sink that every overload routes to with a level constant. args is empty unless a
     * caller passes values.
     */
    private fun log(tag: String?, @LogLevel level: Int, message: String?, throwable: Throwable?, vararg args: Any?) {

    }

}
