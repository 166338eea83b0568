package com.squareup.ui.market.ui.modals

import com.squareup.ui.model.resources.FourDimenModel

/** A modal frame whose content is inset by [modalPaddings]. */
interface MarketModalPaddings {
  val modalPaddings: FourDimenModel
}
