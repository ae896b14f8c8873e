/*
 * A Resources shadow that makes getBoolean return true for any resource whose entry name is in
 * switchedOn. For every other bool it calls the real method through a @Direct reflector, which
 * bypasses this shadow and so does not call back into it. switchedOn is a shared companion set: a
 * test fills it before the app reads its options, and it keeps its contents for as long as nothing
 * clears it.
 */
package com.bralevo.testing

import android.content.res.Resources
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A QA build, whose CI sets some of the app's bool options (`*FromCI`) true, for a test that gives this shadow to its
 * @Config and names the options in [switchedOn]; the other bools keep their shipped values.
 */
@Implements(Resources::class)
class ShadowCiBuild : ShadowResources() {
    @RealObject
    private lateinit var resources: Resources

    @Implementation
    fun getBoolean(id: Int): Boolean =
        resources.getResourceEntryName(id) in switchedOn || reflector(ResourcesReflector::class.java, resources).getBoolean(id)

    @ForType(Resources::class)
    private interface ResourcesReflector {
        @Direct
        fun getBoolean(id: Int): Boolean
    }

    companion object {
        val switchedOn = mutableSetOf<String>()
    }
}
