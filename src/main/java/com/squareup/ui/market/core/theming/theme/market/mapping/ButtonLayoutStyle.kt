/*
 * Holds a button's minimum width and height and its padding on each axis as immutable dimension
 * values.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.model.resources.DimenModel

public class ButtonLayoutStyle(
  public val minWidth: DimenModel,
  public val minHeight: DimenModel,
  public val verticalPadding: DimenModel,
  public val horizontalPadding: DimenModel,
)
