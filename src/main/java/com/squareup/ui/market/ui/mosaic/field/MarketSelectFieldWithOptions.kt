package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import com.squareup.ui.market.ui.mosaic.MarketClickableOptionItem
import com.squareup.ui.market.ui.mosaic.modals.WithDialogs
import com.squareup.ui.market.ui.mosaic.modals.marketSelectionModalContent
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

/**
 * This select field implements popover management for the user by launching one
 * itself.
 */
object MarketSelectFieldWithOptions {

  data class Model<P : Any, V>(
    override val params: P,
    var onValueSelected: (V) -> Unit,
    @PublishedApi internal var fieldModel: MarketSelectField.Model<Unit>,
    @PublishedApi internal val options: MutableList<Option<V>> = ArrayList(),
  ) : CompositionUiModel<P>() {

    fun field(block: (MarketSelectField.Model<Unit>) -> Unit) {
      block(fieldModel)
    }

    fun option(
      value: V,
      text: TextModel<String>,
      onClick: (() -> Unit)? = null,
    ) {
      options.add(Option(value, text, onClick))
    }

    override fun createViewRef(context: Context): ViewRef<*, *> {
      return RefWithPopover<V>(context)
    }

    data class Option<V>(
      val value: V,
      val text: TextModel<String>,
      val onClick: (() -> Unit)?,
    )
  }

  /**
   * Wraps the field in a [WithDialogs] model.  Clicking the field expands it, and
   * while it is expanded the options are shown in a popover.  When the popover
   * should go open/closed, we change the field model.
   */
  internal class RefWithPopover<V>(context: Context) : CompositionViewRef<Model<*, V>>(context) {

    override fun UiModelContext<*>.generate(model: Model<*, V>) {
      // The params type is unknown here; the cast lets the model built from createParams() be
      // added back through add().
      @Suppress("UNCHECKED_CAST")
      this as UiModelContext<Any?>
      // Dismissing the dialog collapses the field by swapping in a copy with isExpanded false,
      // then regenerates so the popover is removed.
      val closePopover: () -> Unit = {
        model.fieldModel = model.fieldModel.copy(isExpanded = false)
        refresh()
      }
      val dialogs = locals(
        WithDialogs.Model(createParams(), closePopover),
        this.locals
      )
      // Attach a callback to the field when clicked that will cause the popover
      // to open
      model.fieldModel.onClick = {
        model.fieldModel = model.fieldModel.copy(isExpanded = true)
        refresh()
      }

      // The field is always added, expanded or not, so it stays visible beneath the popover.
      dialogs.add(model.fieldModel)
      if (model.fieldModel.isExpanded) {
        with(dialogs) {
          // Only one runner fits in a WithDialogs; a second popover here throws
          // IllegalArgumentException.
          require(
            createRunner == null
          ) {
            "Two dialogs not supported yet. Talk to UI Systems."
          }
          createRunner = WithDialogs.CreatePopoverRunner
          val dialog = OneUiModelContext(locals) { Unit }

          dialog.marketSelectionModalContent(model.options.map {
            MarketClickableOptionItem(text = it.text) {
              // Selecting shows the option's text in the field and collapses it before any
              // callback runs. The option's own onClick fires first, then onValueSelected, then a
              // refresh.
              model.fieldModel = model.fieldModel.copy(
                text = it.text,
                isExpanded = false
              )
              it.onClick?.invoke()
              model.onValueSelected(it.value)
              refresh()
            }
          })
          dialogContentModel = dialog.model
        }
      }

      add(dialogs)
    }
  }
}
