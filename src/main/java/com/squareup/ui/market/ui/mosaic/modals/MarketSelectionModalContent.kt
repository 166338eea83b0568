package com.squareup.ui.market.ui.mosaic.modals

import com.squareup.ui.market.core.dimen.MarketSides
import com.squareup.ui.market.ui.mosaic.MarketClickableOptionItem
import com.squareup.ui.market.ui.mosaic.MarketModalInset
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Content for a selection modal, with one row per option wrapped in a vertical scroll.
 *
 * @param options The options to show. Clicking a row invokes the click callback of its option.
 */
internal fun UiModelContext<*>.marketSelectionModalContent(
  options: List<MarketClickableOptionItem>
) {
  // The receiver's params type is unknown here; the cast lets models built from its createParams()
  // be added back through add().
  @Suppress("UNCHECKED_CAST")
  val context = this as UiModelContext<Any>
  val verticalInset =
    MarketModalInset.Model(context.createParams(), MarketSides.VERTICAL).locals(context.locals)
  verticalInset.marketVerticalScroll {
    val horizontalInset =
      MarketModalInset.Model(createParams(), MarketSides.HORIZONTAL).locals(locals)
    horizontalInset.sameWidthVerticalStack {
      options.forEachIndexed { i, item ->
        val text = item.text
        val onClick = item.onClick
        val row = MarketRow.Model(
          createParams(),
          MarketRow.LeadingAccessory.NONE,
          text,
          null,
          null,
          MarketRow.TrailingAccessory.NONE,
          marketStylesheet().rowStyle,
          onClick,
          false
        ).locals(locals)
        row.hasNaturalSize = true
        // The last row gets no divider below it.
        if (i == options.lastIndex) {
          // The copies change only the divider size, so the shared rowStyle from the stylesheet
          // keeps its divider for the other rows.
          row.style = row.style.copy(rowBlockStyle = row.style.rowBlockStyle.copy(dividerSize = 0.dp))
        }
        add(row)
      }
    }
    add(horizontalInset)
  }
  // The outer inset is added only after the scroll and all rows inside it are built.
  context.add(verticalInset)
}
