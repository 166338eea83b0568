package com.squareup.ui.market.ui.mosaic

import android.view.View
import com.squareup.ui.mosaic.core.StandardUiModel

/**
 * Base model for clickable Market components, exposing an [onClick] action and an enabled state.
 */
public abstract class MarketBaseButtonModel<V : View, P> : StandardUiModel<V, P>() {

  /**
   * Builders assign these; subclasses decide how the view applies them.
   */
  public abstract var onClick: () -> Unit
  public abstract var isEnabled: Boolean
}
