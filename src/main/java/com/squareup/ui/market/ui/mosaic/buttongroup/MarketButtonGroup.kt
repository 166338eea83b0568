/*
 * Groups MarketButton child models and lays them out on one blueprint canvas according to the
 * chosen distribution and overflow behavior. Model only collects the buttons and layout settings;
 * Ref turns them into UI on each generate pass. Stacked distributions render directly. Every other
 * distribution first goes through the overflow behavior, which measures the buttons, organizes
 * them and decides whether the stacked layout or a popover is needed. The list passed to
 * onOverflowButtonsUpdate is kept in Ref, and an overflow button can open a popover that lists
 * those buttons, driven by the isOverflowButtonsShowing flag and refresh().
 */
package com.squareup.ui.market.ui.mosaic.buttongroup

import android.content.Context
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.dimen.MarketSize
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonGroupStyle
import com.squareup.ui.market.ui.mosaic.MarketBaseButtonModel
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.market.ui.mosaic.MarketClickableOptionItem
import com.squareup.ui.market.ui.mosaic.modals.WithDialogs
import com.squareup.ui.market.ui.mosaic.modals.marketSelectionModalContent
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

public object MarketButtonGroup {

  /**
   * Children arrive one at a time through add and are kept in innerButtonModels. check reports an
   * error while that list is empty, and createParams gives every child MosaicItemParams(0).
   */
  public data class Model<P : Any>(
    override val params: P,
    public val style: MarketButtonGroupStyle,
    public val distribution: MarketButtonGroupDistribution,
    public val overflowBehavior: MarketButtonGroupOverflowBehavior,
    public val extendHorizontally: Boolean,
    @PublishedApi internal val innerButtonModels: MutableList<MarketButton.Model<MosaicUpdateContext.MosaicItemParams>> =
      mutableListOf()
  ) : CompositionUiModel<P>(), UiModelContext<MosaicUpdateContext.MosaicItemParams> {

    /**
     * An optional callback that receives the sizes measured while laying out the buttons.
     */
    internal var onMeasured: ((MarketSize, MarketSize?) -> Unit)? = null

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    override fun createParams(): MosaicUpdateContext.MosaicItemParams =
      MosaicUpdateContext.MosaicItemParams(0)

    /**
     * Returns null when the model is valid, or an error message when no button was added.
     */
    override fun check(): String? {
      return if (innerButtonModels.isNotEmpty()) {
        null
      } else {
        "Expected at least 1 child."
      }
    }

    override fun add(model: UiModel<MosaicUpdateContext.MosaicItemParams>) {
      // Any child that is not a MarketButton.Model makes require throw IllegalArgumentException,
      // so the list only ever holds buttons.
      require(model is MarketButton.Model) { "Expected MarketButton children." }
      innerButtonModels += model
    }
  }

  public class Ref(context: Context) : CompositionViewRef<Model<*>>(context) {

    /**
     * Filled during generate by updateOverflowButtons and read when the popover is built, so the
     * popover lists the buttons from the latest layout pass.
     */
    @PublishedApi internal val overflowButtonModels =
      mutableListOf<MarketButton.Model<MosaicUpdateContext.MosaicItemParams>>()

    /** True while the popover listing the overflow buttons is shown. */
    private var isOverflowButtonsShowing = false

