package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.model.resources.DimenModel

/**
 * Controls how internal parts of the MarketHeaderLayout are laid out.
 */
data class MarketHeaderLayoutStyle(
  /** The top padding for the layout. */
  val topPadding: DimenModel,

  /** The bottom padding for the layout. */
  val bottomPadding: DimenModel,

  /** The top margin for the text parent. */
  val textParentTopMargin: DimenModel,

  /** The space between the text and navigation buttons. */
  val textNavButtonVerticalSpace: DimenModel,

  /** The space between the text and sub-text. */
  val textSubTextVerticalSpace: DimenModel,

  /** The horizontal space next to the text. */
  val textHorizontalSpace: DimenModel,

  /** The horizontal space next to the top text. */
  val topTextHorizontalSpace: DimenModel,

  /** The space between subtext and nav buttons. */
  val subTextNavButtonVerticalSpace: DimenModel,

  val topTextMinWidth: DimenModel,
)
