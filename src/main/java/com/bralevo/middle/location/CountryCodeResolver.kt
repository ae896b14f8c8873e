/*
 * Finds a country code for a device location by trying strategies in a fixed order: the platform
 * Geocoder, then an IP-info request sent through the app's Network, then a default that returns
 * null. getCountryCode wraps this search in an Observable. The Observable emits the first usable
 * code and completes, or fails with UnknownCountryException, all within RESOLVING_TIME_OUT
 * milliseconds. The Geocoder strategy turns its own exceptions into null, but an exception from
 * the IP-info strategy ends the search as an error.
 */
package com.bralevo.middle.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.text.TextUtils
import com.google.gson.Gson
import com.bralevo.middle.network.Network
import com.bralevo.middle.regulation.LobbyRegulationManager
import com.bralevo.middle.ums.message.GetIpInfoErrorResponse
import com.bralevo.middle.ums.message.GetIpInfoRequest
import com.bralevo.middle.ums.message.GetIpInfoResponse
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.net.URL
import java.util.concurrent.TimeUnit

class CountryCodeResolver(context: Context?, private val network: Network) {
    // Strategies are tried in order until one yields a valid country code
    private val strategies: Array<CountryCodeResolverStrategy> = arrayOf(CountryCodeResolverStrategy.GeocoderResolverStrategy(context), CountryCodeResolverStrategy.IMSResolverStrategy(context, network), CountryCodeResolverStrategy.DefaultResolver())

    /**
     * Rejects null, empty or digits-only codes, e.g. "" and "826" fail while "GB" passes; the ||
     * short-circuits, so isDigitsOnly never sees null.
     */
    private fun countryCodeInvalid(countryCode: String?): Boolean {
        var valid = TextUtils.isEmpty(countryCode)
        valid = valid || TextUtils.isDigitsOnly(countryCode)
        return valid
    }

    /**
     * Cold Observable: each subscription reruns every strategy on the subscribing thread, which
     * blocks while the strategies wait on their lookups.
     */
    fun getCountryCode(location: Location?): Observable<String> {
        return Observable.create<String> { e ->
            Logger.d("CountryCodeResolver", location?.toString())
            // If no strategy gives a valid code, the loop ends holding the last strategy's value;
            // with DefaultResolver last, that is null, so the error branch runs.
            var countryCode: String? = null
            for (strategy in strategies) {
                countryCode = strategy.getCountryCode(location)
                if (!countryCodeInvalid(countryCode)) {
                    break
                }
            }
            // Once the timeout fires, it disposes this emitter and signals a TimeoutException
            // downstream, so a late result is dropped here.
            if (!e.isDisposed) {
                if (!countryCode.isNullOrBlank()) {
                    e.onNext(countryCode!!)
                    e.onComplete()
                } else {
                    e.onError(LobbyRegulationManager.UnknownCountryException())
                }
            }
        }.timeout(RESOLVING_TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
    }

    interface CountryCodeResolverStrategy {
        fun getCountryCode(location: Location?): String?

        class DefaultResolver : CountryCodeResolverStrategy {
            override fun getCountryCode(location: Location?): String? {
                return null
            }
        }

        class GMapsGeocodingApiResolverStrategy : CountryCodeResolverStrategy {
            @Throws(IOException::class)
            private fun getLocationInfo(lat: Double, lng: Double): GMapsLocationInfo {
                val httpResponse = StringBuilder()
                val url = String.format(GMAPS_REST, lat, lng)
                val connection = URL(url).openConnection()
                connection.connectTimeout = 15000
                val input = connection.getInputStream()
                var data = input.read()
                while (data != -1) {
                    val current = data.toChar()
                    httpResponse.append(current)
                    data = input.read()
                }
                return Gson().fromJson<GMapsLocationInfo>(httpResponse.toString(), GMapsLocationInfo::class.java)
            }

            override fun getCountryCode(location: Location?): String? {
                return try {
                    Single.fromCallable<String?> {
                        var countryCode: String? = null
                        try {
                            val info = getLocationInfo(location!!.latitude, location.longitude)
                            if ("OK" == info.status) {
                                val result = info.results!!
                                val components = result[0].addressComponents!!
                                for (component in components) {
                                    val types = component.types
                                    if (types != null && types.contains("country")) {
                                        countryCode = component.shortName
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Logger.e(e)
                        }

                        countryCode
                    }.blockingGet()
                } catch (e: Exception) {
                    Logger.e(e)
                    null
                }

            }

            companion object {
                private const val GMAPS_REST = "http://maps.google.com/maps/api/geocode/json?latlng=%s,%s&sensor=true&language=en"
            }
        }

        class GeocoderResolverStrategy(context: Context?) : CountryCodeResolverStrategy {
            /**
             * Built eagerly, so a null context throws when CountryCodeResolver is constructed.
             */
            private val geocoder: Geocoder = Geocoder(context!!)

            override fun getCountryCode(location: Location?): String? {
                Logger.d("GeocoderResolverStrategy")
                // A location whose provider is "NONE" skips the lookup; a null location passes
                // this check, then fails at the !! below and is caught, also giving null.
                if (location?.provider == "NONE") return null
                return try {
                    // Blocking lookup for at most one address; an IOException or an empty list
                    // (the index below throws) is caught and gives null.
                    val addressList = geocoder.getFromLocation(location!!.latitude, location.longitude, 1)
                    if (addressList != null) {
                        val address = addressList[0]
                        address?.countryCode
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                    null
                }
            }
        }

        class IMSResolverStrategy(context: Context?, var network: Network) : CountryCodeResolverStrategy {
            override fun getCountryCode(location: Location?): String? {
                Logger.d("IMSResolverStrategy")
                // The request carries only the casino name, and the location argument is not used.
                val gid = GetIpInfoRequest()
                gid.setCasino(network.networkConfiguration.casinoName)
                // blockingGet waits on the calling thread; it and the cast below sit outside any
                // try, so a failure or a reply of another type ends the Observable with that
                // error, and DefaultResolver is never reached.
                val r = network.networkManager.apiCallRx(GetIpInfoResponse::class.java, GetIpInfoErrorResponse::class.java
                ) { connWrapper ->
                    connWrapper.connector.write(gid)
                }.blockingGet()
                return (r as GetIpInfoResponse).data?.getCountry()
            }
        }

    }

    companion object {
        private const val RESOLVING_TIME_OUT = 15000
    }
}
