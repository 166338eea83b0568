/*
 * Renders a refund screen from a stream of RefundData and forwards every user action to an
 * IssueRefundEventHandler. On attach it binds its views and subscribes to the stream. Each
 * distinct emission re-runs the configure steps for the action bar, the card-required help, the
 * gift card section, the tender rows, the reason rows and the tax help. Tender rows are inflated
 * once while the tender table is empty, and later updates rebind them by index. Opening or closing
 * the gift card editor moves the first tender's refund amount between that tender's inline field
 * and the gift card amount field.
 */
package com.squareup.activity.refund

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import com.squareup.billhistory.model.TenderHistory
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MoneyMath
import com.squareup.money.PriceLocaleHelper
import com.squareup.phrase.Phrase
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.common.Money
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.OnPanListener
import com.squareup.register.widgets.card.PanEditor
import com.squareup.sdk.reader.api.R
import com.squareup.text.Cards
import com.squareup.text.Formatter
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.LinkSpan
import com.squareup.ui.TokenView
import com.squareup.util.ListPhrase
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.getReasonName
import com.squareup.util.rx2.debouncedOnClicked
import com.squareup.widgets.MessageView
import com.squareup.widgets.OnScreenRectangleEditText
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.Card
import shadow.com.squareup.coordinators.Coordinator

/**
 * Manages the refund UI: the tender refund amounts, the refund reasons and the
 * refund to a gift card.
 */
