package com.squareup.ui.market.ui.mosaic

import android.content.Context
import com.squareup.ui.market.core.theming.theme.market.styles.MarketCheckboxStyle
import com.squareup.ui.market.ui.views.CheckImageView
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

public object MarketCheckbox {

  /**
   * isIndeterminate and isChecked are stored independently. Nothing here reconciles them when both
   * are true.
   */
  public data class Model<P : Any>(
    override val params: P,
    var isIndeterminate: Boolean,
    var isChecked: Boolean,
    var isError: Boolean,
    var isEnabled: Boolean,
    var onClick: () -> Unit,
    var style: MarketCheckboxStyle
  ) : StandardUiModel<CheckImageView, P>() {
    /**
     * Each call builds a new CheckBoxViewRef.
     */
    override fun createViewRef(context: Context): ViewRef<*, *> =
      CheckBoxViewRef(context)
  }
}