    override fun UiModelContext<*>.generate(
      model: Model<*>
    ) {
      // The cast lets the canvas be added as a child whatever this context's params type is.
      @Suppress("UNCHECKED_CAST") this as UiModelContext<Any>
      val spacing = model.style.spacing
      val innerButtonModels = model.innerButtonModels
      val distribution = model.distribution
      val extendHorizontally = model.extendHorizontally

      // All layout goes into this single canvas, which is added as this ref's only child at the
      // end of generate.
      val canvas = locals {
        BlueprintUiModel(
          createParams(),
          extendHorizontally,
          false,
          BlueprintStyle()
        )
      }

      // A stacked group skips the overflow behavior's measuring step, and its overflow button
      // always gets the popover wiring.
      if (distribution is MarketButtonGroupDistribution.Stacked) {
        distribution.generate(
          context = context,
          blueprintContext = canvas,
          overflowBehavior = model.overflowBehavior,
          buttons = innerButtonModels,
          space = spacing,
          onOverflowButtonsUpdate = ::updateOverflowButtons,
          addOverflowButtonBlock = {
            renderOverflowButtonWithPopover(
              overflowButtonModel = it,
              generatePopover = true
            )
          }
        )
      } else {
        model.overflowBehavior.generate(
          context = context,
          blueprintContext = canvas,
          extendHorizontally = model.extendHorizontally,
          buttons = innerButtonModels,
          space = spacing,
          onOverflowButtonsUpdate = ::updateOverflowButtons,
          onMeasured = { size, otherSize ->
            size?.let { model.onMeasured?.invoke(it, otherSize) }
          },
          onOrganized = { blueprint, organizedButtons, isStacked, popoverRequired ->
            // When the organizer asks for the stacked layout, the buttons are rendered with the
            // stacked distribution instead of the model's one.
            if (isStacked) {
              // Every organized button is tagged STANDARD, and the trailing lambda passed to the
              // stacked renderer is empty, so nothing is added through it.
              val buttons = organizedButtons.buttons.map { button ->
                ButtonsOrganizer.ButtonGroupButtonModel(button, ButtonsOrganizer.ButtonType.STANDARD)
              }
              MarketButtonGroupDistribution.Stacked.getRenderingFunction(context).invoke(
                blueprint,
                buttons,
                spacing,
              ) { }
            } else {
              // The organizer's popoverRequired flag decides whether the overflow button gets
              // popover wiring or is added as a plain button.
              distribution.generate(
                context = context,
                blueprintContext = blueprint,
                organizedButtons = organizedButtons,
                space = spacing,
                addOverflowButtonBlock = {
                  renderOverflowButtonWithPopover(
                    overflowButtonModel = it,
                    generatePopover = popoverRequired
                  )
                }
              )
            }
          }
        )
      }

      add(canvas)
    }

    private fun LinearBlock<*, *>.renderOverflowButtonWithPopover(
      overflowButtonModel: MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>,
      generatePopover: Boolean
    ) {
      if (generatePopover) {
        // This replaces any onClick the overflow button already had. Setting the flag and calling
        // refresh() reruns generate, which then reaches the popover branch below.
        overflowButtonModel.onClick = {
          isOverflowButtonsShowing = true
          refresh()
        }

        val dialogSetModel = locals {
          WithDialogs.Model(
            params = createParams(),
            onDismiss = {
              isOverflowButtonsShowing = false
              refresh()
            }
          )
        }

        // The cast is needed because the dialog set takes children with Unit params.
        @Suppress("UNCHECKED_CAST")
        dialogSetModel.add(overflowButtonModel as MarketBaseButtonModel<*, Unit>)

        if (isOverflowButtonsShowing) {
          dialogSetModel.popover {
            marketSelectionModalContent(
              overflowButtonModels
                .map { buttonModel ->
                  MarketClickableOptionItem(buttonModel.label) {
                    // Picking an option runs that button's own onClick first, then clears the flag
                    // and refreshes so that the popover closes.
                    buttonModel.onClick.invoke()
                    isOverflowButtonsShowing = false
                    refresh()
                  }
                }
            )
          }
        }

        add(dialogSetModel)
      } else {
        // Without a popover the overflow button is added unchanged and keeps its own onClick.
        add(overflowButtonModel)
      }
    }

    private fun updateOverflowButtons(
      buttons: List<MarketButton.Model<MosaicUpdateContext.MosaicItemParams>>
    ) {
      // Clearing first means the stored list matches exactly the latest list passed in, with no
      // entries left over from an earlier pass.
      overflowButtonModels.clear()
      overflowButtonModels += buttons
    }
  }
}
