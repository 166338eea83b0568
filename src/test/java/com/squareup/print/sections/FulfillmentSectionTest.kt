/*
 * Renders a FulfillmentSection two ways: as text for an impact printer 20 columns wide, and as a
 * thermal bitmap whose height shows how many lines were drawn. The bitmap test expects each absent
 * optional field to remove exactly one line.
 */
package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.text.ImpactTextBuilder
import com.squareup.print.text.textContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FulfillmentSectionTest {
  private val section = FulfillmentSection(
      recipientAddressLabel = "Deliver to",
      recipientName = "Ada Lovelace",
      recipientAddress = "12 Analytical Engine Road, London",
      recipientPhoneNumber = null
  )

  @Test fun rendersTheRecipientAsTextLinesForAnImpactPrinter() {
    // At 20 columns the divider is 20 dashes, and the 33-character address wraps at a space, with
    // "12 Analytical Engine" filling exactly 20.
    val builder = ImpactTextBuilder(20)
    section.renderText(builder)

    // No phone line appears because recipientPhoneNumber is null.
    assertEquals(
        "--------------------\n" +
            "Deliver to\n" +
            "Ada Lovelace\n" +
            "12 Analytical Engine\n" +
            "Road, London\n",
        builder.build().textContent
    )
  }

  @Test fun aMissingFieldLeavesNoBlankLineOnAThermalTicket() {
    fun heightOf(section: FulfillmentSection): Int {
      val builder = ThermalBitmapBuilder(576, false)
      section.renderBitmap(builder)
      return builder.render().height
    }

    val withPhone = heightOf(section.copy(recipientPhoneNumber = "555 0100"))
    val withoutPhone = heightOf(section)
    val withoutPhoneOrName = heightOf(section.copy(recipientName = null))

    assertTrue(withPhone > withoutPhone)
    // The steps are equal, since adding the phone adds as much height as dropping the name
    // removes, so each field is one line and a null field leaves no gap.
    assertEquals(withPhone - withoutPhone, withoutPhone - withoutPhoneOrName)
  }
}
