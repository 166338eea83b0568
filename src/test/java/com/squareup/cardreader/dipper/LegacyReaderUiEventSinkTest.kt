/*
 * Checks that chip insertions and removals fired on the shared card reader listeners reach only
 * the EMV screen processor added most recently, and only while the reader is not in a payment. The
 * dipper handler and the sink are registered in a Mortar activity scope before any card event is
 * fired. Screens are added to RealEmvDipScreenHandler either directly or tied to a child scope,
 * and destroying that scope drops its processor. The test idles the Robolectric main looper so
 * queued work runs before the scope changes and before the assertion.
 */
package com.squareup.cardreader.dipper

import android.os.Looper
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.GlobalCardReaderModule
import com.squareup.cardreader.GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.x2.BadMaybeSquareDeviceCheck
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shadow.mortar.MortarScope

/**
 * A chip card put in or taken out of a reader in no payment goes, through the logged-in dipper
 * handler and the activity's sink, to the processor of the screen added last; in a payment, not.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyReaderUiEventSinkTest {
  /**
   * The same listeners object goes into the dipper handler, so events fired on its
   * cardReaderStatusListener below are the ones the handler receives.
   */
  private val listeners = GlobalCardReaderModule_ProvideRealCardReaderListenersFactory
      .provideRealCardReaderListeners(GlobalCardReaderModule(), AndroidMainThreadEnforcer)
  /**
   * Every argument but the listeners, currency, main thread and device check comes from quiet(),
   * which gives proxies answering null or objects built without a constructor.
   */
  private val dipper = DipperEventHandler(
      quiet(), quiet(), USD, quiet(), quiet(), quiet(), quiet(), quiet(), quiet(), listeners,
      quiet(), quiet(), quiet(), quiet(), AndroidMainThread.create(),
      BadMaybeSquareDeviceCheck.NonSquareDevice(), quiet(), quiet(), quiet()
  )
  /**
   * Holds the processors that card events are sent to; the test adds to it both directly and
   * through a scope.
   */
  private val screens = RealEmvDipScreenHandler(quiet(), AndroidMainThreadEnforcer)
  private val sink = LegacyReaderUiEventSink(
      dipper, screens, RealCardReaderHub(AndroidMainThreadEnforcer), quiet()
  )
  /**
   * Reader id 3 is the number each recorded line ends with, as in "buyer in 3".
   */
  private val info = CardReaderInfo(CardReaderId(3), CardReaderInfo.ConnectionType.BLE, "00:11", "R")
  /**
   * Lines recorded by the processors, in arrival order; the assertion compares the whole list, so
   * an extra or missing delivery fails it.
   */
  private val seen = mutableListOf<String>()

  /**
   * Builds a processor that records each event as its name, the direction and the reader id.
   */
  private fun screen(name: String) = object : EmvCardInsertRemoveProcessor {
    override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
      seen += "$name in ${cardReaderInfo.cardReaderId.id}"
    }

    override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
      seen += "$name out ${cardReaderInfo.cardReaderId.id}"
    }
  }

  @Test fun cardsGoToTheTopScreenWhileNoPaymentRuns() {
    val scope = MortarScope.buildRootScope().build("activity")
    scope.register(dipper)
    scope.register(sink)
    val tender = screen("tender")
    // Added without a scope, "tender" stays in the handler for the whole test.
    screens.addEmvCardInsertRemoveProcessor(tender)
    val child = scope.buildChild().build("buyer")
    // Added after "tender" and tied to the child scope, "buyer" is the one events reach while the
    // child lives.
    screens.registerEmvCardInsertRemoveProcessor(child, screen("buyer"))

    // Expected trace: this insertion, with no payment, reaches "buyer"; the removal during the
    // payment reaches no one; after the child scope is destroyed, the last removal reaches
    // "tender".
    listeners.cardReaderStatusListener.onCardInserted(info)
    // Marks the reader as in a payment, so the next removal must not be delivered.
    info.setInPayment()
    listeners.cardReaderStatusListener.onCardRemoved(info)
    info.setNotInPayment()
    // Runs the work the events queued on the main looper, so they are handled before the buyer's
    // scope goes away.
    shadowOf(Looper.getMainLooper()).idle()
    // Destroying the child scope drops "buyer", leaving "tender" as the last processor.
    child.destroy()
    listeners.cardReaderStatusListener.onCardRemoved(info)
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals(listOf("buyer in 3", "tender out 3"), seen)
  }

  /**
   * Reified form that passes the class of T to the overload below.
   */
  private inline fun <reified T> quiet(): T = quiet(T::class.java)

  @Suppress("UNCHECKED_CAST")
  private fun <T> quiet(type: Class<T>): T {
    // Interfaces become dynamic proxies whose every method returns null; a call to a method with a
    // primitive return type would throw a NullPointerException, since null can't be unboxed.
    if (type.isInterface) {
      return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    }
    // Classes are allocated through sun.misc.Unsafe.allocateInstance, reached by reflection, which
    // runs no constructor, so every field keeps its default value (null, zero or false).
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
  }
}
