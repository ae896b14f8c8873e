/*
 * Keeps a fragment property in its arguments Bundle under the property's name. A read returns the
 * last stored value through an unchecked cast to T, and setting null removes the key.
 */
package com.bralevo.unified.utils

import android.os.Bundle
import com.bralevo.unified.ui.BaseFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentNullableArgumentDelegate<T : Any> : ReadWriteProperty<BaseFragment<*, *>, T?> {
    override fun getValue(thisRef: BaseFragment<*, *>, property: KProperty<*>): T? {
        return thisRef.arguments?.get(property.name) as T?
    }

    override fun setValue(thisRef: BaseFragment<*, *>, property: KProperty<*>, value: T?) {
        // The first write on a fragment without arguments creates a Bundle and attaches it.
        val args = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        val key = property.name
        if (value == null) {
            args.remove(key)
        } else {
            args.put(key, value)
        }
    }
}
