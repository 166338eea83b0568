package com.squareup.ui.market.ui.mosaic.buttongroup

import android.content.Context
import android.os.Parcelable
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.SpreadHorizontalBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.theming.environment.ViewportSize
import com.squareup.ui.market.core.theming.environment.viewportSize
import com.squareup.ui.market.ui.mosaic.MarketBaseButtonModel
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.buttongroup.ButtonsOrganizer.ButtonGroupButtonModel
import com.squareup.ui.market.ui.mosaic.buttongroup.ButtonsOrganizer.ButtonType
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.locals
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Specifies the desired behavior for the distribution of a button group's buttons across
 * available horizontal space.
 */
@Parcelize
sealed class MarketButtonGroupDistribution(
  internal val buttonsOrganizer: @RawValue ButtonsOrganizer = ButtonsOrganizer.instance
) : Parcelable {

  /**
   * If true, the overflow (dropdown/popup) button is forced to the right position of the row.
   *
   * The default is false.
   */
  internal open val rightOverflowButton: Boolean = false

  /**
   * Adds [buttons] separated by [space], limiting each button label to one truncated line.
   */
  internal fun <P> LinearBlock<P, *>.addButtonsWithSpace(
    buttons: List<ButtonGroupButtonModel>,
    space: DimenModel,
    addOverflowButtonBlock: LinearBlock<P, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
  ) {
    // Spacing goes only between buttons, never before the first one, so an empty or single-item
    // list adds no spacing.
    buttons.forEachIndexed { index, buttonModelWrapper ->
      if (index != 0) spacing(space)
      val buttonModel = buttonModelWrapper.model
      // This changes the shared model in place, so every button rendered through this path keeps
      // one line truncated at the end.
      if (buttonModel is MarketButton.Model) {
        buttonModel.truncating = MarketLabel.TruncatingMode.END
        buttonModel.maxLines = 1
      }

      // Overflow entries are handed to the caller's block builder instead of being added directly.
      if (buttonModelWrapper.isOverflowButton) {
        addOverflowButtonBlock(this, buttonModel)
      } else {
        add(buttonModel)
      }
    }
  }

  internal abstract fun renderDistributedButtons(
    blueprintContext: BlueprintContext<*>,
    buttons: List<ButtonGroupButtonModel>,
    space: DimenModel,
    addOverflowButtonBlock: LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
  )

  // Create the function that will render the button group according to the specified distribution.
  internal open fun getRenderingFunction(context: Context): (BlueprintContext<*>, List<ButtonGroupButtonModel>, DimenModel, LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit) -> Unit {
    // Returns a reference bound to this instance, so subclasses that override the renderer get
    // their own layout.
    return ::renderDistributedButtons
  }

  /**
   * Creates the block and applies the corresponding organization strategy for [organizedButtons],
   * under the [space] available, and the [rightOverflowButton] value
   */
  internal fun generate(
    context: Context,
    blueprintContext: BlueprintContext<*>,
    organizedButtons: OrganizedButtons,
    space: DimenModel,
    addOverflowButtonBlock: LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
  ) {
    // creates the button group block, with the overflow button added when needed,
    // using the display distribution strategy
    return getRenderingFunction(context)(
      blueprintContext,
      buttonsOrganizer.addOverflowButtonWhenNeeded(
        blueprintContext.locals,
        organizedButtons,
        rightOverflowButton
      ),
      space,
      addOverflowButtonBlock
    )
  }

  /**
   * Arranges the buttons at the start of the row, followed by the remaining space.
   */
  @Parcelize
  internal object AlignLeft : MarketButtonGroupDistribution() {
    /**
     * Passed to addOverflowButtonWhenNeeded in generate; it only affects how the organizer places
     * the overflow entry.
     */
    override val rightOverflowButton: Boolean = true

    override fun renderDistributedButtons(
      blueprintContext: BlueprintContext<*>,
      buttons: List<ButtonGroupButtonModel>,
      space: DimenModel,
      addOverflowButtonBlock: LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
    ) {
      @Suppress("UNCHECKED_CAST") blueprintContext as BlueprintContext<Any?>
      blueprintContext.add(
        HorizontalBlock(blueprintContext.createBlockParams()).locals(blueprintContext.locals).apply {
          addButtonsWithSpace(buttons, space, addOverflowButtonBlock)
          // The trailing spacer takes the leftover width, so the buttons stay at the start.
          extend()
        }
      )
    }
  }

  /**
   * Arranges the buttons in a row, in reversed order.
   */
  @Parcelize
  internal object Reversed : MarketButtonGroupDistribution() {
    override val rightOverflowButton: Boolean = true

    override fun renderDistributedButtons(
      blueprintContext: BlueprintContext<*>,
      buttons: List<ButtonGroupButtonModel>,
      space: DimenModel,
      addOverflowButtonBlock: LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
    ) {
      @Suppress("UNCHECKED_CAST") blueprintContext as BlueprintContext<Any?>
      blueprintContext.add(
        HorizontalBlock(blueprintContext.createBlockParams()).locals(blueprintContext.locals).apply {
          // The list is reversed after the overflow entry has been placed, so it is reversed along
          // with the other buttons.
          addButtonsWithSpace(buttons.reversed(), space, addOverflowButtonBlock)
        }
      )
    }
  }

  /**
   * Arranges the buttons at the end of the row, after the remaining space.
   */
  @Parcelize
  internal object AlignRight : MarketButtonGroupDistribution() {
    override fun renderDistributedButtons(
      blueprintContext: BlueprintContext<*>,
      buttons: List<ButtonGroupButtonModel>,
      space: DimenModel,
      addOverflowButtonBlock: LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
    ) {
      @Suppress("UNCHECKED_CAST") blueprintContext as BlueprintContext<Any?>
      blueprintContext.add(
        HorizontalBlock(blueprintContext.createBlockParams()).locals(blueprintContext.locals).apply {
          // The spacer comes first, so the buttons are pushed against the end of the row.
          extend()
          addButtonsWithSpace(buttons, space, addOverflowButtonBlock)
        }
      )
    }
  }

  /**
   * Arrange buttons in 2 groups of buttons, as evenly distributed as possible,
   * placed each to the edge of the row.
   * With an odd number of buttons, the left group gets the extra button.
   */
  @Parcelize
  internal object Split : MarketButtonGroupDistribution() {
    override fun getRenderingFunction(context: Context): (BlueprintContext<*>, List<ButtonGroupButtonModel>, DimenModel, LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit) -> Unit {
      // The check runs each time the function is requested, so the chosen layout follows the
      // current viewport size.
      return if (context.viewportSize == ViewportSize.NARROW) {
        // in a narrow screen, split distribution should behave like fill
        Fill.getRenderingFunction(context)
      } else {
        ::renderDistributedButtons
      }
    }

    override fun renderDistributedButtons(
      blueprintContext: BlueprintContext<*>,
      buttons: List<ButtonGroupButtonModel>,
      space: DimenModel,
      addOverflowButtonBlock: LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
    ) {
      @Suppress("UNCHECKED_CAST") blueprintContext as BlueprintContext<Any?>
      // Precondition: buttons must not be empty, since a chunk size of 0 makes chunked throw. The
      // first chunk holds size / 2 rounded half up, so 5 buttons give chunks of 3 and 2, and 1
      // button gives a single chunk of 1.
      val chunkedButtons = buttons.chunked((buttons.size / 2.0).roundToInt())
      blueprintContext.add(
        HorizontalBlock(blueprintContext.createBlockParams()).locals(blueprintContext.locals).apply {
          addButtonsWithSpace(chunkedButtons[0], space, addOverflowButtonBlock)
          extend()
          // With a single button there is only one chunk, so nothing is placed after the spacer.
          if (chunkedButtons.size > 1) {
            addButtonsWithSpace(chunkedButtons[1], space, addOverflowButtonBlock)
          }
        }
      )
    }
  }

  /**
   * Arrange buttons evenly across the row.
   * The overflow button, if any, is placed at the start of the row.
   */
  @Parcelize
  internal object Fill : MarketButtonGroupDistribution() {
    override fun renderDistributedButtons(
      blueprintContext: BlueprintContext<*>,
      buttons: List<ButtonGroupButtonModel>,
      space: DimenModel,
      addOverflowButtonBlock: LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
    ) {
      @Suppress("UNCHECKED_CAST") blueprintContext as BlueprintContext<Any?>
      // Only the first overflow entry is pinned at the start; filterNot drops every overflow entry
      // from the spread, so any further ones are not rendered.
      val overflowButton = buttons.firstOrNull { it.isOverflowButton }
      val buttonsExceptOverflow = buttons.filterNot { it.isOverflowButton }

      blueprintContext.add(
        HorizontalBlock(blueprintContext.createBlockParams()).locals(blueprintContext.locals).apply {
          if (overflowButton != null) {
            addOverflowButtonBlock(this, overflowButton.model)
            spacing(space)
          }
          // The spread block takes the remaining width after the pinned overflow button and its
          // spacing.
          extend {
            add(
              SpreadHorizontalBlock(createBlockParams()).locals(locals).apply {
                // Every overflow entry has been filtered out, so addOverflowButtonBlock is passed
                // along but not invoked for this list.
                addButtonsWithSpace(buttonsExceptOverflow, space, addOverflowButtonBlock)
              }
            )
          }
        }
      )
    }
  }

  /**
   * Arranges the buttons in a vertical stack.
   */
  @Parcelize
  internal object Stacked : MarketButtonGroupDistribution() {

    /**
     * Renders each button [MarketBaseButtonModel] contained in [buttons] on its own row.
     */
    override fun renderDistributedButtons(
      blueprintContext: BlueprintContext<*>,
      buttons: List<ButtonGroupButtonModel>,
      space: DimenModel,
      addOverflowButtonBlock: LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
    ) {
      @Suppress("UNCHECKED_CAST") blueprintContext as BlueprintContext<Any?>
      blueprintContext.add(
        VerticalBlock(blueprintContext.createBlockParams()).locals(blueprintContext.locals).apply {
          // Inside a vertical block the spacing separates rows rather than columns.
          addButtonsWithSpace(buttons, space, addOverflowButtonBlock)
        }
      )
    }

    /**
     * Creates the block and applies the corresponding organization strategy for [buttons]
     * under the [space] available.
     */
    fun generate(
      context: Context,
      blueprintContext: BlueprintContext<*>,
      overflowBehavior: MarketButtonGroupOverflowBehavior,
      buttons: List<MarketButton.Model<MosaicUpdateContext.MosaicItemParams>>,
      space: DimenModel,
      onOverflowButtonsUpdate: (List<MarketButton.Model<MosaicUpdateContext.MosaicItemParams>>) -> Unit,
      addOverflowButtonBlock: LinearBlock<*, *>.(MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>) -> Unit
    ) {
      // Stack the buttons if there are 2 or less of them, or if the overflow behavior is Stack.
      // Otherwise, render them in a filled row with an overflow button.
      if (buttons.size <= 2 || overflowBehavior is MarketButtonGroupOverflowBehavior.Stack) {
        val buttonGroupButtons = buttons.map { button ->
          ButtonGroupButtonModel(button, ButtonType.STANDARD)
        }
        // Stacked does not override getRenderingFunction, so this renders one button per row with
        // no overflow entry.
        getRenderingFunction(context).invoke(
          blueprintContext,
          buttonGroupButtons,
          space,
          addOverflowButtonBlock
        )
      } else {
        // Only this branch reports overflow buttons; the stacked branch never calls
        // onOverflowButtonsUpdate.
        val organizedButtons = buttonsOrganizer.organizeButtons(buttons, false)
        val allButtons = buttonsOrganizer.addOverflowButtonWhenNeeded(
          blueprintContext.locals,
          organizedButtons
        )
        return Fill.getRenderingFunction(context).invoke(
          blueprintContext,
          allButtons,
          space,
          addOverflowButtonBlock
        ).also {
          // The callback runs after the row has been added, so it receives exactly the buttons
          // left out of the rendered row.
          onOverflowButtonsUpdate(organizedButtons.overflowButtons)
        }
      }
    }
  }
}
