package com.squareup.ui.market.ui.mosaic.field

import android.widget.EditText
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel

/**
 * Encapsulates information and style for a text field to be constructed.
 */
abstract class MarketFieldBaseModel<P, FieldStyleType : MarketFieldBaseStyle> : StandardUiModel<EditText, P>() {
  abstract var title: TextModel<String>
  abstract var isError: Boolean
  /**
   * The subclass fixes the style type, so each field kind keeps its own style.
   */
  abstract var style: FieldStyleType
}
