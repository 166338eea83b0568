/*
 * Splits a list of button models into those shown directly and those moved to overflow. It then
 * turns the shown ones into group button models and adds an overflow icon button when any were
 * moved. organizeButtons runs first, and addOverflowButtonWhenNeeded takes its OrganizedButtons
 * result. The class keeps no state and is reached through the lazily created shared instance.
 */
package com.squareup.ui.market.ui.mosaic.buttongroup

import com.squareup.sdk.reader.api.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton
import com.squareup.ui.market.ui.mosaic.MarketBaseButtonModel
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.market.ui.mosaic.MarketIconButton
import com.squareup.ui.market.ui.mosaic.theme.MarketContextKey
import com.squareup.ui.model.resources.DrawableProvider
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.simple

/**
 * Helper module, that provides behaviour of button group overflow
 * setup: it splits buttons into shown and extra ones and adds the
 * overflow button when needed.
 */
internal class ButtonsOrganizer private constructor() {

  fun organizeButtons(
    buttons: List<MarketButton.Model<MosaicItemParams>>,
    hasSpace: Boolean,
  ): OrganizedButtons {
    var shownButtons: List<MarketButton.Model<MosaicItemParams>>
    var extraButtons: List<MarketButton.Model<MosaicItemParams>> = listOf()

    // Without space only the first button stays; with space two stay. For example, four buttons
    // give 1 shown and 3 extra without space, or 2 shown and 2 extra with space. Two buttons with
    // space are all shown.
    if (buttons.size > 1 && !hasSpace) {
      extraButtons = buttons.slice(1..buttons.lastIndex)
      shownButtons = listOf(buttons.first())
    } else if (buttons.size > 2 && hasSpace) {
      extraButtons = buttons.slice(2..buttons.lastIndex)
      shownButtons = buttons.slice(0..1)
    } else {
      shownButtons = buttons
    }
    return OrganizedButtons(shownButtons, extraButtons)
  }

  /**
   * Maps the shown buttons and, when [organizedButtons] has extra buttons,
   * adds an overflow button before or after them.
   */
  fun addOverflowButtonWhenNeeded(
    locals: Locals,
    organizedButtons: OrganizedButtons,
    rightOverflowButton: Boolean = false
  ): List<ButtonGroupButtonModel> {
    val (shownButtons, extraButtons) = organizedButtons

    val shownButtonModels = shownButtons.map {
      ButtonGroupButtonModel(
        it,
        ButtonType.STANDARD,
      )
    }

    // Nothing was moved to overflow, so no overflow button is added.
    if (extraButtons.isEmpty()) return shownButtonModels

    val overflowButton = createOverflowButton(
      locals,
      onClick = {}
    )

    // With rightOverflowButton the overflow button goes after the shown buttons; by default it
    // goes before them.
    return if (rightOverflowButton) shownButtonModels + overflowButton
    else listOf(overflowButton) + shownButtonModels
  }

  private fun createOverflowButton(
    locals: Locals,
    onClick: () -> Unit
  ): ButtonGroupButtonModel {
    // Reads currentModel, which the code expects context.simple to have just set. It then resets
    // currentModel to null and casts the taken model to a DrawableProvider.
    val iconProvider = with(DrawableModels) {
      context.simple(R.drawable.ic_more)
      val drawableModel = currentModel!!
      currentModel = null
      drawableModel as DrawableProvider
    }
    // The icon button style comes from the Market stylesheet found in locals, at the NORMAL size.
    val style = (locals.get(MarketContextKey).stylesheet(MarketStylesheet::class) as MarketStylesheet)
      .iconButtonStyles[MarketBaseButton.Size.NORMAL]

    val iconButtonModel = MarketIconButton.Model(
      MosaicItemParams(0),
      iconProvider,
      true,
      onClick,
      style
    )

    return ButtonGroupButtonModel(
      iconButtonModel,
      ButtonType.OVERFLOW
    )
  }

  companion object {
    /**
     * The constructor is private, so this lazily created shared instance is the only way to get an
     * organizer.
     */
    internal val instance by lazy { ButtonsOrganizer() }
  }

  data class ButtonGroupButtonModel(
    val model: MarketBaseButtonModel<*, MosaicItemParams>,
    val type: ButtonType
  ) {
    /**
     * Derived once from type when the model is built.
     */
    val isOverflowButton = type == ButtonType.OVERFLOW
  }

  enum class ButtonType {
    STANDARD,
    OVERFLOW
  }
}
