/*
 * Describes the JSON shape of a geocoding response so Gson can map it by the @SerializedName keys:
 * a status string and a list of results, each with address components, a formatted address, a
 * place id, type tags and geometry. The nesting follows the JSON, so a caller reaches coordinates
 * through results, then geometry, then location, bounds or viewport. A missing key leaves its
 * object or list null, while a missing number stays 0.0.
 */
package com.bralevo.middle.location

import com.google.gson.annotations.SerializedName

class GMapsLocationInfo {

    @SerializedName("results")
    val results: List<Result>? = null

    @SerializedName("status")
    val status: String? = null

    class Result {

        @SerializedName("address_components")
        val addressComponents: List<AddressComponent>? = null

        @SerializedName("formatted_address")
        val formattedAddress: String? = null

        @SerializedName("geometry")
        val geometry: GeometryBean? = null

        @SerializedName("place_id")
        val placeId: String? = null

        @SerializedName("types")
        val types: List<String>? = null

        class AddressComponent {

            @SerializedName("long_name")
            val longName: String? = null

            @SerializedName("short_name")
            val shortName: String? = null

            @SerializedName("types")
            val types: List<String>? = null
        }

        class GeometryBean {

            @SerializedName("bounds")
            val bounds: BoundsBean? = null

            @SerializedName("location_type")
            val locationType: String? = null

            @SerializedName("location")
            val location: LocationBean? = null

            @SerializedName("viewport")
            val viewport: ViewportBean? = null

            class BoundsBean {

                @SerializedName("northeast")
                val northeast: NortheastBean? = null

                @SerializedName("southwest")
                val southwest: SouthwestBean? = null

                /**
                 * Bounds and viewport each declare their own corner classes with the same shape,
                 * so a bounds corner and a viewport corner are separate types and cannot stand in
                 * for each other.
                 */
                class NortheastBean {

                    @SerializedName("lat")
                    val lat = 0.0

                    @SerializedName("lng")
                    val lng = 0.0
                }

                class SouthwestBean {

                    @SerializedName("lat")
                    val lat = 0.0

                    @SerializedName("lng")
                    val lng = 0.0
                }
            }

            class LocationBean {

                @SerializedName("lat")
                val lat = 0.0

                @SerializedName("lng")
                val lng = 0.0
            }

            class ViewportBean {

                @SerializedName("northeast")
                val northeast: NortheastBean? = null

                @SerializedName("southwest")
                val southwest: SouthwestBean? = null

                class NortheastBean {
                    @SerializedName("lat")
                    val lat = 0.0

                    @SerializedName("lng")
                    val lng = 0.0
                }

                class SouthwestBean {

                    @SerializedName("lat")
                    val lat = 0.0

                    @SerializedName("lng")
                    val lng = 0.0
                }
            }
        }
    }
}
