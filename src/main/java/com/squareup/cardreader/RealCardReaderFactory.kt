package com.squareup.cardreader

import com.squareup.cardreader.CardReaderInfo.ConnectionType
import com.squareup.cardreader.CardReaderSwig.InternalPaymentListener
import com.squareup.cardreader.CardReaderInfo.SecureSessionState
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnPinRequested
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.cardreader.lcr.getDummyPointer
import com.squareup.cardreaders.BatteryLevel
import com.squareup.cardreaders.BatteryState
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.CardreaderInitParameters
import com.squareup.cardreaders.R12_NAME
import com.squareup.cardreaders.R4_NAME
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.SecureSessionReadiness
import com.squareup.cardreaders.TamperState
import com.squareup.cardreaders.asLegacyReaderType
import com.squareup.cardreaders.reverse.NoOpNativeInterface
import com.squareup.cardreaders.reverse.NoOpPaymentFeature
import com.squareup.cardreaders.reverse.ResumesUpdatesImpl
import com.squareup.cardreaders.reverse.asCardInfo
import com.squareup.cardreaders.reverse.asLcrBatteryMode
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Makes the legacy readers. Each runs on the reader workflows (its link, LCR, secure session and
 * firmware with the server) and is in the hub, as a [LocalCardReader] whose requests go to the
 * connected reader, while its link is up; it is in the hub again when the link comes back, until
 * it is destroyed. What the reader reports in payments goes to the listeners under its id, and its
 * payment callbacks to its legacy payment feature (the [LegacyDelegateProvider]'s delegate).
 */
class RealCardReaderFactory(
  private val cardReaderHub: MutableCardReaderHub
) : CardReaderFactory, LegacyDelegateProvider {
  private lateinit var parent: CardReaderContextParent
  private lateinit var initParameters: CardreaderInitParameters
  private val readers = LinkedHashMap<CardReaderId, LegacyReader>()
  private var nextId = 1

  override fun initialize(
    cardReaderContextParent: CardReaderContextParent,
    initParameters: CardreaderInitParameters
  ) {
    parent = cardReaderContextParent
    this.initParameters = initParameters
  }

  override fun forAudio(): CardReaderId =
    start(AudioCardreaderIdentifier(R4_NAME), ConnectionType.AUDIO, null, null)

  override fun forBleAutoConnect(wirelessConnection: WirelessConnection) {
    val identifier = BleCardreaderIdentifier(wirelessConnection.address, wirelessConnection.name ?: R12_NAME)
    if (readers.values.none { it.identifier == identifier }) {
      start(identifier, ConnectionType.BLE, wirelessConnection.address, wirelessConnection.name)
    }
  }

  /** Asked on the LCR thread, as the reader's payment feature calls back. */
  override fun delegate(cardreaderIdentifier: CardreaderIdentifier): PaymentFeature? =
    synchronized(readers) { readers.values.firstOrNull { it.identifier == cardreaderIdentifier }?.paymentFeature }

  override fun destroy(cardReaderId: CardReaderId) {
    synchronized(readers) { readers.remove(cardReaderId) }?.stop()
  }

  private fun start(
    identifier: CardreaderIdentifier,
    connectionType: ConnectionType,
    address: String?,
    name: String?
  ): CardReaderId {
    val id = CardReaderId(nextId++)
    val reader = LegacyReader(identifier, CardReaderInfo(id, connectionType, address, name))
    synchronized(readers) { readers[id] = reader }
    return id
  }

  private inner class LegacyReader(
    val identifier: CardreaderIdentifier,
    private val info: CardReaderInfo
  ) : CardReaderDispatch {
    private val listeners = parent.realCardReaderListeners()
    private val paymentProcessor = PaymentProcessor(
      listeners, { this }, info, parent.magSwipeFailureFilter(), ResumesUpdatesImpl()
    )
    private val cardReader = LocalCardReader(
      info, CardReaderInitializer(info) { this }, ReaderFirmware, paymentProcessor
    )
    private val mainThread = parent.mainThread()

    /**
     * Turns the reader's payment callbacks into the legacy ones, on the main thread: the payment's
     * to the processor, the card's presence to the app's status listener.
     */
    val paymentFeature = PaymentFeatureLegacy(
      { CardReaderPointer(getDummyPointer()) }, info, listeners, NoOpNativeInterface(), mainThread,
      parent.provideTmnTimings(), NoOpPaymentFeature()
    ).apply {
      val status = object : CardReaderStatusListener {
        override fun onFullCommsEstablished(info: CardReaderInfo) = listeners.cardReaderStatusListener.onFullCommsEstablished(info)
        override fun onCardInserted(info: CardReaderInfo) = listeners.cardReaderStatusListener.onCardInserted(info)
        override fun onCardRemoved(info: CardReaderInfo) = listeners.cardReaderStatusListener.onCardRemoved(info)
      }
      val internal = paymentProcessor.internalListener
      initializePayment(
        InternalPaymentListener({ run, _ -> mainThread.execute(run) }, internal, status, internal, internal), 0, 0
      )
    }
    private val context =
      CardReaderContext(info.cardReaderId, cardReader, info, this, object : CardReaderContext.GraphInitializer {})
    private val runner = parent.cardreaderWorkflowRunnerFactory()
      .create(identifier, parent.mainDispatcher(), initParameters)
    private val subs = CompositeDisposable()
    private var messages: Disposable? = null
    private var connected: ConnectedSmart? = null
    private var inHub = false

    init {
      subs.add(runner.cardreader.subscribe(::onReader))
    }

    /** A request made while the reader is not connected has nowhere to go and is dropped. */
    override fun send(message: ReaderMessage.ReaderInput) {
      connected?.sendMessage(message)
    }

    /** Only a Bluetooth reader is paired: forgotten, it is ended, so it doesn't reconnect. */
    override fun forget() {
      if (identifier is BleCardreaderIdentifier) destroy(info.cardReaderId)
    }

    fun stop() {
      subs.dispose()
      messages?.dispose()
      runner.stop()
      if (inHub) cardReaderHub.removeCardReader(cardReader)
    }

    private fun onReader(reader: Cardreader) {
      if (reader !is Cardreader.Connected) {
        connected = null
        messages?.dispose()
        info.isConnected = false
        info.setNotInPayment()
        if (inHub) cardReaderHub.removeCardReader(cardReader)
        inHub = false
        return
      }
      info.isConnected = true
      info.readerType = reader.type.asLegacyReaderType()
      info.lcrReaderType = reader.type.asLcrReaderType()
      if (reader is ConnectedSmart) {
        if (connected?.cardreaderConnectionId != reader.cardreaderConnectionId) follow(reader)
        connected = reader
        update(reader)
      }
      if (inHub) {
        cardReaderHub.updateCardReader(cardReader)
      } else {
        inHub = true
        cardReaderHub.addCardReader(context)
      }
    }

    /** Hands what the reader reports in payments, and its PIN requests, to the listeners. */
    private fun follow(reader: ConnectedSmart) {
      messages?.dispose()
      messages = reader.messages.subscribe { message ->
        when (message) {
          is PaymentFeatureOutput -> {
            if (message is PaymentFeatureOutput.OnPaymentComplete ||
              message is PaymentFeatureOutput.OnTmnTransactionComplete
            ) {
              info.setNotInPayment()
            }
            listeners.publishPaymentFeatureMessage(PaymentFeatureMessageWrapper(info.cardReaderId, message))
          }
          is OnPinRequested -> paymentProcessor.internalListener.onSoftwarePinRequested(
            PinRequestData(message.cardDescription.asCardInfo(), message.canSkip, message.finalPinAttempt)
          )
          else -> Unit
        }
      }
    }

    private fun update(reader: ConnectedSmart) {
      info.tamperStatus = when (reader.tamperState) {
        TamperState.NotTampered -> CrTamperStatus.CR_TAMPER_STATUS_NORMAL
        is TamperState.Tampered -> CrTamperStatus.CR_TAMPER_STATUS_TAMPERED
        null -> CrTamperStatus.CR_TAMPER_STATUS_UNKNOWN
      }
      if (info.isCardPresent != reader.cardInserted) {
        info.setCardPresence(reader.cardInserted)
        val status = listeners.cardReaderStatusListener
        if (reader.cardInserted) status.onCardInserted(info) else status.onCardRemoved(info)
      }
      info.hardwareSerialNumber = reader.serialNumber
      info.firmwareVersion = reader.firmwareVersion
      (reader.batteryState as? BatteryState.HasBattery)?.let {
        info.batteryInfo = CardReaderBatteryInfo.Builder()
          .setBatteryMode(it.batteryStatus.asLcrBatteryMode())
          .setPercentage(it.batteryPercentage)
          .setCritical(it.batteryLevel == BatteryLevel.CRITICAL)
          .build()
      }
      info.secureSessionState = when (val dip = reader.paymentReadiness.emvDipReady) {
        is Readiness.NotReady.SecureSessionNotReady -> when (dip.details) {
          SecureSessionReadiness.NotReady.WaitingForSecureSession -> SecureSessionState.INVALID
          else -> SecureSessionState.DENIED
        }
        else -> SecureSessionState.VALID
      }
    }
  }

  /**
   * The reader's own firmware workflow asks the server for its updates and applies them, so a
   * firmware answer got the legacy way has nothing left to do.
   */
  private object ReaderFirmware : FirmwareUpdater {
    override fun processFirmwareResponse(response: AssetUpdateResponse) = Unit

    override fun reset() = Unit
  }
}
