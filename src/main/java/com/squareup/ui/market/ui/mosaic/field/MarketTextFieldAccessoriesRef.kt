/*
 * Lays out the accessories shown under a Market text field as a Mosaic blueprint. The layout is
 * one vertical block that stacks an error row (icon plus label), then helper text, then an
 * info-or-action row, in that order. generate() rebuilds this tree from the model. doBind() runs
 * the base bind first and then announces new or changed error text through accessibility.
 */
package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple

class MarketTextFieldAccessoriesRef(
  context: Context
) : CompositionViewRef<MarketFieldAccessories.Model<*>>(context) {

  override fun UiModelContext<*>.generate(
    model: MarketFieldAccessories.Model<*>
  ) {
    // The params type is unknown here; the cast lets the models built from createParams() be
    // added back through add().
    @Suppress("UNCHECKED_CAST")
    this as UiModelContext<Any>
    // True when info or action is set. It both hides the helper text and adds the bottom row, so
    // info with a null action still reaches the info branch.
    val hasAction = model.info != null || model.action != null

    // When there is info or an action to show,
    // don't show any helper text.
    val helperText = if (hasAction) null else model.helper

    // This is the root of the layout and carries this context's locals down to its blocks. It is
    // added to the context only at the very end, once the vertical block is filled.
    val blueprintModel = BlueprintUiModel(
      createParams(),
      true,
      false,
      BlueprintStyle()
    ).locals(locals)

    val verticalBlock = VerticalBlock(blueprintModel.createBlockParams()).locals(blueprintModel.locals)

    // Every section calls spacing() before adding itself, so whichever section comes first is also
    // preceded by a spacing call.
    model.error?.let { errorText ->
      verticalBlock.spacing(model.style.layout.verticalSpacing)

      val horizontalBlock = HorizontalBlock(verticalBlock.createBlockParams()).locals(verticalBlock.locals)

      // Error icon, inset vertically to line up with the error text.
      val insetBlock = InsetBlock(
        horizontalBlock.createBlockParams(),
        0.dp,
        model.style.layout.iconVerticalSpacing
      ).locals(horizontalBlock.locals)
      insetBlock.image {
        simple(R.drawable.textfield_notification_error)
      }
      horizontalBlock.add(insetBlock)

      horizontalBlock.spacing(model.style.layout.horizontalSpacing)
      horizontalBlock.extend {
        add(
          MarketLabel.Model(
            createParams(),
            errorText,
            MarketLabel.TruncatingMode.NONE,
            Int.MAX_VALUE,
            model.style.errorStyle
          )
        )
      }
      verticalBlock.add(horizontalBlock)
    }

    helperText?.let { helperText ->
      verticalBlock.spacing(model.style.layout.verticalSpacing)
      verticalBlock.add(
        MarketLabel.Model(
          verticalBlock.createParams(),
          helperText,
          MarketLabel.TruncatingMode.NONE,
          Int.MAX_VALUE,
          model.style.helperStyle
        )
      )
    }

    if (hasAction) {
      verticalBlock.spacing(model.style.layout.verticalSpacing)

      // Info takes priority. When both info and action are set, the action goes to infoAndAction
      // instead of getting its own row.
      when {
        model.info != null -> {
          verticalBlock.infoAndAction(
            model.info!!,
            model.action,
            model.actionHandler,
            model.style
          )
        }

        else /* model.action != null */ -> {
          val horizontalBlock = HorizontalBlock(verticalBlock.createBlockParams()).locals(verticalBlock.locals)
          horizontalBlock.action(
            model.action!!,
            model.actionHandler,
            model.style.actionButtonStyle
          )
          verticalBlock.add(horizontalBlock)
        }
      }
    }

    // The vertical block is attached only after every optional section has been added to it.
    blueprintModel.add(verticalBlock)
    @Suppress("UNCHECKED_CAST")
    (this as UiModelContext<Any>).add(blueprintModel as UiModel<Any>)
  }

  override fun doBind(
    oldModel: MarketFieldAccessories.Model<*>?,
    newModel: MarketFieldAccessories.Model<*>
  ) {
    super.doBind(oldModel, newModel)

    val oldErrorText = oldModel?.error
    val newErrorText = newModel.error
    val currentModel = model
    // Announces when the error text differs from the previous model's, for example going from null
    // to some text, or when model reads null. Clearing an error announces nothing because
    // newErrorText is then null.
    if (oldErrorText != newErrorText || currentModel == null) {
      newErrorText?.let { errorText ->
        // When the error appears or changes, always announce it.
        androidView.announceForAccessibility(errorText.evaluate(context))
      }
    }
  }
}
