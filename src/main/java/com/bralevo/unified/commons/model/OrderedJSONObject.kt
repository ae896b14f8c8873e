/*
 * A string-keyed LinkedHashMap that can carry a separate key list, order, which drives entries and
 * orderedContent. While order is null, the map iterates in its parent's insertion order. Once
 * order is set, iteration follows that list instead. The list constructor builds keys from
 * positions. putOrdered keeps order in step with the map, so order must be set before it is
 * called.
 */
package com.bralevo.unified.commons.model

class OrderedJSONObject<T> : LinkedHashMap<String, T?> {

    var order: MutableList<String>? = null

    constructor() : super()

    constructor(prototype: OrderedJSONObject<T>?) : super() {
        putAll(LinkedHashMap(prototype))

        // The order list is copied, so later putOrdered calls on one object leave the other's
        // order unchanged.
        prototype!!.order?.let { order = ArrayList(it) }
    }

    constructor(orderedContent: List<T>?) : super() {
        orderedContent?.let {
            val initOrder = ArrayList<String>(it.size)

            for (i in it.indices) {
                // Keys are decimal positions: a list [a, b] gives keys "0" and "1" with order
                // ["0", "1"].
                initOrder.add("" + i)
                put("" + i, it[i])
            }

            order = initOrder
        }
    }

    // When an order is set, only the ordered keys with non-null values are returned, as detached nodes.
    override val entries: MutableSet<MutableMap.MutableEntry<String, T?>>
        get() {
            val set: MutableSet<MutableMap.MutableEntry<String, T?>>

            // Read once into a local so the null check holds for the whole loop.
            val ord = order
            if (ord != null) {
                set = LinkedHashSet()
                for (key in ord) {
                    val value = get(key)
                    if (value != null) {
                        set.add(Node(key, value))
                    }
                }
            } else set = super.entries

            return set
        }

    /**
     * Bypasses order and returns the parent's entry set, including null values and keys not listed
     * in order.
     */
    val allEntries: MutableSet<MutableMap.MutableEntry<String, T?>>
        get() = super.entries

    val orderedContent: List<T>
        get() {
            val ord = order
            return if (ord != null) {
                // Every key in order must map to a non-null value or the !! throws; keys missing
                // from order are left out.
                ArrayList<T>(size).apply { for (key in ord) add(get(key)!!) }
            } else ArrayList<T>(values.map { it!! })
        }

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<T?>
        get() = super.values


    override fun get(key: String): T? = super.get(key)
    override fun getOrDefault(key: String, defaultValue: T?): T? = super.getOrDefault(key, defaultValue)
    override fun containsKey(key: String): Boolean = super.containsKey(key)
    override fun remove(key: String): T? = super.remove(key)
    override fun remove(key: String, value: T?) =
        super.remove(key, value)

    fun putOrdered(key: String, value:T?, index: Int) {
        put(key, value)
        // Inserting at index shifts later keys right. The key is appended to order even if already
        // listed, so repeated calls add duplicates. The map is updated before order!! is checked.
        order!!.add(index, key)
    }

    fun putOrdered(key: String, value:T?) {
        put(key, value)
        order!!.add(key)
    }

    inner class Node(override val key: String, private var nodeValue: T?) :
        MutableMap.MutableEntry<String, T?> {
        override val value: T? get() = nodeValue
        override fun setValue(newValue: T?): T? {
            nodeValue = newValue
            return newValue
        }
    }
}
