/*
 * Binds one tender row of a refund: an icon, the tender name, an editable money field and optional
 * help text. The constructor sets up the field's money input and a capped scrubber once. bind is
 * then called for each tender with the remaining refund amount, and it recomputes the scrubber's
 * cap. The text watcher reads the lateinit tender set by bind and sends the event handler a copy
 * holding the typed amount, so bind must run before any text is entered.
 */
package com.squareup.activity.refund

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.billhistory.model.TenderHistory
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.marketfont.MarketTextView
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyMath
import com.squareup.money.PriceLocaleHelper
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Formatter
import com.squareup.ui.LinkSpan
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.widgets.OnScreenRectangleEditText

/**
 * Holds and binds the views of a single tender row.
 *
 * @param view Root item view for this row
 * @param priceLocaleHelper Used to extract and scrub edittext money
 * @param moneyFormatter Used to format money for the hints
 * @param eventHandler Receives a tender detail copy with the new refund amount whenever the
 *           refund amount is edited.
 */
class TenderDetailRowHolder(
  val view: ViewGroup,
  val priceLocaleHelper: PriceLocaleHelper,
  val moneyFormatter: Formatter<Money>,
  val eventHandler: IssueRefundCoordinator.IssueRefundEventHandler
) {

  /**
   * Set by bind. The watcher and isCashTenderWithRefundMoney read it, so reading it before the
   * first bind throws.
   */
  lateinit var tenderDetail: TenderDetails

  val tenderGlyph: SquareGlyphView = Views.findById(view, R.id.tender_type)
  val tenderTypeVector: ImageView = Views.findById(view, R.id.tender_type_vector)
  val tenderName: MarketTextView = Views.findById(view, R.id.tender_name)
  val inlineAmount: OnScreenRectangleEditText = Views.findById(view, R.id.inline_amount)
  val helpText: MessageView = Views.findById(view, R.id.help_text)
  val moneyScrubber: MaxMoneyScrubber
  val textWatcher: EmptyTextWatcher

  init {
    // Starts with a zero cap in the default currency. bind replaces the cap for each tender
    // through setMaxForRefundTender.
    moneyScrubber = MaxMoneyScrubber(
        priceLocaleHelper,
        moneyFormatter,
        Money(0L, Money.DEFAULT_CURRENCY_CODE)
    )
    textWatcher = object : EmptyTextWatcher() {
      override fun afterTextChanged(s: Editable) {
        // When extraction gives null, no event is sent, so the tender's recorded refund amount is
        // left as it was.
        priceLocaleHelper.extractMoney(s.toString())?.let { refundMoney ->
          eventHandler.onTenderDetailChanged(tenderDetail.copyWithRefundAmount(refundMoney))
        }
      }
    }

    priceLocaleHelper.configure(inlineAmount)
        .addScrubber(moneyScrubber)
  }

  fun bind(
    data: TenderDetails,
    remainingAmount: Money,
    taxInformationLocation: TaxesInformation,
    hasInsufficientCashDrawer: Boolean
  ) {
    tenderDetail = data

    // The orange warning glyph wins over the tender's own icon when the cash drawer is short and
    // this is a cash tender with a positive refund amount.
    if (hasInsufficientCashDrawer && isCashTenderWithRefundMoney) {
      tenderTypeVector.visibility = View.GONE
      tenderGlyph.visibility = View.VISIBLE
      tenderGlyph.glyph = GlyphTypeface.Glyph.WARNING_SMALL
      tenderGlyph.setGlyphColorRes(R.color.marin_orange)
    } else if (tenderDetail.imageResourceId > 0) {
      tenderTypeVector.visibility = View.VISIBLE
      tenderGlyph.visibility = View.GONE
      tenderTypeVector.setImageResource(tenderDetail.imageResourceId)
    } else {
      tenderTypeVector.visibility = View.GONE
      tenderGlyph.visibility = View.VISIBLE
      tenderGlyph.glyph = tenderDetail.glyph
      tenderGlyph.setGlyphColorRes(R.color.marin_medium_gray)
    }

    tenderName.text = tenderDetail.name
    // Detached while the text is set below, so a programmatic setText isn't reported as a user
    // edit. It is reattached at the end of the run block.
    inlineAmount.removeTextChangedListener(textWatcher)

    // The cap is the smaller of what this tender can still refund and the remaining amount plus
    // what is already assigned to it. For example, residual 50, remaining 20 and current refund 10
    // give min(50, 30) = 30.
    val maxMoney = MoneyMath.min(
        tenderDetail.residualRefundableMoney,
        MoneyMath.sum(remainingAmount, tenderDetail.refundMoney)
    )

    moneyScrubber.setMaxForRefundTender(maxMoney, tenderDetail)

    inlineAmount.run {
      isEnabled = tenderDetail.editable
      hint = moneyFormatter.format(
          Money(0, tenderDetail.refundMoney.currency_code)
      )

      // Text is written only when nothing is left to refund or a nonzero amount is set. A
      // refundable tender with a zero refund keeps the field's current text, and the zero-amount
      // hint shows when the field is empty.
      if ((tenderDetail.residualRefundableMoney.amount == 0L) || (tenderDetail.refundMoney.amount != 0L)) {
        setText(moneyFormatter.format(tenderDetail.refundMoney))
        // Keep the cursor at the end of the formatted amount.
        setSelection(length())
      }

      addTextChangedListener(textWatcher)
    }

    // Fully refunded or non-editable tenders hide the help text and return here.
    if (
      tenderDetail.residualRefundableMoney.amount == 0L || !tenderDetail.editable
    ) {
      helpText.visibility = View.GONE
      return
    }

    // Built only while the text is empty, so a later bind keeps the text already set.
    if (helpText.text.isEmpty()) {
      helpText.text = when (taxInformationLocation) {
        // ON_TENDERS adds a clickable learn-more link to the tax help. Every other location uses
        // plain text. Both fill "amount" with the cap and "tender" with the tender name.
        TaxesInformation.ON_TENDERS -> LinkSpan.Builder(helpText.context)
            .pattern(
                R.string.refund_with_max_amount_with_tax_info_help, "learn_more"
            )
            .url(R.string.refund_help_text_url)
            .clickableText(R.string.learn_more)
            .asPhrase()
            .put("amount", moneyFormatter.format(maxMoney))
            .put("tender", tenderDetail.name)
            .format()
        else -> Phrase.from(helpText.resources, R.string.refund_with_max_amount_help)
            .put("amount", moneyFormatter.format(maxMoney))
            .put("tender", tenderDetail.name)
            .format()
      }
    }
  }

  /**
   * True only for cash tenders whose current refund amount is positive.
   */
  private val isCashTenderWithRefundMoney
    get() = tenderDetail.type == TenderHistory.Type.CASH &&
        MoneyMath.isPositive(tenderDetail.refundMoney)
}
