/*
 * Holds helpers for reader state: which readers are listed, how one BLE reader's state maps to a
 * pairing state, and which kinds of change separate two snapshots of a reader.
 */
@file:JvmName("RealCardreadersKt")

package com.squareup.cardreaders

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.btscan.BtOperationResult
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreader.Disconnected
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Observable

/**
 * Only BLE readers are kept around when disconnected.
 */
internal fun CardreaderIdentifier.showWhenDisconnected() = this is BleCardreaderIdentifier

/**
 * False for a null state; a non-null state is shown unless it is Idle on a reader that is not BLE.
 */
internal fun CardreaderIdentifier.shouldDisplayInState(state: Cardreader?) =
  state != null && (showWhenDisconnected() || state !is Disconnected.Idle)

fun BehaviorRelay<CardreadersState>.toPairingStateForReader(
  cardreader: BleCardreaderIdentifier
): BtOperationResult<Observable<PairingState>> =
  BtOperationResult.Success(mapNotNull {
    // States with no pairing meaning, and snapshots where the reader is absent, map to null and
    // are skipped by mapNotNull, so the stream emits only Connecting or Connected.
    when (val cr = it.allCardreaders.firstOrNull { input -> input.identifier == cardreader }) {
      is Disconnected.Connecting -> PairingState.Connecting
      is Cardreader.Connected.ConnectedMagstripe -> PairingState.Connected
      is Cardreader.Connected.ConnectedSmart -> PairingState.Connected
      is Disconnected.Idle -> null
      is Disconnected.Searching -> null
      null -> null
    }
  })

/**
 * Compares two snapshots of one reader. For example, if the battery changed and the reader went
 * from a Disconnected to a Connected class, the result is {BATTERY, CONNECTION_STATE}.
 */
fun findChangeReasons(old: Cardreader, new: Cardreader): Set<WhatChanged> {
  val reasons = mutableSetOf<WhatChanged>()
  // Only the step from NotTampered to Tampered counts; going back does not.
  if (old.tamperState() == TamperState.NotTampered && new.tamperState() is TamperState.Tampered) {
    reasons.add(WhatChanged.TAMPERED)
  }
  // Only newly appearing errors count as a change.
  if ((new.errors() - old.errors()).isNotEmpty()) {
    reasons.add(WhatChanged.READER_ERROR)
  }
  if (old.batteryState() != new.batteryState()) {
    reasons.add(WhatChanged.BATTERY)
  }
  // Compares runtime classes, so a move between subclasses such as Connecting and Idle counts even
  // if their fields match.
  if (old::class != new::class) {
    reasons.add(WhatChanged.CONNECTION_STATE)
  }
  if (old.secureSessionReadiness() != new.secureSessionReadiness()) {
    reasons.add(WhatChanged.SECURE_SESSION)
  }
  return reasons.toSet()
}
