/*
 * Checks two parts of secure touch. The first is forwarding between the reader listeners, the
 * active reader and a SecureTouchFeature; the second is how secure touch events map to
 * accessibility keypad sounds. In the forwarding test, a proxy reader is registered in a hub and
 * made active, and it records every call it receives into `heard`. A stub feature records its
 * events and its enable and disable notices into the same list. The final list shows what crossed
 * while forwarding ran, and that an event published after stopping did not cross.
 */
package com.squareup.cardreader

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.securetouch.AccessibilityKeypadCenter
import com.squareup.securetouch.AccessibilityKeypadType
import com.squareup.securetouch.KeypadClearPressed
import com.squareup.securetouch.KeypadDigitPressed
import com.squareup.securetouch.KeypadInvalidAction
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.RealSecureTouchEventForwarding
import com.squareup.securetouch.SecureTouchApplicationEvent
import com.squareup.securetouch.SecureTouchEnabled
import com.squareup.securetouch.SecureTouchFeature
import com.squareup.securetouch.SecureTouchFeatureEvent
import com.squareup.securetouch.SecureTouchPoint
import com.squareup.securetouch.SecureTouchUserDone
import com.squareup.securetouch.SecureTouchUserCancelled.SecureTouchUserButtonCancelled
import com.squareup.securetouch.SecureTouchUserCancelled.SecureTouchUserSwipeCancelled
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryAudio.Companion.secureTouchEventToAudio
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
/** Secure touch between the active reader and the app's secure touch feature. */
class SecureTouchEventForwardingTest {
  @Test fun readerEventsReachTheFeatureAndTheFeaturesEventsReachTheActiveReader() {
    val forReader = PublishRelay.create<SecureTouchApplicationEvent>()
    // Both sides are recorded in one ordered list: feature notices as strings or events, and
    // reader calls as name-and-argument pairs.
    val heard = mutableListOf<Any>()
    val feature = object : SecureTouchFeature {
      override fun eventsForReader(): Observable<SecureTouchApplicationEvent> = forReader
      // This stream never emits, so the feature only hears reader events through what the
      // forwarding passes on from the listeners.
      override fun eventsFromReader(): Observable<SecureTouchFeatureEvent> = Observable.never()
      override fun onSecureTouchFeatureEvent(event: SecureTouchFeatureEvent) {
        heard += event
      }
      override fun onSecureTouchEnabled() {
        heard += "enabled"
      }
      override fun onSecureTouchDisabled() {
        heard += "disabled"
      }
    }
    // The proxy answers getId and getCardReaderInfo with id 3. Every other call is recorded with
    // its single argument and returns null; a call with several arguments would throw at single().
    val reader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardReader::class.java)) { _, method, args ->
      when (method.name) {
        "getId" -> CardReaderId(3)
        "getCardReaderInfo" -> CardReaderInfo(CardReaderId(3), CardReaderInfo.ConnectionType.BLE, null, null)
        else -> null.also { heard += method.name to args?.single() }
      }
    } as CardReader
    val hub = RealCardReaderHub(AndroidMainThreadEnforcer)
    // A dispatch that ignores everything; the proxy reader never uses it.
    val dispatch = object : CardReaderDispatch {
      override fun send(message: ReaderMessage.ReaderInput) = Unit
      override fun forget() = Unit
    }
    hub.addCardReader(
      CardReaderContext(reader.id, reader, reader.cardReaderInfo, dispatch, object : CardReaderContext.GraphInitializer {})
    )
    // Id 3 must match the reader added to the hub, so that the active reader resolves to the
    // proxy.
    val activeCardReader = ActiveCardReader(hub, AndroidMainThreadEnforcer)
    activeCardReader.setActiveCardReader(CardReaderId(3))
    val listeners = RealCardReaderListeners(AndroidMainThreadEnforcer)

    val forwarding = RealSecureTouchEventForwarding(feature, listeners, activeCardReader)
    // Forwarding starts before any event is published, so the enable notice, the digit and the
    // touch all pass. SecureTouchUserDone is published after stopping and must not show up.
    forwarding.startForwardingEvents()
    listeners.publishSecureTouchEnabled()
    listeners.publishSecureTouchEvent(KeypadDigitPressed)
    val touch = MotionTouchEventDevOnly(SecureTouchPoint(10, 20))
    // An app-side touch pushed through the feature's eventsForReader is delivered to the active
    // reader as onSecureTouchApplicationEvent.
    forReader.accept(touch)
    forwarding.stopForwardingEvents()
    listeners.publishSecureTouchEvent(SecureTouchUserDone)

    assertEquals(listOf("enabled", KeypadDigitPressed, "onSecureTouchApplicationEvent" to touch), heard)
  }

  @Test fun theAccessibleKeypadSoundsFollowTheReadersEvents() {
    // Each event maps to one sound, paired by position with the expected list. Done, clear and
    // swipe-cancel give the swipe sound; button-cancel and enabled need none. A digit gives the
    // recognized-entry sound, a keypad centre gives the touch-down sound, and each invalid action
    // gives its own sound.
    val sounds = listOf(
      SecureTouchUserDone, KeypadClearPressed, SecureTouchUserSwipeCancelled, SecureTouchUserButtonCancelled,
      KeypadDigitPressed, AccessibilityKeypadCenter(SecureTouchPoint(1, 2), AccessibilityKeypadType.KeypadZero),
      KeypadInvalidAction.Error, KeypadInvalidAction.TooManyDigits, KeypadInvalidAction.TooFewDigits,
      SecureTouchEnabled
    ).map { secureTouchEventToAudio(it) }

    assertEquals(
      listOf(
        SecureTouchAccessibilityPinEntryAudio.SwipeAudio, SecureTouchAccessibilityPinEntryAudio.SwipeAudio,
        SecureTouchAccessibilityPinEntryAudio.SwipeAudio, SecureTouchAccessibilityPinEntryAudio.NoAudioRequired,
        SecureTouchAccessibilityPinEntryAudio.RecognizedEntryAudio, SecureTouchAccessibilityPinEntryAudio.TouchDownAudio,
        SecureTouchAccessibilityPinEntryAudio.ErrorAudio, SecureTouchAccessibilityPinEntryAudio.TooManyDigitsAudio,
        SecureTouchAccessibilityPinEntryAudio.TooFewDigitsAudio, SecureTouchAccessibilityPinEntryAudio.NoAudioRequired
      ),
      sounds
    )
  }
}
