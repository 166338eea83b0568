package com.squareup.ui.buyer.emv

import android.os.Parcel
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PinRequestData
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.dipper.CardReaderHubScoper
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.ui.buyer.error.SwipeDipTapEmvWarningScreen
import com.squareup.protos.client.bills.CardTender
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.ui.buyer.emv.chooseapplication.ChooseEmvOptionScreen
import com.squareup.ui.buyer.emv.chooseapplication.ChooseEmvOptionScreen.Kind
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.container.replaceTop
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.hudtoaster.HudToaster
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.pinpad.dialog.PinPadOutput
import com.squareup.pinpad.dialog.PinPadProps
import com.squareup.pinpad.dialog.PinPadWorkflowRunner
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.securetouch.CurrentSecureTouchMode
import com.squareup.securetouch.SecureTouchPinRequestData
import com.squareup.securetouch.SecureTouchResultRelay
import com.squareup.securetouch.SecureTouchWorkflowLauncher
import com.squareup.settings.server.Features
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeComponent
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.buyer.auth.EmvApprovedScreen
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen
import com.squareup.ui.buyer.emv.authorizing.PinAuthorizingScreen
import com.squareup.ui.buyer.emv.pinpad.PinPresenter
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen
import com.squareup.ui.buyer.error.PaymentErrorScreen
import com.squareup.ui.main.EmvSwipePassthroughEnabler
import com.squareup.ui.main.InBuyerScope
import com.squareup.ui.main.PosContainer
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import shadow.flow.Direction
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * The scope of a chip (or contactless) payment on the reader [cardReaderId], from the card read to
 * the reader's final answer. Its [Runner] talks to the reader and moves between the EMV screens.
 */
