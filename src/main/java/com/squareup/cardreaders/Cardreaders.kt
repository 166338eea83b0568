package com.squareup.cardreaders

import com.squareup.btscan.BtOperationResult
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import io.reactivex.Observable

interface Cardreaders {
  fun initialize(params: CardreaderInitParameters)

  val isInitialized: Boolean

  val initializationState: Observable<InitializationStatus>

  fun destroy()

  abstract val cardreadersState: Observable<CardreadersState>

  /**
   * The Bluetooth result wraps the stream of discovered identifier lists. cancelBleDiscovery() can
   * end discovery before timeoutMillis passes.
   */
  abstract fun discoverBleCardreaders(
    timeoutMillis: Int
  ): BtOperationResult<Observable<List<BleCardreaderIdentifier>>>

  fun cancelBleDiscovery()

  fun connect(cardreader: BleCardreaderIdentifier): BtOperationResult<Observable<PairingState>>

  @Deprecated("Only for use in legacy code")
  fun disconnect(cardreader: BleCardreaderIdentifier)

  /**
   * Only INITIALIZING and INITIALIZED implement Happy, so an `is Happy` check gives the params in
   * use. NOT_INITIALIZED and FAILED_TO_INITIALIZE carry none. The internal constructors keep
   * statuses from being built outside this module.
   */
  sealed class InitializationStatus {

    object NOT_INITIALIZED : InitializationStatus()

    /** A status that carries the [CardreaderInitParameters] in use.  */
    interface Happy {
      val params: CardreaderInitParameters
    }

    /** Initialization is in progress.  */
    data class INITIALIZING internal constructor(
      override val params: CardreaderInitParameters
    ) : InitializationStatus(), Happy

    /** Initialization has completed.  */
    data class INITIALIZED internal constructor(
      override val params: CardreaderInitParameters
    ) : InitializationStatus(), Happy

    /** Initialize encountered an error  */
    data class FAILED_TO_INITIALIZE internal constructor(
      val reportedAbi: String
    ) : InitializationStatus()
  }

  /**
   * allCardreaders holds every cardreader after the change. updateReason describes only what this
   * emission changed.
   */
  data class CardreadersState(
    val allCardreaders: Collection<Cardreader>,
    val updateReason: StateUpdateReason
  ) {

    sealed class StateUpdateReason {
      /**
       * Some state change occurred, but it did not involve the addition or removal of any cardreaders.
       */
      object NoChange : StateUpdateReason()

      /**
       * The reported state change included the addition of this cardreader.
       */
      data class CardreaderAdded(
        val addedCardreader: Cardreader
      ) : StateUpdateReason()

      /**
       * The reported state change included the removal of this cardreader.
       */
      data class CardreaderRemoved(
        val removedCardreader: Cardreader
      ) : StateUpdateReason()

      /**
       * The state of a cardreader was updated.  The same identifier points
       * to both a before and an after cardreader state.  Any changes within
       * the bounds of the identifier show up here.
       */
      data class CardreaderUpdated(
        val previousState: Cardreader,
        val newState: Cardreader,
        val whatChanged: Set<WhatChanged>
      ) : StateUpdateReason()
    }
  }

  fun forget(cardreader: BleCardreaderIdentifier)

  fun retrySecureSession()
}

/**
 * The readers as they stand now.
 */
fun Cardreaders.allCardreaders(): Collection<Cardreader> =
  cardreadersState.blockingFirst().allCardreaders
