@file:JvmName("FragmentNullableArgumentDelegateKt")

package com.bralevo.unified.utils

/**
 * Returns a property delegate to access fragment's optional argument:
 *
 * var myField: String? by argumentNullable()
 */
fun <T : Any> argumentNullable(): FragmentNullableArgumentDelegate<T> =
    FragmentNullableArgumentDelegate()