@WithComponent.FromFactory(EmvScope.ComponentFactory::class)
class EmvScope(
  buyerPath: BuyerScope,
  @JvmField val cardReaderId: CardReaderId?,
  @JvmField val isContactless: Boolean
) : InBuyerScope(buyerPath), RegistersInScope {

  override fun register(scope: MortarScope) {
    scope.register(Components.component(scope, EmvScopeComponent::class.java).scopeRunner())
  }

  override fun getName(): String = "${super.getName()}-${cardReaderId?.id}-$isContactless"

  override fun equals(other: Any?) = other is EmvScope && other.buyerPath == buyerPath &&
      other.cardReaderId == cardReaderId && other.isContactless == isContactless

  override fun hashCode() = (buyerPath.hashCode() * 31 + (cardReaderId?.id ?: NO_READER)) * 2 + if (isContactless) 1 else 0

  override fun doWriteToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(buyerPath, flags)
    dest.writeInt(cardReaderId?.id ?: NO_READER)
    dest.writeInt(if (isContactless) 1 else 0)
  }

  /** Makes the scope's component in the buyer scope's, for this scope's reader. */
  class ComponentFactory : WithComponent.Factory {
    override fun create(parentScope: MortarScope, path: ContainerTreeKey): Any =
      Components.componentInParent(parentScope, BuyerScopeComponent::class.java)
          .emvPath(Module(path as EmvScope))
  }

  @dagger.Module
  class Module(private val emvPath: EmvScope) {
    /** The reader the payment runs on; it must be connected when the scope starts. */
    @Provides @SingleIn(EmvScope::class)
    fun provideCardReader(cardReaderHub: CardReaderHub): CardReader {
      val id = checkNotNull(emvPath.cardReaderId) { "No card reader for $emvPath" }
      return checkNotNull(cardReaderHub.getCardReader(id)) { "Card reader $id is gone" }
    }

    @Provides @SingleIn(EmvScope::class)
    fun provideCardReaderInfo(cardReader: CardReader): CardReaderInfo = cardReader.cardReaderInfo

    @Provides fun provideEmvPath(): EmvScope = emvPath

    @Provides fun providePinListener(runner: Runner): PinPresenter.PinListener = runner
  }

  /**
   * Runs the chip payment: takes the reader's authorization request to the server, hands the
   * server's answer back to the reader, and leaves the EMV screens for the reader's final answer:
   * approved, declined, canceled (by the buyer or the reader) or the reader gone.
   */
  @SingleIn(EmvScope::class)
  class Runner @Inject constructor(
    emvProcessorFactory: EmvProcessor.Factory,
    private val buyerScopeRunner: BuyerScopeRunner,
    private val emvSwipePassthroughEnabler: EmvSwipePassthroughEnabler,
    private val activeCardReader: ActiveCardReader,
    private val cardReaderInfo: CardReaderInfo,
    private val flow: Flow,
    private val container: PosContainer,
    private val readerIssueScreenRequestSink: ReaderIssueScreenRequestSink,
    private val badBus: SwipeBusWhenVisible,
    private val cardReaderHubScoper: CardReaderHubScoper,
    private val hudToaster: HudToaster,
    private val transaction: Transaction,
    private val tenderInEdit: TenderInEdit,
    private val emvPath: EmvScope,
    private val emvPaymentStarter: EmvPaymentStarter,
    private val currentSecureTouchMode: CurrentSecureTouchMode,
    private val secureTouchWorkflowLauncher: SecureTouchWorkflowLauncher,
    private val features: Features,
    private val pinPadWorkflowRunner: PinPadWorkflowRunner,
    private val secureTouchResultRelay: SecureTouchResultRelay
  ) : Scoped, PinPresenter.PinListener, EmvProcessor.Listener, CardReaderHub.CardReaderAttachListener {
    private val processor = emvProcessorFactory.create(this)
    private val disposables = CompositeDisposable()
    private val readerIssueHandler: (ReaderIssueScreenRequest) -> Unit = ::onReaderIssue
    private var authorizing = false
    /** Why the server or the reader refused the card, once one has. */
    private var declineMessage: CharSequence? = null
    private var exited = false
    private var applications = emptyArray<EmvApplication>()
    private var accounts = emptyList<CrPaymentAccountType>()

    override fun onEnterScope(scope: MortarScope) {
      scope.register(processor)
      cardReaderHubScoper.scopeAttachListener(scope, this)
      readerIssueScreenRequestSink.setReaderIssueScreenRequestHandler(readerIssueHandler)
      disposables.add(badBus.failedSwipes().subscribe {
        hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_WARNING, R.string.emv_card_error_title, R.string.emv_card_error_message)
      })
      disposables.add(pinPadWorkflowRunner.onResult().subscribe(::onPinPadOutput))
    }

    override fun onExitScope() {
      exited = true
      disposables.clear()
      readerIssueScreenRequestSink.unsetReaderIssueScreenRequestHandler(readerIssueHandler)
    }

    /** The buyer or the seller gives up: the reader ends the payment, and then the flow. */
    fun cancelPayment() {
      if (cardReaderInfo.isInPayment) {
        activeCardReader.cancelPayment()
      } else {
        buyerScopeRunner.dropPaymentOrTender(false, "EmvScope.Runner#cancelPayment")
      }
    }

    /** Asks the server again for the tender whose authorization did not get through. */
    fun reauthorize() {
      authorizing = false
      flow.replaceTop(EmvAuthorizingScreen(emvPath, true), Direction.REPLACE)
    }

    /** A card read before the preparing screen showed has its authorization go ahead. */
    fun onPreparingPaymentShown() {
      if (tenderInEdit.isSmartCardTender && tenderInEdit.requireSmartCardTender().hasAuthData()) onAuthorizationRequested()
    }

    fun goToPreparingPaymentScreen() {
      flow.replaceTop(PreparingPaymentScreen(emvPath), Direction.REPLACE)
    }

    /**
     * Sends the chip card's tender to the server once; its answer goes back to the reader as the
     * authorization response code (tag 8A): "00" approves, "05" declines. Without an answer the
     * buyer may retry.
     */
    fun authorize() {
      if (authorizing) return
      val billPayment = transaction.requireBillPayment()
      when {
        tenderInEdit.isSmartCardTender && tenderInEdit.requireSmartCardTender().hasAuthData() ->
          billPayment.promoteSmartCardTender()
        !billPayment.hasSmartCardTenderInFlight() -> return
      }
      authorizing = true
      disposables.add(billPayment.prepareToAuthorize()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ onAuthorizationAnswer(it) }, { onAuthorizationAnswer(null) }))
      billPayment.authorize()
    }

    private fun onAuthorizationAnswer(answer: SuccessOrFailure<AddTendersResponse>?) {
      if (exited) return
      val status = (answer as? SuccessOrFailure.HandleSuccess)?.response?.status
      if (status == null) {
        // The server was not reached: the card waits in the reader while the buyer retries.
        authorizing = false
        flow.replaceTop(RetryEmvTenderScreen(emvPath), Direction.REPLACE)
        return
      }
      val code = if (status.success == true) APPROVED else DECLINED
      declineMessage = status.localized_description
      processor.processServerAnswer(byteArrayOf(0x8A.toByte(), 2, code[0].code.toByte(), code[1].code.toByte()))
    }

    override fun onAuthorizationRequested() {
      if (flow.history.top<Any>() is EmvAuthorizingScreen) {
        authorize()
      } else {
        flow.replaceTop(EmvAuthorizingScreen(emvPath, true), Direction.REPLACE)
      }
    }

    override fun onPaymentApproved() {
      flow.set(EmvApprovedScreen(emvPath.buyerPath))
    }

    /** The decline screen, with the server's reason when it gave one. */
    override fun onPaymentDeclined() {
      flow.set(PaymentErrorScreen(emvPath.buyerPath, null, declineMessage?.toString()))
    }

    override fun onPaymentTerminated() {
      buyerScopeRunner.dropPaymentOrTender(false, "EmvScope.Runner#onPaymentTerminated")
    }

    override fun onCardRemovedDuringPayment() {
      hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_WARNING, R.string.emv_card_removed_title, R.string.emv_card_removed_msg)
    }

    /** The buyer is asked to insert the card; it goes on from the preparing screen once in. */
    override fun onDipRequired() {
      flow.replaceTop(ReaderInPaymentWarningScreen(emvPath, ReaderInPaymentWarningScreen.Kind.DIP_REQUIRED), Direction.REPLACE)
    }

    /** The buyer is told to swipe, dip again or tap, under a warning the chip payment waits beneath. */
    override fun onSwipeForFallback(fallbackIndicator: CardTender.Card.ChipCardFallbackIndicator) {
      val message = if (fallbackIndicator == CardTender.Card.ChipCardFallbackIndicator.SCHEME) {
        R.string.emv_scheme_fallback_msg
      } else {
        R.string.emv_tech_fallback_msg
      }
      val parameters = ReaderWarningParameters.Builder()
          .glyph(GlyphTypeface.Glyph.HUD_SWIPE)
          .titleId(R.string.emv_fallback_title)
          .messageId(message)
          .build()
      flow.replaceTop(SwipeDipTapEmvWarningScreen(emvPath, parameters), Direction.REPLACE)
    }

    /** A card with one application pays with it; of more, the buyer picks one. */
    override fun onListApplications(applications: Array<EmvApplication>) {
      if (applications.size < 2) {
        activeCardReader.activeCardReader?.selectApplication(applications.first())
        return
      }
      this.applications = applications
      flow.set(ChooseEmvOptionScreen(emvPath, Kind.APPLICATION, applications.map { it.label }))
    }

    override fun onAccountSelectionRequired(accounts: List<CrPaymentAccountType>) {
      if (accounts.size < 2) {
        activeCardReader.selectAccountType(accounts.firstOrNull() ?: CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT)
        return
      }
      this.accounts = accounts
      flow.set(ChooseEmvOptionScreen(emvPath, Kind.ACCOUNT, accounts.map { it.name }))
    }

    /** The buyer picked the option at [index] of [ChooseEmvOptionScreen]: the reader goes on with it. */
    fun onEmvOptionChosen(kind: Kind, index: Int) {
      flow.goBack()
      when (kind) {
        Kind.APPLICATION -> activeCardReader.activeCardReader?.selectApplication(applications[index])
        Kind.ACCOUNT -> activeCardReader.selectAccountType(accounts[index])
      }
    }

    override fun onSoftwarePinRequested(pinRequest: PinRequestData) {
      pinPadWorkflowRunner.startWorkflow(
          PinPadProps(pinRequest.cardInfo, pinRequest.canSkip, false, pinRequest.finalPinAttempt)
      )
    }

    override fun onHardwarePinRequested(pinRequest: SecureTouchPinRequestData) {
      secureTouchWorkflowLauncher.launch(emvPath, pinRequest)
    }

    private fun onPinPadOutput(output: PinPadOutput) {
      when (output) {
        is PinPadOutput.PinDigitEntered -> onPinEntered(output.digit)
        PinPadOutput.PinCleared -> onClear()
        PinPadOutput.PinSubmitted -> onSubmit()
        PinPadOutput.PinSkipped -> onSkip()
        PinPadOutput.PinCanceled -> onCancel()
        PinPadOutput.PinFocusLost -> onFocusLost()
      }
    }

    override fun onPinEntered(digit: Int) = activeCardReader.onPinDigitEntered(digit)

    override fun onClear() = activeCardReader.onPinPadReset()

    /** The reader checks the PIN, then asks for authorization. */
    override fun onSubmit() {
      activeCardReader.submitPinBlock()
      flow.replaceTop(PinAuthorizingScreen(emvPath), Direction.REPLACE)
    }

    override fun onCancel() = cancelPayment()

    override fun onSkip() = activeCardReader.onPinBypass()

    override fun onFocusLost() = cancelPayment()

    /** The reader of this payment went away: the payment can't finish, so it is dropped. */
    override fun onCardReaderRemoved(cardReader: CardReader) {
      if (cardReader.id != emvPath.cardReaderId) return
      hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_WARNING, R.string.emv_reader_disconnected_title, R.string.emv_reader_disconnected_msg)
      buyerScopeRunner.dropPaymentAndUnsetCardReader(CancelBillType.CANCEL_BILL_READER_INITIATED)
    }

    override fun onCardReaderAdded(cardReader: CardReader) = Unit

    /** Reader issues during the payment end it; the seller sees them as a HUD. */
    private fun onReaderIssue(request: ReaderIssueScreenRequest) {
      val parameters = when (request) {
        is ReaderIssueScreenRequest.ShowWarningScreen -> request.warningScreenParameters
        is ReaderIssueScreenRequest.ShowErrorScreen -> request.warningScreenParameters
        else -> null
      }
      if (parameters != null) {
        hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_WARNING, parameters.titleId, parameters.messageId)
      }
      cancelPayment()
    }
  }

  companion object {
    private const val NO_READER = -1
    private const val APPROVED = "00"
    private const val DECLINED = "05"

    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      val buyerPath = parcel.readParcelable<BuyerScope>(BuyerScope::class.java.classLoader)!!
      val readerId = parcel.readInt().takeIf { it != NO_READER }?.let(::CardReaderId)
      EmvScope(buyerPath, readerId, parcel.readInt() == 1)
    }
  }
}
