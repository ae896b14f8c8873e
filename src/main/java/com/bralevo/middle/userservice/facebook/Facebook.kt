/*
 * Holds Facebook login hooks and analytics. getInstance loads a class by name and calls its
 * (Analytics, MiddleLayer) constructor. Login and registration are stubs that always fail. init
 * must run before onActivityResult, which forwards results to the CallbackManager it creates.
 */
package com.bralevo.middle.userservice.facebook

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.Analytics
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.utils.Logger
import java.lang.reflect.InvocationTargetException
import rx.Single

class Facebook(private val analytics: Analytics,
               var middleLayer: MiddleLayer) {

    var callbackManager: CallbackManager? = null

    fun doLogin(activity: Activity): Single<FacebookLoginResult> {
        // Reports failure through an error Single rather than throwing.
        return Single.error(Throwable("Not implemented"))
    }

    fun doRegistration(activity: Activity): FacebookLoginResult {
        // Throws directly, unlike doLogin.
        throw Throwable("Not implemented")
    }

    fun init() {
        callbackManager = CallbackManager.Factory.create()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Throws NullPointerException if init has not been called first.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    fun sendFacebookEvent(eventName: String?) {
        // A null event name fails here with NullPointerException.
        val event = Events.just(eventName!!)
        event.addField("screenName", HOME_SCREEN)
        analytics.sendEvent(event)
    }

    class FacebookLoginResult(val userName: String, val sessionToken: String)

    companion object {

        @JvmStatic
        fun getInstance(
            className: String,
            analytics: Analytics?, middleLayer: IMiddleLayer?
        ): Facebook? {
            try {
                // The named class needs a public (Analytics, MiddleLayer) constructor. A class
                // that is not a Facebook makes the cast throw ClassCastException, which none of
                // these handlers catch.
                val clazzFacebook = Class.forName(className)
                return clazzFacebook.getConstructor(
                    Analytics::class.java,
                    MiddleLayer::class.java
                ).newInstance(analytics, middleLayer) as Facebook
            } catch (e: ClassNotFoundException) {
                Logger.e(e)
            } catch (e: NoSuchMethodException) {
                Logger.e(e)
            } catch (e: IllegalAccessException) {
                Logger.e(e)
            } catch (e: InstantiationException) {
                Logger.e(e)
            } catch (e: InvocationTargetException) {
                Logger.e(e)
            }
            // Each caught reflection failure is logged and turned into null.
            return null
        }

        private const val HOME_SCREEN = "Home Screen"
    }
}
