/*
 * Immutable ITrackerData that carries a nullable customer id and can only be created through its
 * Builder.
 */
package com.bralevo.middle.analytics

class TrackerData private constructor(
        override val customerId: String?) : ITrackerData {

    class Builder {

        var cId: String? = null

        fun setCustomerId(cId: String?): Builder {
            this.cId = cId
            return this
        }

        /**
         * If setCustomerId was never called, customerId stays null.
         */
        fun build(): ITrackerData {
            return TrackerData(cId)
        }
    }
}
