/*
 * Bridges a v2 Cardreaders state stream into the legacy card reader hub and listener callbacks.
 * init subscribes to cardreadersState, and each added, removed or updated reader is looked up by
 * identifier in a map of V2CardreaderHolder. A reader's first connected state builds a legacy
 * CardReaderContext and PaymentFeatureLegacy through asCardReaderContext, registers the context
 * with the hub and tells BLE pairing listeners. Leaving the connected state removes the holder,
 * and later connected updates replace it. addOrUpdate also fires firmware update and full-comms
 * callbacks by comparing previous and new states, while delegate hands out the payment feature per
 * identifier and destroy drops the subscription.
 */
package com.squareup.cardreaders.reverse

import com.squareup.cardreader.BlePairingListener
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderContext
import com.squareup.cardreader.CardReaderDispatch
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderPointer
import com.squareup.cardreader.CardReaderSwig.InternalPaymentListener
import com.squareup.cardreader.CardReaderSwig.LcrCallbackExecutor
import com.squareup.cardreader.CardReaderSwig.ProcessLcrCallbackThread
import com.squareup.cardreader.LegacyDelegateProvider
import com.squareup.cardreader.MagSwipeFailureFilter
import com.squareup.cardreader.MutableCardReaderHub
import com.squareup.cardreader.PaymentFeature
import com.squareup.cardreader.PaymentFeatureLegacy
import com.squareup.cardreader.PaymentProcessor
import com.squareup.cardreader.RealCardReaderListeners
import com.squareup.cardreader.UnsetCardReaderListeners
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher
import com.squareup.cardreader.dipper.FirmwareUpdateListener
import com.squareup.cardreader.lcr.getDummyPointer
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.Cardreader.Disconnected
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderAdded
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderRemoved
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.CardreaderUpdated
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason.NoChange
import com.squareup.cardreaders.FirmwareUpdateReadiness
import com.squareup.cardreaders.FirmwareUpdateReadiness.UpdateFinished
import com.squareup.cardreaders.Reason
import com.squareup.cardreaders.Reason.BluetoothDisabled
import com.squareup.cardreaders.Reason.ErrorConnecting
import com.squareup.cardreaders.Reason.ServiceVersionIncompatible
import com.squareup.cardreaders.Reason.Timeout
import com.squareup.cardreaders.Reason.UnableToCreateBond
import com.squareup.cardreaders.Reason.Unknown
import com.squareup.cardreaders.V2ApiShim
import com.squareup.cardreaders.WhatChanged.CONNECTION_STATE
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.dipper.events.BleErrorType
import com.squareup.protos.client.bills.CardData.ReaderType
import com.squareup.settings.server.Features
import com.squareup.thread.executor.MainThread
import com.squareup.tmn.TmnTimings
import com.squareup.ui.settings.paymentdevices.StoredCardReaders
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider
import kotlin.NoWhenBranchMatchedException
import shadow.timber.log.Timber

/**
 * A single app-scoped instance, so the identifier map below is the only record of which v2 readers
 * have legacy contexts.
 */
