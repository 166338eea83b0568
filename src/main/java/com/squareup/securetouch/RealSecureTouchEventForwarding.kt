/*
 * Carries secure touch traffic both ways between the feature and the card reader layer through
 * three RxJava subscriptions that open together. Events the feature emits for the reader go to the
 * reader that is active when each event arrives. Events and the enabled flag from the reader
 * listeners go back to the feature. startForwardingEvents alone assigns the three disposables, so
 * stopForwardingEvents must only run after it, or the lateinit reads throw.
 */
package com.squareup.securetouch

import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.logging.RemoteLog
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * Forwards secure touch events from the [SecureTouchFeature] to the active card reader.
 *
 * It also forwards secure touch feature events and the secure touch enabled state from the card
 * reader listeners back to the [SecureTouchFeature].
 */
class RealSecureTouchEventForwarding @Inject constructor(
  private val secureTouchFeature: SecureTouchFeature,
  private val cardReaderListeners: CardReaderListeners,
  private val activeCardReader: ActiveCardReader
) : SecureTouchEventForwarding {

  /**
   * Each of these three holds one subscription made in startForwardingEvents and is disposed in
   * stopForwardingEvents.
   */
  private lateinit var eventsForReaderDisposable: Disposable
  private lateinit var isSecureTouchEnabledDisposable: Disposable
  private lateinit var secureTouchEventsDisposable: Disposable

  override fun startForwardingEvents() {
    eventsForReaderDisposable =
        secureTouchFeature.eventsForReader()
          .subscribe { secureTouchApplicationEvent ->
            Timber.tag("RealSecureTouchEventForwarding")
              .d(
                  "RealSecureTouchEventForwarding: secure touch event for reader: %s",
                  secureTouchApplicationEvent
              )
            // The reader is looked up again for each event rather than captured at start, so a
            // reader change between events is followed.
            val cardReader = activeCardReader.activeCardReader
            // With no active reader the event is dropped and only logged remotely as a warning; it
            // is neither queued nor retried.
            if (cardReader != null) {
              cardReader.onSecureTouchApplicationEvent(secureTouchApplicationEvent)
            } else {
              // RA-35999: The card reader could be null if the user removed the card while in
              // this flow.
              RemoteLog.w(ActiveCardReaderNullException(secureTouchApplicationEvent))
            }
          }

    secureTouchEventsDisposable = cardReaderListeners.secureTouchEvents()
        .subscribe { secureTouchFeatureEvent ->
          Timber.tag("RealSecureTouchEventForwarding")
            .d(
                "RealSecureTouchEventForwarding: secure touch event for app: %s",
                secureTouchFeatureEvent
            )
          secureTouchFeature.onSecureTouchFeatureEvent(secureTouchFeatureEvent)
        }

    isSecureTouchEnabledDisposable = cardReaderListeners.isSecureTouchEnabled
        .subscribe { isSecureTouchEnabled ->
          Timber.tag("RealSecureTouchEventForwarding")
            .d("RealSecureTouchEventForwarding: isSecureTouchEnabled: %s", isSecureTouchEnabled)
          // Each emission calls exactly one of the two callbacks, so a repeated value triggers the
          // same callback again.
          when (isSecureTouchEnabled) {
            true -> secureTouchFeature.onSecureTouchEnabled()
            false -> secureTouchFeature.onSecureTouchDisabled()
          }
        }
  }

  /**
   * Disposing ends all three directions of forwarding at once; RxJava disposables ignore a second
   * dispose.
   */
  override fun stopForwardingEvents() {
    eventsForReaderDisposable.dispose()
    secureTouchEventsDisposable.dispose()
    isSecureTouchEnabledDisposable.dispose()
  }

  /**
   * This exception is only passed to RemoteLog as a warning and is never thrown, so its message
   * carries the dropped event's text for diagnosis.
   */
  private class ActiveCardReaderNullException(
    secureTouchApplicationEvent: SecureTouchApplicationEvent
  ) : Exception(
      "RA-35999: activeCardReader is null, likely because the user removed their card. " +
          "Dropping event: $secureTouchApplicationEvent"
  )
}
