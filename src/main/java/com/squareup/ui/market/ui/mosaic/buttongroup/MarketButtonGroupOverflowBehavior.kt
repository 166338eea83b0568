/*
 * Two overflow strategies for a button group. Each generate call wraps the group in a
 * ResponsiveModel, measures candidate layouts up front, then picks a layout in the content block
 * once the real width is known. Button measures the group with every button inline and again in
 * its collapsed form, and reports the overflow list. Stack measures the buttons side by side once
 * and asks for vertical stacking when needed. Both report sizes through onMeasured and leave
 * building the children to onOrganized, whose fourth argument is false in measurement passes and
 * true in the displayed content.
 */
package com.squareup.ui.market.ui.mosaic.buttongroup

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.core.dimen.MarketSize
import com.squareup.ui.market.ui.extensions.toMarketSize
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.basic.ResponsiveModel
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Static options that define the behavior of a button group when there is not enough space to show
 * all buttons simultaneously.
 */
sealed class MarketButtonGroupOverflowBehavior(
  internal val buttonsOrganizer: ButtonsOrganizer = ButtonsOrganizer.instance
) : Parcelable {

  object Button : MarketButtonGroupOverflowBehavior() {
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Writes a nonzero marker so that createFromParcel's check returns this singleton; the
      // object has no other state to save.
      parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<Button> {
      /**
       * Any nonzero int restores the singleton, and a zero yields null.
       */
      override fun createFromParcel(parcel: Parcel): Button? =
        if (parcel.readInt() != 0) Button else null

      override fun newArray(size: Int) = arrayOfNulls<Button?>(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Button> = Creator()

    override fun generate(
      context: Context,
      blueprintContext: BlueprintContext<*>,
      extendHorizontally: Boolean,
      buttons: List<MarketButton.Model<MosaicItemParams>>,
      space: DimenModel,
      onOverflowButtonsUpdate: (List<MarketButton.Model<MosaicItemParams>>) -> Unit,
      onMeasured: (MarketSize?, MarketSize?) -> Unit,
      onOrganized: (BlueprintContext<*>, OrganizedButtons, Boolean, Boolean) -> Unit
    ) {
      // Assumes the blueprint context is also a UiModelContext; any other implementation throws
      // ClassCastException here.
      @Suppress("UNCHECKED_CAST")
      val uiModelContext = blueprintContext as UiModelContext<Any>
      // The caller's locals are copied onto the ResponsiveModel so that the measured and displayed
      // children resolve the same values.
      val responsiveModel =
        ResponsiveModel(uiModelContext.createParams()).locals(uiModelContext.locals)

      // Full size: every button laid out in the group.
      val measuredButtonGroup = responsiveModel.measure {
        measurableButtonGroup(buttons, onOrganized, true)
      }

      // Collapsed size: buttons that don't fit go to the overflow button.
      val measuredOverflowButtonGroup = responsiveModel.measure {
        measurableButtonGroup(buttons, onOrganized, false)
      }

      // Example: if the full group measured 300 wide and s.width is 280, the collapsed state is
      // chosen; at 300 or more, the full layout is used.
      responsiveModel.content { s ->
        val widerButtonGroup = if (s.width >= measuredButtonGroup.state.width) {
          measuredButtonGroup.state
        } else {
          measuredOverflowButtonGroup.state
        }

        // The first size is the layout just chosen; the second is always the full, uncollapsed
        // size.
        onMeasured(widerButtonGroup.toMarketSize(), measuredButtonGroup.state.toMarketSize())

        // Only the displayed container honours extendHorizontally; the measurement containers pass
        // false.
        val button = BlueprintUiModel(
          createParams(),
          extendHorizontally,
          false,
          BlueprintStyle()
        ).locals(locals)
        // Uses the same width test as the state choice above, so the buttons organized here match
        // the size already reported.
        val organizedButtons =
          buttonsOrganizer.organizeButtons(buttons, s.width >= measuredButtonGroup.state.width)
        // When everything fits, this is the overflow list that organizeButtons returns for a true
        // space flag.
        onOverflowButtonsUpdate(organizedButtons.overflowButtons)

        // false means not stacked; true marks the displayed pass rather than a measurement.
        onOrganized(button, organizedButtons, false, true)
        add(button)
      }

      uiModelContext.add(responsiveModel)
    }

    /**
     * Builds one measurement-only container; generate calls it twice, once with room for all
     * buttons and once without.
     */
    private fun UiModelContext<*>.measurableButtonGroup(
      buttons: List<MarketButton.Model<MosaicItemParams>>,
      onOrganized: (BlueprintContext<*>, OrganizedButtons, Boolean, Boolean) -> Unit,
      isSpaceAvailable: Boolean,
    ) {
      @Suppress("UNCHECKED_CAST") this as UiModelContext<Any>
      val button = BlueprintUiModel(createParams(), false, false, BlueprintStyle()).locals(locals)
      val organizedButtons = buttonsOrganizer.organizeButtons(buttons, isSpaceAvailable)

      onOrganized(button, organizedButtons, false, false)
      add(button)
    }
  }

  object Stack : MarketButtonGroupOverflowBehavior() {
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<Stack> {
      override fun createFromParcel(parcel: Parcel): Stack? =
        if (parcel.readInt() != 0) Stack else null

      override fun newArray(size: Int) = arrayOfNulls<Stack?>(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Stack> = Creator()

    override fun generate(
      context: Context,
      blueprintContext: BlueprintContext<*>,
      extendHorizontally: Boolean,
      buttons: List<MarketButton.Model<MosaicItemParams>>,
      space: DimenModel,
      onOverflowButtonsUpdate: (List<MarketButton.Model<MosaicItemParams>>) -> Unit,
      onMeasured: (MarketSize?, MarketSize?) -> Unit,
      onOrganized: (BlueprintContext<*>, OrganizedButtons, Boolean, Boolean) -> Unit
    ) {
      // Stack never overflows: every button goes in the first list and the overflow list is empty.
      val allButtonNodes = OrganizedButtons(buttons, emptyList())

      @Suppress("UNCHECKED_CAST")
      val uiModelContext = blueprintContext as UiModelContext<Any>
      val responsiveModel =
        ResponsiveModel(uiModelContext.createParams()).locals(uiModelContext.locals)

      // Measured once with the buttons side by side (stacked flag false).
      val measuredStack = responsiveModel.measure {
        @Suppress("UNCHECKED_CAST") this as UiModelContext<Any>
        val measuredStackContainer =
          BlueprintUiModel(createParams(), false, false, BlueprintStyle()).locals(locals)

        onOrganized(measuredStackContainer, allButtonNodes, false, false)
        add(measuredStackContainer)
      }

      // Only one size is reported, and the second argument is null because there is no collapsed
      // variant.
      responsiveModel.content { state ->
        onMeasured(measuredStack.state.toMarketSize(), null)

        val verticalStack =
          BlueprintUiModel(createParams(), extendHorizontally, false, BlueprintStyle()).locals(locals)
        // Stack vertically when there are many buttons or they don't fit side by side.
        val isStacked = buttons.size > 2 || state.width < measuredStack.state.width
        // Example: two buttons measured 240 wide with 200 available are stacked; three or more
        // buttons are always stacked, whatever the width.
        onOrganized(verticalStack, allButtonNodes, isStacked, true)

        add(verticalStack)
      }

      uiModelContext.add(responsiveModel)
    }
  }

  /**
   * Each strategy must add exactly one ResponsiveModel to blueprintContext and drive the callbacks
   * from its content pass.
   */
  abstract fun generate(
    context: Context,
    blueprintContext: BlueprintContext<*>,
    extendHorizontally: Boolean,
    buttons: List<MarketButton.Model<MosaicItemParams>>,
    space: DimenModel,
    onOverflowButtonsUpdate: (List<MarketButton.Model<MosaicItemParams>>) -> Unit,
    onMeasured: (MarketSize?, MarketSize?) -> Unit,
    onOrganized: (BlueprintContext<*>, OrganizedButtons, Boolean, Boolean) -> Unit
  )
}
