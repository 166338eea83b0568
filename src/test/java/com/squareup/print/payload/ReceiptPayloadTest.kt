/*
 * Renders a fully filled ReceiptPayload to a thermal bitmap and compares heights. Adding a tip
 * section must make the receipt taller. A gift receipt must be shorter but not empty. Height is
 * the only measure, so the test checks which sections are drawn, not their text. It also checks
 * the analytics name of a plain receipt.
 */
package com.squareup.print.payload

import com.squareup.analytics.RegisterActionName
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.papersig.TipSections
import com.squareup.print.papersig.TraditionalTipSection
import com.squareup.print.payload.ReceiptPayload.ReceiptType
import com.squareup.print.payload.ReceiptPayload.RenderType
import com.squareup.print.sections.BarcodeSection
import com.squareup.print.sections.CodesSection
import com.squareup.print.sections.EmvSection
import com.squareup.print.sections.FooterSection
import com.squareup.print.sections.HeaderSection
import com.squareup.print.sections.SubtotalAndAdjustmentsSection
import com.squareup.print.sections.TenderSection
import com.squareup.print.sections.TotalSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiptPayloadTest {
  /**
   * Every call builds the same payload except for render type and tip, so any height difference
   * comes from those two alone.
   */
  private fun receipt(renderType: RenderType, tip: TipSections?) = ReceiptPayload.Builder().apply {
    header = HeaderSection(
        "Corner Cafe", listOf("1 Main St"), null, null, null, "Dec 16, 2026", "6:04 AM", null, null
    )
    codes = CodesSection(null, "Receipt #ABCD", "Authorization #123456", null, emptyList())
    emv = EmvSection("VISA CREDIT", "AID: A0000000031010", null, null, "PIN Verified")
    subtotalsAndAdjustments = SubtotalAndAdjustmentsSection(
        LabelAmountPair("Subtotal", "$10.00"), listOf(LabelAmountPair("Tax", "$0.80")), null, null
    )
    total = TotalSection(LabelAmountPair("Total", "$10.80"), null)
    tender = TenderSection(
        LabelAmountPair("Visa 1111 (Chip)", "$10.80"), "Visa", null, null, null, null, null, null,
        null, null
    )
    this.tip = tip
    footer = FooterSection(null, null, null, "Device ID: 1234", null)
    barcodeSection = BarcodeSection("ABCD")
    this.renderType = renderType
    receiptType = ReceiptType.ITEMIZED_RECEIPT
  }.build()

  /**
   * All renders use the same builder arguments, so only the payload decides the height.
   */
  private fun heightOf(payload: ReceiptPayload) =
    payload.renderBitmap(ThermalBitmapBuilder(576, false), false).height

  @Test fun aReceiptDrawsItsSectionsAndAGiftReceiptLeavesOutTheMoney() {
    val plain = heightOf(receipt(RenderType.RECEIPT, null))
    val withTip = heightOf(
        receipt(RenderType.RECEIPT, TipSections(TraditionalTipSection("Tip", "Total")))
    )
    val gift = heightOf(receipt(RenderType.GIFT_RECEIPT, null))

    // gift in 1 until plain means 1 <= gift < plain, so a gift receipt still draws something but
    // leaves sections out.
    assertTrue(withTip > plain)
    assertTrue(gift in 1 until plain)
    assertEquals(
        RegisterActionName.PRINT_RECEIPT_PAPER, receipt(RenderType.RECEIPT, null).getAnalyticsName()
    )
  }
}
