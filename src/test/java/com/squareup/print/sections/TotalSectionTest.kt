/*
 * Compares thermal bitmap heights to check that TotalSection draws its total taller than a plain
 * title-and-amount line and grows further when an included-tax text is given.
 */
package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.payload.LabelAmountPair
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TotalSectionTest {
  private val total = LabelAmountPair("Total", "$12.50")

  /**
   * Each render gets a fresh builder of the same width, so the heights can be compared.
   */
  private fun heightOf(render: (ThermalBitmapBuilder) -> Unit): Int {
    val builder = ThermalBitmapBuilder(576, false)
    render(builder)
    return builder.render().height
  }

  @Test fun rendersTheTotalInBigPrintAndTheIncludedTaxesUnderIt() {
    val totalOnly = heightOf { TotalSection(total, null).renderBitmap(it) }
    val withTaxes = heightOf { TotalSection(total, "Includes 10% tax $1.14").renderBitmap(it) }
    // The baseline draws the same pair as an ordinary line after a medium space, so a taller
    // totalOnly means the section uses bigger print.
    val asPlainLine = heightOf {
      it.mediumSpace()
      it.titleAndAmount(total)
    }

    assertTrue(totalOnly > asPlainLine)
    assertTrue(withTaxes > totalOnly)
  }
}
