/*
 * Builds the manager graph an app would have, with a component proxy that hands out the checkout,
 * reader and customer card managers and injects result fragments, then asks ReaderSdkPackage for
 * its native modules. The test checks the module names and their order, and that no view managers
 * are registered. It also checks two module calls: reader settings with no resumed activity
 * rejects with a usage error, and checkout from a JavaScript-style map starts an activity whose
 * intent carries the converted values.
 */
package com.squareup.sdk.reader.react

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.squareup.analytics.Analytics
import com.squareup.dagger.addAsScopeService
import com.squareup.sdk.reader.ClientIdProvider
import com.squareup.sdk.reader.ReaderSdkAppComponent
import com.squareup.sdk.reader.checkout.IntentCheckoutManager
import com.squareup.sdk.reader.core.ResultFragment
import com.squareup.sdk.reader.core.ResultFragmentManager
import com.squareup.sdk.reader.core.ResultFragment_MembersInjector
import com.squareup.sdk.reader.crm.IntentCustomerCardManager
import com.squareup.sdk.reader.hardware.IntentReaderManager
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.util.Res
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.mortar.MortarScope

/** The React Native package registers the four bridge modules, which reach the SDK's managers. */
@RunWith(RobolectricTestRunner::class)
class ReaderSdkPackageTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  /**
   * The React context has no current activity until onHostResume gives it the host, which is what
   * splits the reader settings rejection from the checkout that starts.
   */
  private val reactContext = ReactApplicationContext(app)
  private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
  /**
   * Filled by promise(): the code alone for the two-argument reject, or the code and the debugCode
   * from userInfo for the three-argument one.
   */
  private val rejections = mutableListOf<String>()

  @Before fun setUp() {
    app.applicationInfo.metaData = Bundle().apply {
      putString(ClientIdProvider.CLIENT_ID_META_DATA, "app-1")
    }
    val res = Res.RealRes(app.resources)
    val fragments = ResultFragmentManager()
    val main = AndroidMainThread.create()
    val noAnalytics =
      Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null }
    // The same no-op Analytics proxy as in the other tests, returning null for every call.
    val checkout = IntentCheckoutManager(fragments, res, main, AndroidMainThreadEnforcer, noAnalytics as Analytics)
    val readers = IntentReaderManager(fragments, res, main, AndroidMainThreadEnforcer)
    val cards = IntentCustomerCardManager(fragments, res, main, AndroidMainThreadEnforcer)
    val injector = ResultFragment_MembersInjector(
        { fragments }, { readers }, { checkout }, { cards }, { ClientIdProvider() }, { app }
    )
    // The manager accessors return the instances the injector also gives the fragment, so a
    // module's call and the fragment's result handling meet on one manager. inject is run for its
    // effect and answers null through let, and any other method raises an error.
    val component = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ReaderSdkAppComponent::class.java)
    ) { _, method, args ->
      when (method.name) {
        "checkoutManager" -> checkout
        "readerManager" -> readers
        "customerCardManager" -> cards
        "inject" -> injector.injectMembers(args[0] as ResultFragment).let { null }
        else -> error("Unexpected ${method.name}")
      }
    }
    AppContextWrapper.install(
        app, MortarScope.buildRootScope().addAsScopeService(component).build("root").createContext(app)
    )
  }

  @Test fun registersTheFourModulesWhichReachTheManagers() {
    // Order matters here: the test below reaches the reader settings and checkout modules by index
    // 2 and 1.
    val modules = ReaderSdkPackage().createNativeModules(reactContext)
    assertEquals(
        listOf(
            "RNReaderSDKAuthorization", "RNReaderSDKCheckout", "RNReaderSDKReaderSettings",
            "RNReaderSDKStoreCustomerCard"
        ),
        modules.map { it.name }
    )
    assertTrue(ReaderSdkPackage().createViewManagers(reactContext).isEmpty())

    // No activity of the app is in front: the reader settings have nothing to show over.
    (modules[2] as ReaderSettingsModule).startReaderSettings(promise())
    // JavaScript's checkout object reaches the checkout activity's request.
    reactContext.onHostResume(host)
    (modules[1] as CheckoutModule).startCheckout(
        JavaOnlyMap.of(
            "amountMoney", JavaOnlyMap.of("amount", 250, "currencyCode", "CAD"),
            "note", "Tea",
            "additionalPaymentTypes", JavaOnlyArray.of("cash", "manualCardEntry")
        ),
        promise()
    )
    // Idling runs the queued work of both calls before the rejections and the started intent are
    // read.
    shadowOf(Looper.getMainLooper()).idle()

    // Only the reader settings call rejects; its error code and debug code are joined by the
    // three-argument reject.
    assertEquals(listOf("USAGE_ERROR reader_settings_context_null"), rejections)
    val intent = shadowOf(host).nextStartedActivityForResult.intent
    // The map's amount 250 arrives as a long extra, and the default 0 would show if it were
    // absent.
    assertEquals(250L, intent.getLongExtra("com.squareup.pos.TOTAL_AMOUNT_LONG", 0))
    assertEquals("CAD", intent.getStringExtra("com.squareup.pos.CURRENCY_CODE"))
    assertEquals("Tea", intent.getStringExtra("com.squareup.pos.NOTE"))
    // The JavaScript names map to the intent's tender constants, and the list comes out with the
    // keyed-in card before cash, the reverse of the array given.
    assertEquals(
        listOf("com.squareup.pos.TENDER_KEYED_IN_CARD", "com.squareup.pos.TENDER_CASH"),
        intent.getSerializableExtra("com.squareup.pos.TENDER_TYPES")
    )
  }

  /**
   * Every call builds a new promise, all writing to the one rejections list, while resolve records
   * nothing.
   */
  private fun promise() = object : Promise {
    override fun resolve(value: Any?) = Unit

    override fun reject(code: String, message: String) {
      rejections += code
    }

    override fun reject(code: String, message: String, userInfo: WritableMap) {
      rejections += "$code ${userInfo.getString("debugCode")}"
    }
  }
}
