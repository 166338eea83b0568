/*
 * Holds the sections of one paper receipt and turns them into a bitmap by handing itself to the
 * renderer attached to its RenderType. Builder collects sections through mutable properties, and
 * build() makes the immutable payload. header, codes, emv, total, tender, footer and renderType
 * must be set before build(), while the other sections may stay null. The analytics methods derive
 * a job-type string and an action name from the nullable receiptType.
 */
package com.squareup.print.payload

import android.graphics.Bitmap
import com.squareup.analytics.RegisterActionName
import com.squareup.print.DefaultReceiptPayloadRenderer
import com.squareup.print.FormalReceiptPayloadRenderer
import com.squareup.print.GiftReceiptPayloadRenderer
import com.squareup.print.PrintablePayload
import com.squareup.print.ReceiptPayloadRenderer
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.papersig.SignatureSection
import com.squareup.print.papersig.TipSections
import com.squareup.print.sections.BarcodeSection
import com.squareup.print.sections.CodesSection
import com.squareup.print.sections.EmvSection
import com.squareup.print.sections.FooterSection
import com.squareup.print.sections.HeaderSection
import com.squareup.print.sections.ItemsAndDiscountsSection
import com.squareup.print.sections.MultipleTaxBreakdownSection
import com.squareup.print.sections.OptionalNoteSection
import com.squareup.print.sections.RefundsSection
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection
import com.squareup.print.sections.SubtotalAndAdjustmentsSection
import com.squareup.print.sections.TenderSection
import com.squareup.print.sections.TotalSection
import java.util.Locale

/**
 * Paper receipt print data, rendered to a bitmap by the renderer of its [RenderType].
 */
data class ReceiptPayload(
  val header: HeaderSection,
  val codes: CodesSection,
  val emv: EmvSection,
  val itemsAndDiscounts: ItemsAndDiscountsSection?,
  val subtotalSection: SubtotalAndAdjustmentsSection?,
  val totalSection: TotalSection,
  val tender: TenderSection,
  val optionalNoteSection: OptionalNoteSection?,
  val refunds: RefundsSection?,
  val returns: ItemsAndDiscountsSection?,
  val returnSubtotals: ReturnSubtotalAndAdjustmentsSection?,
  val tip: TipSections?,
  val signature: SignatureSection?,
  val multipleTaxBreakdown: MultipleTaxBreakdownSection?,
  val footer: FooterSection,
  val barcode: BarcodeSection?,
  val renderType: RenderType,
  val receiptType: ReceiptType?
) : PrintablePayload() {

  /**
   * Drives both analytics methods; a payload may carry no ReceiptType at all.
   */
  enum class ReceiptType {
    ITEMIZED_RECEIPT,
    AUTH_SLIP,
    AUTH_SLIP_COPY
  }

  /**
   * Each constant creates its renderer once, when the enum is initialized. Because renderer is a
   * var on a shared enum constant, reassigning it changes rendering for every payload using that
   * RenderType in the process.
   */
  enum class RenderType(var renderer: ReceiptPayloadRenderer) {
    RECEIPT(DefaultReceiptPayloadRenderer()),
    FORMAL_RECEIPT(FormalReceiptPayloadRenderer()),
    GIFT_RECEIPT(GiftReceiptPayloadRenderer())
  }

  override fun renderBitmap(
    thermalBitmapBuilder: ThermalBitmapBuilder,
    isReprint: Boolean
  ): Bitmap {
    // isReprint is not passed on, so the bitmap depends only on this payload, the chosen renderer
    // and the builder.
    return renderType.renderer.renderBitmap(this, thermalBitmapBuilder)
  }

  /**
   * Lowercases with Locale.US so the result does not change with the device locale, e.g.
   * AUTH_SLIP_COPY becomes "auth_slip_copy". A null receiptType yields "UNSET", left in upper
   * case.
   */
  override fun getAnalyticsPrintJobType(): String {
    return if (receiptType != null) {
      receiptType.name.lowercase(Locale.US)
    } else "UNSET"
  }

  /**
   * Unlike getAnalyticsPrintJobType, this does not accept a null receiptType: null reaches the
   * else branch and throws IllegalStateException.
   */
  override fun getAnalyticsName(): RegisterActionName {
    return when (receiptType) {
      ReceiptType.ITEMIZED_RECEIPT -> RegisterActionName.PRINT_RECEIPT_PAPER
      ReceiptType.AUTH_SLIP -> RegisterActionName.PRINT_AUTH_SLIP_PAPER
      ReceiptType.AUTH_SLIP_COPY -> RegisterActionName.PRINT_AUTH_SLIP_COPY_PAPER
      else -> throw IllegalStateException("Unexpected receiptType: $receiptType")
    }
  }

  /**
   * All properties start null. Set them, then call build(); nothing is checked until then.
   */
  class Builder {
    var header: HeaderSection? = null
    var codes: CodesSection? = null
    var emv: EmvSection? = null
    var barcodeSection: BarcodeSection? = null
    var optionalNote: OptionalNoteSection? = null
    var signature: SignatureSection? = null

    var itemsAndDiscounts: ItemsAndDiscountsSection? = null

    var subtotalsAndAdjustments: SubtotalAndAdjustmentsSection? = null

    var total: TotalSection? = null

    var tender: TenderSection? = null

    var returns: ItemsAndDiscountsSection? = null

    var returnSubtotals: ReturnSubtotalAndAdjustmentsSection? = null

    var tip: TipSections? = null

    var multipleTaxBreakdown: MultipleTaxBreakdownSection? = null

    var refunds: RefundsSection? = null

    var footer: FooterSection? = null

    /**
     * Required at build(). It selects the renderer used by renderBitmap.
     */
    var renderType: RenderType? = null
    var receiptType: ReceiptType? = null

    /**
     * The !! checks run in argument order, so the first missing required field, header first,
     * throws NullPointerException. Several names differ from the payload's:
     * subtotalsAndAdjustments feeds subtotalSection, total feeds totalSection, optionalNote feeds
     * optionalNoteSection and barcodeSection feeds barcode.
     */
    fun build(): ReceiptPayload {
      return ReceiptPayload(
          header = header!!,
          codes = codes!!,
          emv = emv!!,
          itemsAndDiscounts = itemsAndDiscounts,
          subtotalSection = subtotalsAndAdjustments,
          totalSection = total!!,
          tender = tender!!,
          optionalNoteSection = optionalNote,
          refunds = refunds,
          returns = returns,
          returnSubtotals = returnSubtotals,
          tip = tip,
          signature = signature,
          multipleTaxBreakdown = multipleTaxBreakdown,
          footer = footer!!,
          barcode = barcodeSection,
          renderType = renderType!!,
          receiptType = receiptType
      )
    }
  }
}
