/*
 * Ties each action button style to a NohoButtonType, a bottom edge flag and a minimum width.
 * PRIMARY and DESTRUCTIVE take the top bar action width from resources, while SECONDARY uses a
 * link button with no minimum width and a bottom edge.
 */
package com.squareup.noho

import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.px

/**
 * Styles an action button to look like one of these.
 */
enum class NohoActionButtonStyle(
  val buttonType: NohoButtonType,
  val showsBottomEdge: Boolean,
  val minimumWidth: DimenModel
) {
  PRIMARY(
      NohoButtonType.PRIMARY,
      showsBottomEdge = false,
      minimumWidth = ResourceDimen(R.dimen.noho_topbar_action_width)
  ),

  SECONDARY(
      NohoButtonType.LINK,
      showsBottomEdge = true,
      minimumWidth = 0.px
  ),

  DESTRUCTIVE(
      NohoButtonType.DESTRUCTIVE,
      showsBottomEdge = false,
      minimumWidth = ResourceDimen(R.dimen.noho_topbar_action_width)
  ),
}
