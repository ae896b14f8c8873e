/*
 * Backs a section with a mutable list of items. Each mutator changes the list and then calls
 * notifyDataSetChanged, so registered observers hear of every change. bindViewHolder passes the
 * item at a position, with that position, to the holder's bind.
 */
package com.bralevo.unified.recycler

import android.content.Context

abstract class ArraySection<Data, VH : ViewHolderWithData<Data>> : AbstractSection<VH> {

    val items: MutableList<Data>

    constructor(context: Context) : super(context) {
        items = ArrayList()
    }

    /**
     * Keeps the caller's list itself, so outside changes to it reach items without notifying
     * observers.
     */
    constructor(context: Context, data: MutableList<Data>) : super(context) {
        items = data
    }

    fun add(item: Data) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun addAll(collection: Collection<Data>) {
        items.addAll(collection)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Data = items[position]

    override fun getItemCount(): Int = items.size

    fun remove(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    fun setData(list: List<Data>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun bindViewHolder(viewHolder: VH, position: Int) {
        viewHolder.bind(getItem(position), position)
    }
}