@SingleIn(AppScope::class)
class V2LegacyApiShim @Inject constructor(
  private val cardReaderHub: MutableCardReaderHub,
  private val cardReaderListeners: RealCardReaderListeners,
  private val magSwipeFailureFilter: MagSwipeFailureFilter,
  private val tmnTimings: TmnTimings,
  private val mainThread: MainThread,
  private val features: Features,
  private val storedCardReaders: StoredCardReaders,
  private val bluetoothUtils: BluetoothUtils,
  private val firmwareUpdateDispatcher: FirmwareUpdateDispatcher
) : V2ApiShim, LegacyDelegateProvider {
  /**
   * Holds the cardreadersState subscription made in init so that destroy can dispose it.
   */
  private val subs: CompositeDisposable = CompositeDisposable()
  // Used to track V2 cardreaders by identifier so we can derive connection and disconnection events
  // and to have access to the V2 cardreader to construct the compat layer cardreader and pass
  // identifiable events to.
  private var cardreaderIdentifierMap: MutableMap<CardreaderIdentifier, V2CardreaderHolder> =
      LinkedHashMap()

  /**
   * Subscribes first and then, only when USE_R12 is enabled, asks v2 to connect every saved reader
   * and empties the saved list. The resulting state changes reach the subscription like any other
   * update.
   */
  override fun init(v2Cardreaders: Cardreaders) {
    Timber.tag("V2LegacyApiShim").d("init()")

    // Observe the v2 Cardreaders and pass through added/removed cardreaders to the CardReaderHub
    // wrapped in CardReaderContexts.
    subs.add(v2Cardreaders.cardreadersState.subscribe { cardreadersState: CardreadersState ->
      val cardreader: Cardreader
      // The reader is taken from whichever reason variant arrived. NoChange ends this update
      // early, and any other variant throws.
      val updateReason = cardreadersState.updateReason
      if (updateReason is CardreaderAdded) {
        cardreader = updateReason.addedCardreader
      } else if (updateReason is CardreaderRemoved) {
        cardreader = updateReason.removedCardreader
      } else if (updateReason is CardreaderUpdated) {
        cardreader = updateReason.newState
      } else if (updateReason == NoChange) {
        return@subscribe
      } else {
        throw NoWhenBranchMatchedException()
      }
      val existingCardreaderHolder: V2CardreaderHolder? = cardreaderIdentifierMap[cardreader.identifier]
      // A Connected reader carried by CardreaderRemoved still counts as not connected, so a
      // removal with an existing holder always leads to remove().
      val hasConnected: Boolean =
        cardreader is Cardreader.Connected && updateReason !is CardreaderRemoved
      // Runs before the map is consulted, so a failed pairing is reported even when no holder was
      // ever created for the reader.
      processPairingFailedCallback(updateReason)
      // Three cases are handled: first connection, loss of connection and a connected update. A
      // reader that is neither connected nor tracked is ignored.
      if (hasConnected && existingCardreaderHolder == null) {
        val cardReaderContext: V2CardreaderHolder = asCardReaderContext(
          cardreader as Cardreader.Connected, v2Cardreaders
        )
        // Stores the holder and fires the firmware and full-comms callbacks before the hub is told
        // about the reader.
        addOrUpdate(cardReaderContext, updateReason)
        Timber.tag("V2LegacyApiShim")
          .d("added: $cardReaderContext")
        cardReaderHub.addCardReader(cardReaderContext.context)
        val identifier: CardreaderIdentifier = cardreader.identifier
        // Pairing success is only reported for BLE readers, built from the identifier's name and
        // address.
        if (identifier is BleCardreaderIdentifier) {
          for (listener: BlePairingListener in cardReaderListeners.blePairingListeners) {
            listener.onPairingSuccess(
              bluetoothUtils.asWirelessConnection(
                identifier.name,
                identifier.address
              )
            )
          }
        }
      } else if (!hasConnected && existingCardreaderHolder != null) {
        remove(existingCardreaderHolder)
      } else if (hasConnected && existingCardreaderHolder != null) {
        // copy keeps the same context, payment feature and processor and swaps only the v2 state,
        // so the legacy reader object stays the same across updates.
        val newCardReaderContext: V2CardreaderHolder =
            existingCardreaderHolder.copy(v2Cardreader = cardreader)
        Timber.tag("V2LegacyApiShim")
          .d("updated: $newCardReaderContext")
        addOrUpdate(newCardReaderContext, updateReason)
      }
    })

    if (features.isEnabled(Features.Feature.USE_R12)) {
      for (storedReader in storedCardReaders.savedCardReaders.values) {
        val name: String = storedReader.name
        val address: String = storedReader.macAddress
        v2Cardreaders.connect(
          CardreaderIdentifier.BleCardreaderIdentifier(
            address,
            name
          )
        )
      }
      // Cleared once every saved reader has been handed to v2, so a later init finds nothing to
      // reconnect.
      storedCardReaders.clear()
    }
  }

  /**
   * Reports firmware update progress to FirmwareUpdateDispatcher listeners, only for BLE readers
   * and only when fwupState changes. For example, if the previous state was not ConnectedSmart
   * (old is null) and the new state has CheckingForUpdates, onSendFirmwareManifestToServer fires.
   * A repeat of the same state returns without a callback.
   */
  internal fun firmwareUpdateCallbacks(
    reason: CardreadersState.StateUpdateReason,
    cardReaderInfo: CardReaderInfo
  ) {
    val newCardreader: Cardreader
    if (reason is CardreaderAdded) {
      newCardreader = reason.addedCardreader
    } else if (reason is CardreaderUpdated) {
      newCardreader = reason.newState
    } else {
      return
    }
    val cardreaderIdentifier: CardreaderIdentifier = newCardreader.identifier
    if (cardreaderIdentifier !is BleCardreaderIdentifier) {
      return
    }
    // Null for CardreaderAdded, and also when the previous state was not ConnectedSmart.
    val oldFwupState: FirmwareUpdateReadiness? =
      (reason as? CardreaderUpdated)?.previousState?.let {
        (it as? ConnectedSmart)?.fwupState
      }
    val newFwupState: FirmwareUpdateReadiness? =
      (newCardreader as? ConnectedSmart)?.fwupState
    if (newFwupState == oldFwupState) {
      return
    }
    // Only CheckingForUpdates, UpdateFinished and NoUpdateAvailable trigger callbacks. Any other
    // new state passes through silently.
    if (newFwupState == FirmwareUpdateReadiness.CheckingForUpdates) {
      for (listener: FirmwareUpdateListener in firmwareUpdateDispatcher.listeners) {
        listener.onSendFirmwareManifestToServer(cardReaderInfo)
      }
    } else if (newFwupState == UpdateFinished
      || newFwupState == FirmwareUpdateReadiness.NoUpdateAvailable
    ) {
      for (listener: FirmwareUpdateListener in firmwareUpdateDispatcher.listeners) {
        listener.onFirmwareManifestServerResponseSuccess(cardReaderInfo)
      }
    }
  }

  /**
   * Tells the status listener that full comms are up when a ConnectedSmart reader is added, or
   * when an update's whatChanged includes CONNECTION_STATE. Updates that change other fields of an
   * already smart reader do not repeat the call.
   */
  private fun smartReaderConnectedCallback(
    cardReaderHolder: V2CardreaderHolder,
    reason: CardreadersState.StateUpdateReason
  ) {
    val newCardreader: Cardreader
    if (reason is CardreaderAdded) {
      newCardreader = reason.addedCardreader
    } else if (reason is CardreaderUpdated && reason.whatChanged.contains(CONNECTION_STATE)) {
      newCardreader = reason.newState
    } else {
      return
    }

    if (newCardreader is ConnectedSmart) {
      // Notify cardReaderStatusListener a smart reader's connection is setup
      cardReaderListeners.cardReaderStatusListener.onFullCommsEstablished(
        cardReaderHolder.context.cardReaderInfo
      )
    }
  }

  /**
   * Reports onPairingFailed once, when a BLE reader first enters Disconnected with a reason whose
   * wasConnected is false. That separates a failed pairing from a dropped connection. If the
   * previous state already carried a disconnect reason, nothing is sent again.
   */
  private fun processPairingFailedCallback(reason: CardreadersState.StateUpdateReason) {
    val newCardreader: Cardreader
    if (reason is CardreaderAdded) {
      newCardreader = reason.addedCardreader
    } else if (reason is CardreaderUpdated) {
      newCardreader = reason.newState
    } else {
      return
    }
    val wirelessIdentifier: CardreaderIdentifier.BleCardreaderIdentifier =
      newCardreader.identifier as? CardreaderIdentifier.BleCardreaderIdentifier ?: return

    val oldDisconnectedReason =
      (reason as? CardreaderUpdated)?.previousState?.let {
        (it as? Disconnected)?.disconnectReason
      }
    val newDisconnectedReason =
      (newCardreader as? Disconnected)?.disconnectReason
    if (newDisconnectedReason != null && oldDisconnectedReason == null &&
      !newDisconnectedReason.wasConnected
    ) {
      for (listener: BlePairingListener in cardReaderListeners.blePairingListeners) {
        listener.onPairingFailed(
          bluetoothUtils.asWirelessConnection(
            wirelessIdentifier.name,
            wirelessIdentifier.address
          ),
          asLegacyError(newDisconnectedReason.cause)
        )
      }
    }
  }

  /**
   * The when has no else branch, so it has to cover every Reason the compiler knows.
   * ErrorConnecting, Unknown and BluetoothDisabled all collapse into UNKNOWN_ERROR_TYPE.
   */
  private fun asLegacyError(reason: Reason): BleErrorType {
    return when (reason) {
      ErrorConnecting, Unknown, BluetoothDisabled ->
        BleErrorType.UNKNOWN_ERROR_TYPE
      ServiceVersionIncompatible ->
        BleErrorType.SERVICE_VERSION_INCOMPATIBLE
      Timeout ->
        BleErrorType.TIMEOUT
      UnableToCreateBond ->
        BleErrorType.UNABLE_TO_CREATE_BOND
    }
  }

  /**
   * Return the [PaymentFeature] for the cardreader identified with [cardreaderIdentifier] or null
   * if there is no such cardreader or no payment feature for it, i.e. the reader is disconnected.
   */
  override fun delegate(cardreaderIdentifier: CardreaderIdentifier): PaymentFeature? {
    // Null before a reader's first connected update and after its removal, because only init's
    // subscription fills and empties the map.
    return cardreaderIdentifierMap[cardreaderIdentifier]?.paymentFeatureDelegate
  }

  /**
   * Clean up resources used by this API shim.
   */
  override fun destroy() {
    Timber.tag("V2LegacyApiShim").d("destroy()")
    // clear disposes the subscription but leaves the map and hub entries as they are.
    subs.clear()
  }

  /**
   * Storing with set replaces any earlier holder for the identifier. updateCardReaderInfo runs
   * before cardReaderInfo is read, so both callbacks see refreshed info.
   */
  private fun addOrUpdate(
    holder: V2CardreaderHolder,
    reason: CardreadersState.StateUpdateReason
  ) {
    cardreaderIdentifierMap[holder.v2Cardreader.identifier] = holder
    holder.updateCardReaderInfo()
    val cardReaderInfo: CardReaderInfo = holder.cardReaderInfo
    firmwareUpdateCallbacks(reason, cardReaderInfo)
    smartReaderConnectedCallback(holder, reason)
  }

  /**
   * Destroys the holder, unregisters its legacy reader from the hub and then forgets the
   * identifier, so a later connection builds a fresh context.
   */
  private fun remove(holder: V2CardreaderHolder) {
    Timber.tag("V2LegacyApiShim").d("remove: $holder")
    holder.destroy()
    cardReaderHub.removeCardReader(holder.context.cardReader)
    cardreaderIdentifierMap.remove(holder.v2Cardreader.identifier)
  }

  private fun asCardReaderContext(
    cardreader: Cardreader.Connected,
    v2Cardreaders: Cardreaders
  ): V2CardreaderHolder {
    // The legacy id is derived from the v2 connection id, so the same connection maps to the same
    // CardReaderId.
    val cardReaderId: CardReaderId = CardReaderId(cardreader.cardreaderConnectionId.id)
    val identifier: CardreaderIdentifier = cardreader.identifier
    // Only BLE identifiers provide a serial, their address. Other identifiers give null.
    val serial: String? = if (identifier is BleCardreaderIdentifier) {
      identifier.address
    } else {
      null
    }
    val cardReaderInfo: CardReaderInfo =
        CardReaderInfo(cardReaderId, cardreader.identifier.asConnectionType(), serial,
            identifier.name)

    // Set the appropriate card reader type.
    if (cardreader.identifier is BleCardreaderIdentifier) {
      // Only BLE readers get an explicit type, R12. Others keep CardReaderInfo's default.
      cardReaderInfo.readerType = ReaderType.R12
    }

    // A single dispatch instance is shared by the provider given to PaymentProcessor and by the
    // context.
    val dispatch = V2CardReaderDispatch(cardreader.identifier, v2Cardreaders)
    val cardReaderDispatch: Provider<CardReaderDispatch> = Provider { dispatch }
    // The same cardReaderInfo object is passed to the processor, the V2CardReader, the context and
    // the legacy feature, so updateCardReaderInfo in addOrUpdate is seen by all of them.
    val resumesUpdates: ResumesUpdatesImpl = ResumesUpdatesImpl()
    val paymentProcessor: PaymentProcessor<CardReaderDispatch> = PaymentProcessor(
      cardReaderListeners,
      cardReaderDispatch,
      cardReaderInfo,
      magSwipeFailureFilter,
      resumesUpdates
    )
    val delegate: V2CardReader<CardReaderDispatch> = V2CardReader(
      cardReaderId, cardReaderInfo, cardreader.identifier, v2Cardreaders, paymentProcessor
    )
    val graphInitializer: GraphInitializerImpl = GraphInitializerImpl()
    val context: CardReaderContext<CardReader, CardReaderDispatch> = CardReaderContext(
      cardReaderId,
      delegate,
      cardReaderInfo,
      dispatch,
      graphInitializer
    )
    val cardReaderPointer: Provider<CardReaderPointer> =
        Provider { CardReaderPointer(getDummyPointer()) }
    val paymentFeatureNativeInterface: NoOpNativeInterface = NoOpNativeInterface()
    val noOpMainThread: NoOpMainThread = NoOpMainThread()
    val noOpPaymentFeature: NoOpPaymentFeature = NoOpPaymentFeature()
    val legacyPaymentFeature = PaymentFeatureLegacy(
      cardReaderPointer,
      cardReaderInfo,
      cardReaderListeners,
      paymentFeatureNativeInterface,
      noOpMainThread,
      tmnTimings,
      noOpPaymentFeature
    )
    // Ignores the requested ProcessLcrCallbackThread and posts every callback runnable to the main
    // thread.
    val onHere = object : LcrCallbackExecutor {
      override fun execute(
        runnable: Runnable,
        processLcrCallbackThread: ProcessLcrCallbackThread
      ) {
        mainThread.execute(runnable)
      }
    }
    // The processor's internal listener fills three of the listener slots, and one slot is left as
    // UNSET_LISTENER.
    val paymentFeatureListener: InternalPaymentListener = InternalPaymentListener(
      onHere,
      paymentProcessor.internalListener,
      UnsetCardReaderListeners.UNSET_LISTENER,
      paymentProcessor.internalListener,
      paymentProcessor.internalListener
    )
    // Runs once, while the context is built, so the feature has its listener before delegate can
    // return it.
    legacyPaymentFeature.initializePayment(paymentFeatureListener, 0, 0)
    // The holder ties the legacy context and payment feature to the v2 state that the map tracks
    // by identifier.
    return V2CardreaderHolder(
      context,
      cardreader,
      legacyPaymentFeature,
      cardReaderListeners,
      paymentProcessor
    )
  }
}
