/*
 * Takes a nullable string and throwable and ignores both.
 */
package com.bralevo.unified.sportswrapper

internal class OnResumeCollect2 {
    suspend operator fun invoke(it: String?, e: Throwable?) {
    }
}
