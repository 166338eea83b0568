/*
 * Renders a preview of the select-payment-method screens for a fixed amount, where the user can
 * only move between the primary and secondary tender screens or back out. initialState builds the
 * ScreenData once through startScreenData, from a restored snapshot if there is one and from the
 * props otherwise. render turns BackPressed and SecondaryTendersSelected into actions that change
 * only the screen key, so the data built at start is reused on every render. takeSnapshot and
 * initialState share one byte layout: the screen key as an int-encoded boolean, then the parceled
 * tender option lists.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.os.Parcel
import android.view.View
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_SWIPE
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.checkoutflow.core.selectpaymentmethod.PreviewSelectMethodScreenWorkflow.InitEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.BackPressed
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.SecondaryTendersSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.ScreenData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.SplitTenderState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TenderViewData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TextData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodScreenKeys.PRIMARY
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodScreenKeys.SECONDARY
import com.squareup.checkoutflow.core.selectpaymentmethod.events.SinkUtils
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED
import com.squareup.util.Device
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.contraMap
import com.squareup.workflow1.readBooleanFromInt
import com.squareup.workflow1.readByteStringWithLength
import com.squareup.workflow1.ui.toSnapshot
import com.squareup.workflow1.workflowAction
import com.squareup.workflow1.writeBooleanAsInt
import com.squareup.workflow1.writeByteStringWithLength
import java.util.EnumSet
import javax.inject.Inject
import okio.Buffer
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Shows the [SelectMethod] screens for a fixed preview amount, with no-op event sinks.
 */
