/*
 * Declares one nullable customer id that implementers expose.
 */
package com.bralevo.middle.analytics

interface ITrackerData {
    val customerId: String?
}
