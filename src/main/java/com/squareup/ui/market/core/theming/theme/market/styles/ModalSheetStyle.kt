package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel

data class ModalSheetStyle(
  val width: DimenModel,
  val dimAmount: Float,
  val background: RectangleStyle,
  val handle: HandleStyle,
  val padding: FourDimenModel
) {
  /**
   * Nested under ModalSheetStyle; margin is one DimenModel, while the sheet padding is four-sided.
   */
  data class HandleStyle(
    val shape: RectangleStyle,
    val width: DimenModel,
    val height: DimenModel,
    val margin: DimenModel
  )
}