@ContributesBinding(ActivityScope::class, boundType = PreviewSelectMethodScreenWorkflow::class)
class RealPreviewSelectMethodWorkflow @Inject constructor(
  private val device: Device,
  private val currencyCode: CurrencyCode,
  private val renderer: SelectMethodWorkflowRenderer,
  private val features: Features,
  private val settings: AccountStatusSettings
) : StatefulWorkflow<InitEvent, RealPreviewSelectMethodWorkflowState, Unit, Map<PosLayering, Screen<*, *>>>(),
  PreviewSelectMethodScreenWorkflow {
  /**
   * The bounds sit one unit above and below PREVIEW_AMOUNT, so the preview amount always falls
   * strictly inside the transaction range given to the renderer.
   */
  private val previewMax: Money = MoneyBuilder.of(PREVIEW_AMOUNT + 1, currencyCode)
  private val previewMin: Money = MoneyBuilder.of(PREVIEW_AMOUNT - 1, currencyCode)

  override fun initialState(
    props: InitEvent,
    snapshot: Snapshot?
  ) = if (snapshot != null) {
    // The reads here must match the write order in takeSnapshot: the boolean first, then the
    // length-prefixed bytes.
    val source = Buffer().write(snapshot.bytes())
    // takeSnapshot writes true only for PRIMARY, so every other key comes back as SECONDARY.
    val key = when (source.readBooleanFromInt()) {
      true -> PRIMARY
      false -> SECONDARY
    }
    val parcelBytes = source.readByteStringWithLength()
    // The tender option bytes were produced through toSnapshot, so they are rebuilt by
    // unmarshalling them into a fresh Parcel.
    val parcel = Parcel.obtain()
    val testByteArray = parcelBytes.toByteArray()
    parcel.unmarshall(testByteArray, 0, testByteArray.size)
    // Rewinds the parcel so that readParcelable starts at the first byte of the unmarshalled data.
    parcel.setDataPosition(0)
    // Throws if the parcel holds a null entry rather than a TenderOptionLists.
    val tenderOptionLists = parcel.readParcelable<TenderOptionLists>(Snapshot::class.java.classLoader)!!
    // Recycling has to come after the read, because the parcel returns to the shared pool.
    parcel.recycle()
    // The restored lists feed the screen data, while the state's tenderOptions field is taken from
    // the current props.
    RealPreviewSelectMethodWorkflowState(
        props.tenderOptions, startScreenData(tenderOptionLists, props.isHodor), key
    )
  } else {
    // Without a snapshot the preview always opens on the primary screen.
    RealPreviewSelectMethodWorkflowState(
        props.tenderOptions, startScreenData(props.tenderOptions, props.isHodor), PRIMARY
    )
  }

  override fun render(
    props: InitEvent,
    state: RealPreviewSelectMethodWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val screenKey = state.screenKey
    val screenData = state.screenData

    // The event mapping captures the screen key from this render's state, so each event is judged
    // against the screen that is currently showing.
    val workflowInput = context.actionSink.contraMap { event: Event ->
      when (event) {
        // The secondary screen is reachable only from the primary one; from any other key this
        // event throws.
        SecondaryTendersSelected -> {
          if (screenKey == PRIMARY) {
            showSecondary(state)
          } else {
            throw IllegalStateException("Unexpected SecondaryTendersSelected from screenKey: $screenKey")
          }
        }
        BackPressed -> {
          // Back from the primary screen leaves the preview, while back from the secondary screen
          // returns to the primary one.
          when (screenKey) {
            PRIMARY -> exit()
            SECONDARY -> showPrimary(state)
            else -> throw IllegalStateException("Unexpected BackPressed from screenKey: $screenKey")
          }
        }
        else -> throw IllegalStateException("Unexpected workflow input event: $event")
      }
    }

    // The created screen is placed on the CARD layer of the returned map.
    return SelectMethod.createScreen(screenKey, screenData, workflowInput)
        .toPosLayer(PosLayering.CARD)
  }

  override fun snapshotState(state: RealPreviewSelectMethodWorkflowState) = takeSnapshot(state)

  /**
   * This action changes no state.
   */
  private fun exit(): WorkflowAction<InitEvent, RealPreviewSelectMethodWorkflowState, Unit> =
    workflowAction { }

  private fun showPrimary(
    state: RealPreviewSelectMethodWorkflowState
  ): WorkflowAction<InitEvent, RealPreviewSelectMethodWorkflowState, Unit> =
    workflowAction {
      // copy keeps the tender options and the screen data, so only the screen that is shown
      // changes.
      this.state = state.copy(screenKey = PRIMARY)
      null
    }

  private fun showSecondary(
    state: RealPreviewSelectMethodWorkflowState
  ): WorkflowAction<InitEvent, RealPreviewSelectMethodWorkflowState, Unit> =
    workflowAction {
      this.state = state.copy(screenKey = SECONDARY)
      null
    }

  private fun takeSnapshot(state: RealPreviewSelectMethodWorkflowState): Snapshot =
    Snapshot.write { sink ->
      sink.writeBooleanAsInt(state.screenKey == PRIMARY)
      // The tender options are written as length-prefixed bytes so that initialState can read
      // exactly that many bytes back.
      sink.writeByteStringWithLength(
          state.tenderOptions.toSnapshot().bytes()
      )
    }

  private fun startScreenData(
    tenderOptions: TenderOptionLists,
    isHodor: Boolean
  ): ScreenData {
    // The preview shows 2500 minor units in the injected currency.
    val previewAmount = Money.Builder()
        .amount(PREVIEW_AMOUNT)
        .currency_code(currencyCode)
        .build()
    val buyerCheckoutEnabled = features.isEnabled(BUYER_CHECKOUT)
    // With isHodor the capability set is empty; otherwise it holds swipe, dip and tap, and that
    // set drives both the prompts and the payment type icons.
    val supportsTapToPay = if (isHodor) {
      EnumSet.noneOf(ConnectedReaderCapabilities::class.java)
    } else {
      EnumSet.of(SUPPORTS_SWIPE, SUPPORTS_DIP_AND_HAS_SS, SUPPORTS_TAP_AND_HAS_SS)
    }
    val actionablePromptText: TextData
    val readCardPromptText: TextData

    // Only accounts eligible for card processing get rendered prompts; all other accounts get
    // blank TextData with zero text ids.
    if (settings.paymentSettings.eligibleForSquareCardProcessing()) {
      // Every renderer call gets a no-op sink, so taps on the preview prompts go nowhere.
      actionablePromptText = renderer.actionablePromptText(
          SinkUtils.noOpSink(),
          NfcState.AVAILABLE,
          true,
          previewAmount,
          previewMax,
          previewMin,
          false,
          false,
          buyerCheckoutEnabled,
          supportsTapToPay
      )

      // The read-card prompt is built from the primary options only, with empty lists for the
      // other list arguments.
      readCardPromptText = renderer.paymentPromptText(
          readerPaymentsEnabled = true,
          isConnectedToNetwork = true,
          previewAmount,
          previewMax,
          previewMin,
          supportsTapToPay,
          tenderOptions.primaryOptions,
          emptyList(),
          emptyList(),
          false,
          buyerCheckoutEnabled,
          isHodor,
          settings.merchantLocationSettings.countryCode
      )
    } else {
      readCardPromptText = TextData(0, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null)
      actionablePromptText = TextData(0, null, null, 0, MarketFont.Weight.DEFAULT, 8, null, false, null)
    }

    // The split-tender button text is built and marked visible even though splitting is disabled
    // just below.
    val buttonsText = TextData(R.string.split_tender, null, null, 0, null, View.VISIBLE, null, true, null)

    val canSplitTender = false
    val splitTenderState = SplitTenderState.DISABLED

    // The displayed amount and the amount due are both the preview amount, and quick cash amounts
    // are computed but shown as disabled.
    return ScreenData(
        previewAmount,
        previewAmount,
        canSplitTender,
        buttonsText,
        isPaymentInCardRange = true,
        isPaymentInGiftCardRange = true,
        splitTenderState,
        getTenderViewData(tenderOptions.primaryOptions, previewAmount, checkContactless = true),
        getTenderViewData(tenderOptions.secondaryOptions, previewAmount, checkContactless = false),
        actionablePromptText,
        readCardPromptText,
        renderer.getQuickCashAmounts(previewAmount),
        emptyList(),
        emptyList(),
        device.isTablet,
        disableQuickCashOptions = true,
        0L,
        0L,
        primaryTutorialString = "Shown SelectMethodScreen",
        paymentTypeIconState = renderer.getPaymentTypeIconState(supportsTapToPay)
    )
  }

  /**
   * The primary and secondary lists share this path; only the primary list asks for contactless,
   * and only when showContactless allows it.
   */
  private fun getTenderViewData(
    tenders: List<TenderOption>,
    previewAmount: Money,
    checkContactless: Boolean
  ): List<TenderViewData> = renderer.tenderViewData(
      sink = SinkUtils.noOpSink(),
      tenders = tenders,
      displayedAmount = previewAmount,
      isConnectedToNetwork = true,
      showContactless = checkContactless && showContactless(),
      hasCustomer = false,
      hasSplitTender = false,
      hasFulfillmentCreationDetails = false,
      hasExchange = false,
      hasGiftCardOnFile = false,
      isInOfflineMode = false,
      isTakingPaymentForInvoice = false,
      cashAppBuyerDisplay = null,
      transactionMaximum = previewMax,
      transactionMinimum = previewMin,
      invoicingSupported = true
  )

  /**
   * Returns true only when the COLLECT_TIP_BEFORE_AUTH_REQUIRED feature is on and tipping is
   * enabled; for example, with the feature on but tipping off it returns false.
   */
  private fun showContactless(): Boolean {
    val buyerChargeFlowReady = features.isEnabled(COLLECT_TIP_BEFORE_AUTH_REQUIRED)
    val tippingEnabled = settings.tipSettings.isEnabled
    return when {
      !buyerChargeFlowReady -> false
      else -> tippingEnabled
    }
  }

  private companion object {
    /**
     * With this amount the preview range is 2499 to 2501.
     */
    const val PREVIEW_AMOUNT = 2500L
  }
}
