@file:JvmName("CardreaderKt")

package com.squareup.cardreaders

import com.squareup.cardreader.ReaderError

/**
 * Only ConnectedSmart readers carry errors; every other state, connected or not, yields an empty
 * set.
 */
fun Cardreader.errors(): Set<ReaderError> =
  if (this is Cardreader.Connected.ConnectedSmart) errors else setOf()

/**
 * Readers that are not ConnectedSmart report HasNoBattery.
 */
fun Cardreader.batteryState(): BatteryState =
  (this as? Cardreader.Connected.ConnectedSmart)?.batteryState ?: BatteryState.HasNoBattery

/**
 * Readers that are not ConnectedSmart have no tamper state yet.
 */
fun Cardreader.tamperState(): TamperState? =
  (this as? Cardreader.Connected.ConnectedSmart)?.tamperState

/**
 * False when there is no battery, since the cast yields null.
 */
fun Cardreader.isBatteryDead(): Boolean =
  (batteryState() as? BatteryState.HasBattery)?.batteryLevel == BatteryLevel.DEAD

/** Returns the first failed secure session found on dip, tap or TMN tap readiness. */
fun Cardreader.secureSessionReadiness(): SecureSessionReadiness =
  when (this) {
    is Cardreader.Connected -> {
      (paymentReadiness.emvDipReady as?
        Readiness.NotReady.SecureSessionNotReady)?.details as?
      SecureSessionReadiness.NotReady.Failed
        ?: (paymentReadiness.emvTapReady as? Readiness.NotReady.SecureSessionNotReady)?.details as?
        SecureSessionReadiness.NotReady.Failed
        ?: (paymentReadiness.tmnTapReady as? Readiness.NotReady.SecureSessionNotReady)?.details as?
        SecureSessionReadiness.NotReady.Failed
        ?: SecureSessionReadiness.Ready
    }
    else -> SecureSessionReadiness.Ready
  }

/**
 * Whether the reader can take a swipe: only connected readers can, and only those whose features
 * include swiping (the others report swipes as not connected).
 */
fun Cardreader.supportsSwipes(): Boolean =
  this is Cardreader.Connected && paymentReadiness.swipeReady != Readiness.NotReady.NotConnected
