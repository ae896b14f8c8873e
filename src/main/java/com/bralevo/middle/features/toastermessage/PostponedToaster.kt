/*
 * Pairs an integer index with a ToasterAction; being a data class gives value equality.
 */
package com.bralevo.middle.features.toastermessage

data class PostponedToaster(val index: Int, val action: ToasterAction)
