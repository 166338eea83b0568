package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import android.view.Gravity
import android.widget.EditText
import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextAreaStyle
import com.squareup.ui.market.ui.views.textfield.formatters.MarketTextFormatter
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * A text field to receive multiline strings.
 *
 * This field takes a [MarketTextFormatter] to handle formatting the input value.
 */
public object MarketTextArea {
  public data class Model<P : Any>(
    override val params: P,
    var title: TextModel<String>,
    var isError: Boolean,
    var style: MarketTextAreaStyle,
    var textFormatter: MarketTextFormatter?,
    var fieldState: MarketFieldState?,
    var onChange: (MarketFieldState) -> Unit = {},
  ) : CompositionUiModel<P>() {
    override fun createViewRef(context: Context): ViewRef {
      return ViewRef(context)
    }

    internal var customBlock: ((EditText) -> Unit)? = null
    internal var customOnceBlock: ((EditText) -> Unit)? = null

    // Each call replaces the earlier block, so only the last custom block runs; customOnce works
    // the same way.
    public fun custom(block: EditText.() -> Unit) {
      customBlock = block
    }

    public fun customOnce(block: EditText.() -> Unit) {
      customOnceBlock = block
    }
  }

  public class ViewRef(context: Context) : CompositionViewRef<Model<*>>(context) {
    override fun UiModelContext<*>.generate(
      model: Model<*>,
    ) {
      // Drawn as a MarketTextField; style.textFieldStyle supplies its look and style.lines its
      // height. The params type is unknown here; the cast lets the model built from
      // createParams() be added back through add().
      @Suppress("UNCHECKED_CAST")
      val context = this as UiModelContext<Any>
      context.add(
        MarketTextField.Model(
          context.createParams(),
          model.textFormatter,
          model.fieldState,
          TextModel.empty,
          model.title,
          model.isError,
          model.style.textFieldStyle,
          model.onChange,
        ).apply {
          custom {
            // Set before setLines, because switching single-line mode also resets the line limits
            // and would undo the fixed count.
            isSingleLine = false
            setLines(model.style.lines)
            gravity = Gravity.TOP
            // Runs after the multiline defaults, so a caller's custom block can override the line
            // count, gravity or single-line mode.
            model.customBlock?.invoke(this)
          }

          customOnce {
            model.customOnceBlock?.invoke(this)
          }
        }
      )
    }
  }
}