class IssueRefundCoordinator(
  private val res: Res,
  private val data: Observable<RefundData>,
  private val eventHandler: IssueRefundEventHandler,
  private val priceLocaleHelper: PriceLocaleHelper,
  private val moneyFormatter: Formatter<Money>,
  private val errorsBarPresenter: ErrorsBarPresenter
) : Coordinator() {
  /**
   * Holds the screen-independent collaborators, so each screen supplies only its data stream and
   * event handler.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val priceLocaleHelper: PriceLocaleHelper,
    private val moneyFormatter: Formatter<Money>,
    private val errorsBarPresenter: ErrorsBarPresenter
  ) {
    fun create(
      data: Observable<RefundData>,
      eventHandler: IssueRefundEventHandler
    ): IssueRefundCoordinator {
      return IssueRefundCoordinator(
          res, data, eventHandler, priceLocaleHelper, moneyFormatter, errorsBarPresenter
      )
    }
  }

  /**
   * Extends OnPanListener so that configureRefundToGiftCard can install the handler directly as
   * the gift card PanEditor's listener.
   */
  interface IssueRefundEventHandler : OnPanListener {
    fun swipedCard(): Observable<Card>
    fun hasCard(): Boolean
    fun clearCard(isRefundToGiftCard: Boolean)
    fun onTenderDetailChanged(tenderDetails: TenderDetails)
    fun onRefundReasonSelected(
      reasonText: String,
      reason: Refund.ReasonOption
    )

    fun onRefundToGiftCard(
      isGiftCard: Boolean,
      destinationGiftCard: Card
    )

    fun onRefundPressed()
    fun onBackPressed()
  }

  /**
   * All of these view fields are assigned in bindViews during attach, and reading one before that
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var actionBarView: ActionBarView
  private lateinit var cardsRequiredHelp: MessageView
  private lateinit var amountRemaining: TextView
  private lateinit var tenderTable: ViewGroup
  private lateinit var reasonTable: ViewGroup
  private lateinit var feesHelp: MessageView
  private lateinit var refundLegal: MessageView
  private lateinit var refundTaxHelp: MessageView
  private lateinit var refundGiftCardTitle: TextView
  private lateinit var refundGiftCardButton: Button
  private lateinit var giftCardRefundAmount: OnScreenRectangleEditText
  private lateinit var giftCardPanEditor: PanEditor
  private lateinit var giftCardContainer: ViewGroup
  private lateinit var giftCardToken: TokenView
  private lateinit var giftCardHelperText: MessageView
  private lateinit var cashDrawerWarningText: MessageView

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    // distinctUntilChanged compares emissions with equals, so an equal RefundData does not trigger
    // a second render, and the subscription is disposed when the view detaches.
    val disposable = data.distinctUntilChanged()
        .subscribe { updateView(it) }
    disposable.disposeOnDetach(view)

    // Clearing the token resets the PAN editor and tells the handler to clear the card, while
    // keeping the refund-to-gift-card mode.
    giftCardToken.setListener { clearResolvedGiftCardView(true) }
  }

  override fun detach(view: View) {
    giftCardToken.setListener(null)
    // Emptying the tables means the next attach sees a child count of zero and inflates fresh
    // tender rows, instead of rebinding holders from the previous view.
    tenderTable.removeAllViews()
    reasonTable.removeAllViews()
    super.detach(view)
  }

  /**
   * configureRefundToGiftCard runs before configureTenders. On the first emission the tender table
   * is still empty, so any amount swap it triggers returns early, and configureTenders can then
   * shift amounts itself when shouldShiftTendersToGiftCard is set.
   */
  private fun updateView(data: RefundData) {
    configureActionBar(data)
    configureCardsRequired(data)
    configureRefundToGiftCard(data)
    configureTenders(data)
    configureRefundReasons(data)
    configureTaxInformation(data)
  }

  private fun configureActionBar(data: RefundData) {
    val config = MarinActionBar.Config.Builder()
        .apply {
          // Exchanges get a close glyph and plain refunds get a back arrow, and both titles show
          // displayRefundMoney formatted.
          if (data.isExchange) {
            setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X, res.phrase(R.string.refund_amount)
                .put("amount", moneyFormatter.format(data.displayRefundMoney))
                .format()
            )
          } else {
            setUpButtonTextBackArrow(
                res.phrase(R.string.refund_amount)
                    .put("amount", moneyFormatter.format(data.displayRefundMoney))
                    .format()
            )
          }
        }
        .setUpButtonEnabled(true)
        .showUpButton {
          // Closes the gift card editor, restoring the first tender's amount, before the handler
          // handles back.
          resetAndGoBack(data)
        }.setPrimaryButtonText(res.getString(R.string.refund))
        .setPrimaryButtonEnabled(refundReady(data))
        .showPrimaryButton { eventHandler.onRefundPressed() }
        .build()
    actionBarView.presenter.setConfig(config)
  }

  private fun configureCardsRequired(data: RefundData) {
    // Only tenders that still have refundable money and need card authorization count toward the
    // "card must be present" message.
    val cardTenders = data.tendersWithResidualMoney
        .filter { tenderDetails -> tenderDetails.requiresCardAuthorization() }

    Views.setVisibleOrGone(cardsRequiredHelp, cardTenders.isNotEmpty())

    if (cardTenders.isNotEmpty()) {
      // Joins tender names with locale list separators: two names use the two-item separator, and
      // three or more use the nonfinal separators plus the final one.
      val glue = ListPhrase.from(
          res.getString(R.string.list_pattern_long_two_separator),
          res.getString(R.string.list_pattern_long_nonfinal_separator),
          res.getString(R.string.list_pattern_long_final_separator)
      )
      val names = cardTenders.map { tender -> tender.name }
      val tendersRequired = glue.format(names)
      // The single-tender and multi-tender cases use separate strings with different placeholder
      // keys.
      cardsRequiredHelp.text =
        if (cardTenders.size == 1) {
          res.phrase(R.string.cards_required_to_be_present_singular)
            .put("required_card", tendersRequired)
            .format()
        } else {
          res.phrase(R.string.cards_required_to_be_present_plural)
                .put("required_cards", tendersRequired)
                .format()
        }
    }
  }

  private fun configureRefundToGiftCard(data: RefundData) {
    when {
      data.shouldShowEnabledGiftCardButton -> {
        refundGiftCardTitle.visibility = View.VISIBLE
        // The button is revealed only while the editor container is hidden, so a re-render does
        // not show the button alongside an open editor.
        if (giftCardContainer.visibility == View.GONE) {
          refundGiftCardButton.visibility = View.VISIBLE
        }
        giftCardPanEditor.setOnPanListener(eventHandler)
        giftCardPanEditor.setStrategy(CardPanValidationStrategy())
        // The listener is replaced on each emission, so a click acts on the RefundData from the
        // most recent enabled render.
        refundGiftCardButton.setOnClickListener(
            object : DebouncedOnClickListener() {
              override fun doClick(
                view: View
              ) {
                view as Button
                showRefundToGiftCardEditor(data)
                initializeGiftCardPanEditor(data)
              }
            }
        )
      }
      // Split-tender case: the button is shown but disabled, with a hint explaining why. When
      // neither flag is set, this section is left unchanged.
      data.shouldShowDisabledGiftCardButton -> {
        refundGiftCardTitle.visibility = View.VISIBLE
        refundGiftCardButton.visibility = View.VISIBLE
        refundGiftCardButton.isEnabled = false
        giftCardHelperText.setText(R.string.refund_gift_card_split_tender_hint)
        giftCardHelperText.visibility = View.VISIBLE
      }
    }
    when {
      // A resolved card opens the editor in token form and clears the error bar. An invalid card
      // resets the editor, keeps refund-to-gift-card mode and posts a gift-card-only hint.
      data.hasResolvedGiftCard -> {
        showResolvedGiftCardview(data)
        errorsBarPresenter.clearErrors()
      }
      data.hasInvalidGiftCard -> {
        clearResolvedGiftCardView(false)
        errorsBarPresenter.addError(
            "", res.getString(R.string.refund_gift_card_credit_card_hint)
        )
      }
      else -> Unit
    }
  }

  /**
   * Where should the taxes and fees information help text be displayed.
   */
  private fun taxesInformationLocation(data: RefundData) = when {
    // If the items selected do not have taxes, then the taxes section is not displayed.
    !data.isTaxableItemSelected -> TaxesInformation.NONE
    // If any refund tender is editable, tender rows display taxes.
    data.tendersWithResidualMoney.any { tenderDetails -> tenderDetails.editable } ->
      TaxesInformation.ON_TENDERS
    // Otherwise the help info needs to be added under the tenders.
    else -> TaxesInformation.UNDER_TENDERS
  }

  private fun configureTaxInformation(data: RefundData) {
    val information = taxesInformationLocation(data)
    // Only UNDER_TENDERS shows the separate help link. With NONE or ON_TENDERS it is hidden,
    // because the rows carry the tax information or none is needed.
    when(information) {
      TaxesInformation.UNDER_TENDERS -> {
        refundTaxHelp.visibility = View.VISIBLE
        refundTaxHelp.text = LinkSpan.Builder(refundTaxHelp.context)
            .pattern(R.string.refund_tax_help, "learn_more")
            .url(R.string.refund_help_text_url)
            .clickableText(R.string.learn_more)
            .asPhrase()
            .format()
      }
      else -> refundTaxHelp.visibility = View.GONE
    }
  }

  private fun configureTenders(data: RefundData) {
    // The remaining-amount line appears only when at least one tender's amount can be edited.
    val anyTenderEditable = data.tenderDetails.any { tenderDetail -> tenderDetail.editable }
    Views.setVisibleOrGone(amountRemaining, anyTenderEditable)
    if (anyTenderEditable) {
      amountRemaining.text = Phrase.from(res.getString(R.string.split_tender_amount_remaining))
          .put("amount", moneyFormatter.format(getRemainingTenderAmount(data)))
          .format()
          .toString()
    }

    // Only show the help text for fees and learn more if there was something that was refundable.
    if (data.refundableAmount.amount > 0 &&
        data.tenderDetails.any{ tenderDetail ->
          tenderDetail.type == TenderHistory.Type.CARD
        }
    ) {
      // The legal and fees text is written only when something is refundable and a card tender
      // exists. Otherwise these views keep whatever they last showed.
      refundLegal.text = LinkSpan.Builder(refundLegal.context)
          .pattern(R.string.refund_legal, "learn_more")
          .url(R.string.refund_help_text_url)
          .clickableText(R.string.learn_more)
          .asPhrase()
          .format()

      // A partial refund shows the fees text, and a full refund of a positive amount shows the
      // taxes-and-fees text. For example, refundable 10.00 against refundMoney 5.00 takes the fees
      // branch.
      if (!MoneyMath.isEqual(data.refundableAmount, data.refundMoney)) {
        feesHelp.text = res.getString(R.string.refund_fees)
      } else if (data.refundableAmount.amount > 0L) {
        feesHelp.text = res.getString(R.string.refund_taxes_and_fees)
      } else {
        feesHelp.visibility = View.GONE
      }
    }

    // The drawer falls short when its balance after the refund is negative, for example −2.50,
    // which the warning below shows as 2.50 through negate.
    val cashDrawerContainsLessThanRefund = MoneyMath.isNegative(data.cashDrawerMoneyAfterRefund)

    // Rows are built only on the first render after attach. Later renders rebind child i to
    // tenderDetails[i], so they rely on the same tender count and order as when the rows were
    // built.
    if (tenderTable.childCount == 0) {
      data.tenderDetails.forEach { tenderDetail ->
        val tenderRow = createTenderRow()
        (tenderRow.tag as TenderDetailRowHolder).bind(
            tenderDetail, data.remainingRefundMoney,
            taxesInformationLocation(data), cashDrawerContainsLessThanRefund
        )

        // Hide tender if it is fully refunded.
        if (tenderDetail.residualRefundableMoney.amount == 0L &&
            data.tenderHasBeenAtLeastPartiallyRefunded(tenderDetail)
        ) {
          // A tender with no residual money that was already partly refunded is inflated and bound
          // but kept hidden.
          tenderRow.visibility = View.GONE
        }

        // Tapping any tender row closes the gift card editor and moves the amount back to the
        // first tender.
        tenderRow.setOnClickListener(
            object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                hideRefundToGiftCardEditor(data)
              }
            }
        )
        tenderTable.addView(tenderRow)
      }
    } else {
      data.tenderDetails.indices.forEach {
        val tenderRow = tenderTable.getChildAt(it)
        (tenderRow.tag as TenderDetailRowHolder).bind(
            data.tenderDetails[it], data.remainingRefundMoney,
            taxesInformationLocation(data), cashDrawerContainsLessThanRefund
        )
      }
    }

    // Runs after the rows exist, so the first tender's amount can be moved into the gift card
    // field on the same render.
    if (data.shouldShiftTendersToGiftCard) {
      swapRefundAmount(data, toOriginalTender = false)
    }

    if (cashDrawerContainsLessThanRefund) {
      cashDrawerWarningText.visibility = View.VISIBLE
      cashDrawerWarningText.text = Phrase.from(res.getString(R.string.cash_drawer_warning_text))
          .put("amount",
              moneyFormatter.format(MoneyMath.negate(data.cashDrawerMoneyAfterRefund))
          )
          .format()
          .toString()
    } else {
      cashDrawerWarningText.visibility = View.GONE
    }
  }

  private fun createTenderRow(): View {
    val tenderLayoutRow =
      Views.inflate(R.layout.activity_applet_refund_tender_row, tenderTable) as ViewGroup
    // The holder is stored as the row's tag. Both rebinding and swapRefundAmount recover it from
    // there.
    tenderLayoutRow.tag =
      TenderDetailRowHolder(
          tenderLayoutRow, priceLocaleHelper, moneyFormatter, eventHandler
      )
    return tenderLayoutRow
  }

  private fun configureRefundReasons(data: RefundData) {
    // Reason rows are rebuilt on every emission, so the checked row always matches
    // data.reasonOption and the OTHER label reflects the current otherReason.
    reasonTable.removeAllViews()
    listOf(
        Refund.ReasonOption.RETURNED_GOODS,
        Refund.ReasonOption.ACCIDENTAL_CHARGE,
        Refund.ReasonOption.CANCELED_ORDER,
        Refund.ReasonOption.FRAUDULENT_CHARGE,
        Refund.ReasonOption.OTHER_REASON
    ).forEach { reasonOption ->
      val reason = getReasonName(reasonOption, data.otherReason, res, false)
      val optionView = createReasonRow(reasonOption, reason)
      // Exactly one row is checked when reasonOption is one of the five listed options.
      optionView.isChecked = (reasonOption == data.reasonOption)
      optionView.debouncedOnClicked()
          .subscribe {
            // The keyboard is hidden first, then the displayed reason text and its option are
            // reported.
            Views.hideSoftKeyboard(optionView)
            eventHandler.onRefundReasonSelected(reason, reasonOption)
          }
      reasonTable.addView(optionView)
    }
  }

  private fun createReasonRow(
    reasonOption: Refund.ReasonOption,
    reason: String
  ): CheckedTextView {
    val optionView =
      Views.inflate(R.layout.single_choice_list_item, reasonTable) as CheckedTextView
    // The hint is tinted like the normal text, and resource id 0 removes the row's background.
    optionView.setHintTextColor(optionView.textColors)
    optionView.setBackgroundResource(0)
    optionView.text = getReasonName(reasonOption, reason, res, false)
    if (reasonOption == Refund.ReasonOption.OTHER_REASON) {
      // Only the OTHER option gets a hint, shown when its reason text is empty.
      optionView.setHint(R.string.refund_reason_other_hint)
    }
    return optionView
  }

  /**
   * Amount still to be assigned is displayRefundMoney minus the sum of the tender refund amounts,
   * folded from zero in the data's currency. For example, 20.00 − (12.00 + 5.00) = 3.00, and with
   * no tenders the full display amount remains.
   */
  private fun getRemainingTenderAmount(data: RefundData): Money =
    MoneyMath.subtract(
        data.displayRefundMoney,
        data.tenderDetails
            .map { it.refundMoney }
            .fold(Money(0L, data.currencyCode), MoneyMath::sum)
    )

  /**
   * Swaps the button for the editor container and moves the first tender's amount into the gift
   * card field.
   */
  private fun showRefundToGiftCardEditor(data: RefundData) {
    showRefundGiftCardButton(false)
    swapRefundAmount(data, toOriginalTender = false)
  }

  private fun hideRefundToGiftCardEditor(data: RefundData) {
    // Does nothing unless the gift card refund section is shown. It then resets the editor and
    // restores the first tender's amount, and clears the card with the gift card mode off.
    if (data.shouldShowRefundGiftCard) {
      clearResolvedGiftCardView(true)
      showRefundGiftCardButton(true)
      Views.hideSoftKeyboard(giftCardContainer)
      swapRefundAmount(data, toOriginalTender = true)
      eventHandler.clearCard(false)
      errorsBarPresenter.clearErrors()
    }
  }

  /**
   * The button and the editor container are kept mutually exclusive.
   */
  private fun showRefundGiftCardButton(shouldShowButton: Boolean) {
    Views.setVisibleOrGone(refundGiftCardButton, shouldShowButton)
    Views.setVisibleOrGone(giftCardContainer, !shouldShowButton)
  }

  /**
   * Starts a fresh entry: empty PAN, a read-only amount field hinted with zero, and the card
   * cleared in gift card mode.
   */
  private fun initializeGiftCardPanEditor(data: RefundData) {
    giftCardPanEditor.setText("")
    giftCardRefundAmount.isEnabled = false
    giftCardRefundAmount.hint = moneyFormatter.format(data.zeroMoney)
    eventHandler.clearCard(true)
  }

  private fun swapRefundAmount(
    data: RefundData,
    toOriginalTender: Boolean
  ) {
    val tenderRow = tenderTable.getChildAt(0)
    // Returns without changes only when there is no first row or its tag is null, for example
    // before configureTenders has built any rows.
    val holder = tenderRow?.tag as TenderDetailRowHolder? ?: return
    val firstTenderRefundAmount = moneyFormatter.format(data.firstTenderRefundAmount)
    val zero = moneyFormatter.format(data.zeroMoney)
    if (toOriginalTender) {
      // Set the gift card refund amount to 0 and show the amount on the first tender.
      giftCardRefundAmount.setText(zero)
      // The row's textWatcher is detached around the programmatic setText so it does not react to
      // this change, then reattached.
      holder.inlineAmount.removeTextChangedListener(holder.textWatcher)
      holder.inlineAmount.setText(firstTenderRefundAmount)
      holder.inlineAmount.addTextChangedListener(holder.textWatcher)
    } else {
      // Show the amount on the gift card and set the first tender refund amount to 0.
      giftCardRefundAmount.setText(firstTenderRefundAmount)
      holder.inlineAmount.removeTextChangedListener(holder.textWatcher)
      holder.inlineAmount.setText(zero)
      holder.inlineAmount.addTextChangedListener(holder.textWatcher)
    }
  }

  /**
   * Ready data is also blocked only when the gift card section is shown, the refund goes to a gift
   * card and no card is resolved yet.
   */
  private fun refundReady(data: RefundData): Boolean = data.isReadyForRefund &&
      (data.shouldShowRefundGiftCard.not() ||
          data.isRefundingToGiftCard.not() ||
          data.hasResolvedGiftCard)

  /**
   * The editor is closed before back is reported, so the first tender's amount is restored first.
   */
  private fun resetAndGoBack(data: RefundData) {
    hideRefundToGiftCardEditor(data)
    eventHandler.onBackPressed()
  }

  private fun showResolvedGiftCardview(data: RefundData) {
    showRefundToGiftCardEditor(data)
    // INVISIBLE keeps the PAN editor's layout space while the token fades in over the platform's
    // short animation time.
    giftCardPanEditor.visibility = View.INVISIBLE
    giftCardToken.text = Cards.formattedBrandAndUnmaskedDigits(
        res, Card.Brand.SQUARE_GIFT_CARD_V2, data.destinationGiftCard.unmaskedDigits
    )
    Views.fadeIn(
        giftCardToken,
        giftCardToken.resources.getInteger(android.R.integer.config_shortAnimTime)
    )
    Views.hideSoftKeyboard(giftCardToken)
  }

  private fun clearResolvedGiftCardView(isRefundToGiftCard: Boolean) {
    // Resets the editor to its entry state and passes the mode through to the handler's clearCard.
    giftCardPanEditor.text = null
    giftCardPanEditor.visibility = View.VISIBLE
    giftCardToken.text = null
    giftCardToken.visibility = View.GONE
    eventHandler.clearCard(isRefundToGiftCard)
  }

  /**
   * Must run before the first update, because every configure step reads these fields.
   */
  private fun bindViews(view: View) {
    actionBarView = Views.findById(view, R.id.stable_action_bar)
    cardsRequiredHelp = view.findViewById(R.id.refund_cards_required)
    amountRemaining = Views.findById(view, R.id.refund_amount_remaining)
    tenderTable = Views.findById(view, R.id.tenders)
    reasonTable = Views.findById(view, R.id.reasons)
    feesHelp = Views.findById(view, R.id.fees_help)
    refundLegal = Views.findById(view, R.id.refund_legal)
    refundTaxHelp = view.findViewById(R.id.refund_tax_information)
    refundGiftCardTitle = Views.findById(view, R.id.refund_to_gc_title)
    refundGiftCardButton = Views.findById(view, R.id.refund_to_gc_button)
    giftCardPanEditor = Views.findById(view, R.id.gift_card_number)
    giftCardContainer = Views.findById(view, R.id.card_container)
    giftCardRefundAmount = Views.findById(view, R.id.gift_card_refund_amount)
    giftCardToken = Views.findById(view, R.id.gift_card_brand_with_unmasked_digits)
    giftCardHelperText = Views.findById(view, R.id.refund_to_gift_card_helper_text)
    cashDrawerWarningText = Views.findById(view, R.id.cash_drawer_warning)
  }
}
