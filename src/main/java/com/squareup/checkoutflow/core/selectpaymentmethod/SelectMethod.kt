package com.squareup.checkoutflow.core.selectpaymentmethod

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.container.PosLayering
import com.squareup.marketfont.MarketFont
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import com.squareup.util.Res
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Sink

/**
 * The select method screens: what they show ([ScreenData]) and what the seller does on them
 * ([Event]).
 */
object SelectMethod {

  /** A select method screen under [key], sending its events to [input]. */
  fun createScreen(
    key: Screen.Key<ScreenData, Event>,
    data: ScreenData,
    input: Sink<Event>
  ): Screen<ScreenData, Event> = Screen(key, data, WorkflowInput { input.send(it) })

  /** [screen] alone, as a card. */
  fun onlyCard(screen: Screen<*, *>): Map<PosLayering, Screen<*, *>> =
    mapOf(PosLayering.CARD to screen)

  /** [dialog] over [background], which is shown as a card. */
  fun dialogStack(
    background: Screen<*, *>,
    dialog: Screen<*, *>
  ): Map<PosLayering, Screen<*, *>> = mapOf(
      PosLayering.CARD to background,
      PosLayering.DIALOG to dialog
  )

  sealed class Event {
    object BackPressed : Event()
    object CashSelected : Event()
    object CardSelected : Event()
    object GiftCardSelected : Event()
    data class OtherTenderSelected(
      val tender: TenderSettings.Tender,
      val tenderName: String
    ) : Event()
    object ThirdPartyCardSelected : Event()
    object InvoiceSelected : Event()
    object CardOnFileSelected : Event()
    object AddGiftCardSelected : Event()
    data class ConfirmChargeCardOnFile(
      val tenderedAmount: Money,
      val instrumentToken: String,
      val cardNameAndNumber: String
    ) : Event()
    data class QuickCashTenderReceived(val tenderedAmount: Money) : Event()
    object SecondaryTendersSelected : Event()
    object SplitTender : Event()
    object ReenableContactlessClicked : Event()
    object RecordFullyCompedPayment : Event()
    object ContactlessSelected : Event()
    data class TenderOptionSelection(val tenderOption: TenderOptionKey) : Event()
  }

  /**
   * What a select method screen shows.
   *
   * @param amountDue what this tender collects.
   * @param totalAmountDue what the whole bill comes to.
   * @param isSplitTenderPayment whether the bill is split over more than one tender.
   * @param disableQuickCashOptions whether the quick cash amounts are shown but not offered.
   * @param currentSplitNumber which tender of the split this is, from 1.
   */
  data class ScreenData(
    val amountDue: Money,
    val totalAmountDue: Money,
    val isSplitTenderPayment: Boolean,
    val splitTenderButtonLabel: TextData,
    val isPaymentInCardRange: Boolean,
    val isPaymentInGiftCardRange: Boolean,
    val splitTenderState: SplitTenderState,
    val primaryTenderViewData: List<TenderViewData>,
    val secondaryTenderViewData: List<TenderViewData>,
    val actionablePromptText: TextData,
    val paymentPromptText: TextData,
    val quickCashOptions: List<Money>,
    val creditCardOptions: List<CardOnFileSummary>,
    val giftCardOptions: List<CardOnFileSummary>,
    val isTablet: Boolean,
    val disableQuickCashOptions: Boolean,
    val currentSplitNumber: Long,
    val totalSplits: Long,
    val primaryTutorialString: String,
    val paymentTypeIconState: PaymentTypeIconState
  )

  /**
   * A piece of text on the screen. It reads [label] (with [value] put in for [key]) or, when
   * [label] is 0, [secondaryText].
   */
  data class TextData(
    @StringRes val label: Int,
    val value: String?,
    val key: String?,
    @ColorRes val color: Int,
    val fontWeight: MarketFont.Weight?,
    val visibility: Int,
    val onClick: (() -> Unit)?,
    val isEnabled: Boolean,
    val secondaryText: String?
  ) {
    /** The names the select method coordinator reads these by. */
    val action: (() -> Unit)? get() = onClick
    val weight: MarketFont.Weight? get() = fontWeight
    val enabled: Boolean get() = isEnabled

    fun string(res: Res): String = when {
      label == 0 -> secondaryText ?: ""
      key != null -> res.phrase(label).put(key, value ?: "").format().toString()
      else -> res.getString(label)
    }

    companion object {
      /** No text: the prompt is hidden. */
      fun empty() = TextData(0, null, null, 0, null, View.GONE, null, false, null)
    }
  }

  /** One row of tender options. */
  sealed class TenderViewData {
    abstract val enabled: Boolean
    abstract val label: TextData
    abstract val onClicked: (() -> Unit)?

    /** The row's title, as the coordinator reads it. */
    val title: TextData get() = label

    /**
     * A row with an optional [secondaryText] beside its label; a chevron, the quick cash badge or
     * the detail layout (gift cards on file) when asked for.
     */
    data class LegacyTenderViewData(
      override val enabled: Boolean,
      override val label: TextData,
      val secondaryText: TextData?,
      override val onClicked: (() -> Unit)?,
      val showChevron: Boolean,
      val showBadge: Boolean,
      val showDetailLayout: Boolean
    ) : TenderViewData() {
      /** What the coordinator draws: the value beside the title, and the row's extras. */
      val value: TextData? get() = secondaryText
      val action: (() -> Unit)? get() = onClicked
      val quickCashTender: Boolean get() = showBadge
      val creditCardOnFileTender: Boolean get() = showChevron
      val giftCardsOnFileTender: Boolean get() = showDetailLayout
    }

    /** A row whose [actionString] is a button that runs [action]. */
    class PrimaryActionTenderViewData(
      override val enabled: Boolean,
      override val label: TextData,
      action: String,
      override val onClicked: () -> Unit
    ) : TenderViewData() {
      val actionString: String = action
      val action: () -> Unit get() = onClicked
    }
  }

  enum class SplitTenderState {
    NORMAL,
    DISABLED,
    HIDDEN
  }

  /** Whether the screen shows an icon of the ways to pay the connected reader takes. */
  sealed class PaymentTypeIconState {
    object NoPaymentTypeIcon : PaymentTypeIconState()

    data class ShowPaymentTypeIcon(val paymentTypeIcon: PaymentTypeIcon) : PaymentTypeIconState() {
      sealed class PaymentTypeIcon {
        @get:DrawableRes abstract val id: Int

        /** An animation drawable, started once shown. */
        data class AnimatedPaymentTypeIcon(@DrawableRes override val id: Int) : PaymentTypeIcon()
      }
    }
  }
}
