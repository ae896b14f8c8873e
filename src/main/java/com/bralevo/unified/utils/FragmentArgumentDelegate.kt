/*
 * Backs a BaseFragment property with its arguments Bundle, keyed by the property name.
 */
package com.bralevo.unified.utils

import android.os.Bundle
import com.bralevo.unified.ui.BaseFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<BaseFragment<*, *>, T> {

    /**
     * Missing arguments, a missing key or a stored null all throw; the erased cast does not check
     * the type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: BaseFragment<*, *>, property: KProperty<*>): T =
        thisRef.arguments?.get(property.name) as T?
            ?: throw IllegalStateException("Property ${property.name} could not be read")

    override fun setValue(thisRef: BaseFragment<*, *>, property: KProperty<*>, value: T) {
        // Creates and attaches the Bundle on first write; unsupported value types throw from
        // Bundle.put.
        val args = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        args.put(property.name, value)
    }

}
