package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.text.ImpactTextBuilder

/** The items of a ticket that share a dining option, under its name when there is one. */
data class TicketItemBlockSection(
  val items: List<TicketItemSection>,
  val diningOptionName: String?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    diningOptionName?.let {
      builder.diningOptionHeader(it, false)
      builder.smallSpace()
    }
    items.forEachIndexed { index, item ->
      if (index > 0) builder.smallSpace()
      item.renderBitmap(builder)
    }
  }

  fun renderText(builder: ImpactTextBuilder) {
    diningOptionName?.let { builder.fullWidthLeftAlignedWrappedBoldText(it) }
    items.forEach { it.renderText(builder) }
  }
}
