/*
 * Serializable callback that receives a Context and the clicked item of type T.
 */
package com.bralevo.unified.dialogs.alert.list

import android.content.Context
import java.io.Serializable

interface OnItemClickListener<T> :Serializable{
    fun onItemClick(context: Context, data: T)
}
