/*
 * Drives the four native modules built by ReaderSdkPackage, calling their methods by reflection as
 * the React Native bridge does. The steps are authorization, a refused checkout, reader settings
 * and storing a card, and each step checks the one string its promise recorded. Every promise from
 * promise() appends to the shared settled list. Each step removes entry 0, so the next awaitMain
 * waits for a new entry. The order matters: the later modules need the authorization, and the host
 * activity resumed into the React context is where each activity starts and gets its result.
 */
package com.squareup.sdk.reader

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.os.Looper
import android.view.View
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.squareup.sdk.reader.V1Sdk.awaitMain
import com.squareup.sdk.reader.V1Sdk.runApiActivity
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.react.ReaderSdkPackage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The React Native bridge's four modules run the v1 jobs from the start and settle their promises. */
@RunWith(RobolectricTestRunner::class)
class ReactNativeJobTest {
  /**
   * One entry per settled promise: "resolve" with a map's name or the raw value, or "reject" with
   * the code and, when userInfo is given, its debugCode.
   */
  private val settled = mutableListOf<String>()

  @Test fun modulesRunTheJobsAndSettleTheirPromises() {
    // Touching the lazy server starts it and initializes the SDK once; this test authorizes
    // through the module rather than through V1Sdk.authorize.
    V1Sdk.server
    val react = ReactApplicationContext(RuntimeEnvironment.getApplication())
    // Keyed by module name, which is how the call helper finds each module.
    val modules = ReaderSdkPackage().createNativeModules(react).associateBy { it.name }
    // As React Native's bridge calls a module's @ReactMethod.
    fun call(module: String, method: String, vararg args: Any) = modules.getValue(module).javaClass
        .methods.single { it.name == method }.apply { isAccessible = true }
        .invoke(modules[module], *args, promise())

    // The seller's access token buys an authorization code for L1 from the server.
    val code = V1Sdk.post("mobile/authorization-code", """{"location_id":"L1"}""")["authorization_code"].asString
    call("RNReaderSDKAuthorization", "authorize", code)
    awaitMain { settled.isNotEmpty() }
    // A resolved authorization carries a map whose name is the location's, Main Street for L1.
    assertEquals("resolve Main Street", settled.removeAt(0))

    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    // Resuming the host in the React context gives the modules an activity to start from; every
    // later step reads started activities off this host.
    react.onHostResume(host)
    call("RNReaderSDKCheckout", "startCheckout",
        JavaOnlyMap.of("amountMoney", JavaOnlyMap.of("amount", 0, "currencyCode", "USD")))
    runApiActivity(host)
    assertEquals("reject USAGE_ERROR checkout_invalid_request", settled.removeAt(0))

    // Reader settings open over the app's activity; Done resolves.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, RECORD_AUDIO)
    // Only the promise is passed, appended by the helper.
    call("RNReaderSDKReaderSettings", "startReaderSettings")
    // Peeked rather than taken, so runApiActivity can still consume it; its intent is needed later
    // to route the result back.
    val request = shadowOf(host).peekNextStartedActivityForResult().intent
    // The activity the ApiActivity started next, the settings screen; !! fails if none opened.
    val settings = runApiActivity(host)!!
    awaitMain { settings.findViewById<View>(R.id.card_readers_done)?.isShown == true }
    settings.findViewById<View>(R.id.card_readers_done)!!.performClick()
    // Idling lets the click's finish settle before its result code and intent are read.
    shadowOf(Looper.getMainLooper()).idle()
    // The settings result is handed to the host as the answer to the original request.
    shadowOf(host).receiveResult(request, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
    awaitMain { settled.isNotEmpty() }
    // A success resolves with null, which promise() records as "resolve null".
    assertEquals("resolve null", settled.removeAt(0))

    // The card editor opens for customer C1; the seller backing out rejects the promise.
    call("RNReaderSDKStoreCustomerCard", "startStoreCard", "C1")
    val cardRequest = shadowOf(host).peekNextStartedActivityForResult().intent
    val editor = runApiActivity(host)!!
    // The card editor shows in a dialog, so the wait searches the shown dialogs for one holding
    // the pan editor.
    awaitMain { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.pan_editor) != null } }
    // Finishing without setting a result leaves RESULT_CANCELED, which the module turns into a
    // CANCELED rejection.
    editor.finish()
    shadowOf(host).receiveResult(cardRequest, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    awaitMain { settled.isNotEmpty() }
    assertEquals("reject CANCELED storecard_canceled", settled.removeAt(0))
  }

  /**
   * A fresh Promise per call, and every one writes to settled.
   */
  private fun promise() = object : Promise {
    override fun resolve(value: Any?) {
      settled += "resolve ${(value as? WritableMap)?.getString("name") ?: value}"
    }

    // Only the code is recorded; the message is dropped.
    override fun reject(code: String, message: String) {
      settled += "reject $code"
    }

    // The debug code follows the code, e.g. "reject CANCELED storecard_canceled".
    override fun reject(code: String, message: String, userInfo: WritableMap) {
      settled += "reject $code ${userInfo.getString("debugCode")}"
    }
  }
}
