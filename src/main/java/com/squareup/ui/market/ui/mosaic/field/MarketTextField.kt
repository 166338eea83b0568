/*
 * Builds a declarative text field: a Model holds the field's text state, hint, style, formatter,
 * change callback and optional add-ons, and its ViewRef creates and updates an Android TextField
 * from that model. User edits go out through onChange as a MarketFieldState stamped with a token
 * from an AsyncGuard. Bound models come back in through doBind, which writes the model's text and
 * selection into the view inside guard.update. The hint listener and side plugins are rebuilt only
 * when their model values change or on the first bind, while the callback and formatter are
 * replaced on every bind.
 */
package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextFieldStyle
import com.squareup.ui.market.ui.extensions.showSoftKeyboard
import com.squareup.ui.market.ui.extensions.toColorStateList
import com.squareup.ui.market.ui.views.textfield.ClearPlugin
import com.squareup.ui.market.ui.views.textfield.IconPlugin
import com.squareup.ui.market.ui.views.textfield.PasswordPlugin
import com.squareup.ui.market.ui.views.textfield.SidePlugin
import com.squareup.ui.market.ui.views.textfield.TextField
import com.squareup.ui.market.ui.views.textfield.formatters.MarketTextFormatter
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import kotlin.math.max
import kotlin.math.min

/**
 * Mosaic implementation of [TextField]
 */
public object MarketTextField {

  public data class Model<P : Any>(
    override val params: P,
    public var textFormatter: MarketTextFormatter?,
    public var fieldState: MarketFieldState?,
    public var hint: TextModel<String>,
    override var title: TextModel<String>,
    override var isError: Boolean,
    override var style: MarketTextFieldStyle,
    public var onChange: ((MarketFieldState) -> Unit)?,
    @PublishedApi internal var _addons: AddOns? = null
  ) : MarketFieldBaseModel<P, MarketTextFieldStyle>() {

    /**
     * Creates the AddOns on the first call and stores it in _addons, so repeated addons blocks add
     * to the same instance.
     */
    public fun addons(block: AddOns.() -> Unit) {
      val actualAddons = _addons ?: AddOns().also { _addons = it }
      actualAddons.block()
    }

    public override fun createViewRef(
      context: Context
    ): com.squareup.ui.mosaic.core.ViewRef<*, *> {
      return ViewRef(context)
    }
  }

  /** Addons for this field. Use DrawableModels receiver to create model for left/right icons */
  public data class AddOns(
    public var showClearButton: Boolean = false,
    public var isPassword: Boolean = false,
    @PublishedApi internal var leftIconModel: DrawableModel? = null,
    @PublishedApi internal var rightIconModel: DrawableModel? = null
  ) {

    /**
     * Runs block against the shared DrawableModels context, then takes the model it produced and
     * resets currentModel to null so the next icon builder starts empty; the !! throws if block
     * built no model.
     */
    public fun leftIcon(block: DrawableModelContext.() -> Unit) {
      val drawableModelContext = DrawableModels.context
      block(drawableModelContext)
      val currentModel = DrawableModels.currentModel!!
      DrawableModels.currentModel = null
      leftIconModel = currentModel
    }

    /**
     * Same steps as leftIcon, but the result goes into rightIconModel.
     */
    public fun rightIcon(block: DrawableModelContext.() -> Unit) {
      val drawableModelContext = DrawableModels.context
      block(drawableModelContext)
      val currentModel = DrawableModels.currentModel!!
      DrawableModels.currentModel = null
      rightIconModel = currentModel
    }
  }

  public class ViewRef(context: Context) :
    MarketFieldViewRef<Model<*>>(context) {

    /**
     * Callback of the latest bound model, kept here because the text listener set in createView
     * outlives any single model.
     */
    private var onChange: ((MarketFieldState) -> Unit)? = null

    override fun isPublicFocusable(): Boolean = true

    override val children: Sequence<com.squareup.ui.mosaic.core.ViewRef<*, *>>
      get() = emptySequence()

    /**
     * One guard per view: it issues the token for each user edit, and the token on each bound
     * state is passed back through it.
     */
    private var guard = AsyncGuard()

    override fun createView(
      context: Context,
      model: Model<*>,
    ): TextField = super.createView(context, model).apply {
      // Changes made while isBinding is set are skipped, so doBind's own writes are not reported
      // as user input; each real edit reports the full text and both selection ends.
      onTextStateChanged = onTextStateChanged@{ editable ->
        if (isBinding) return@onTextStateChanged
        val token = guard.fireChange()
        val fieldState = MarketFieldState(
          token,
          editable.toString(),
          selectionStart,
          selectionEnd
        )
        onChange?.invoke(fieldState)
      }
    }

    override fun doBind(oldModel: Model<*>?, newModel: Model<*>) {
      super.doBind(oldModel, newModel)

      // Every bound model must carry a fieldState; a null one throws here.
      val newFieldState = newModel.fieldState!!

      // The view is written only when text or selection differ, so binding an unchanged state
      // leaves the cursor alone.
      guard.update(newFieldState.token) {
        val newText = newFieldState.text
        val oldEditable = androidView.text!!

        @Suppress("DEPRECATION")
        if (
          oldEditable.toString() != newText ||
          newFieldState.start != androidView.selectionStart ||
          newFieldState.end != androidView.selectionEnd
        ) {
          // The batch groups the replace and the selection change into one update.
          androidView.beginBatchEdit()
          oldEditable.replace(0, oldEditable.length, newText)
          // The Editable already holds newText here, so end is clamped to the new length: with
          // text "abc" and end 7 the selection ends at 3, and a negative start becomes 0.
          androidView.setSelection(
            max(newFieldState.start, 0),
            min(newFieldState.end, oldEditable.length)
          )
          androidView.endBatchEdit()
        }
      }

      // model == null means no model was bound before, so the first bind always installs the
      // listener.
      if (oldModel?.hint != newModel.hint || model == null) {
        val hintModel = newModel.hint

        // The hint is only shown while the field has focus.
        androidView.setOnFocusChangeListener { _, hasFocus ->
          androidView.hint = if (hasFocus) {
            hintModel.evaluate(context)
          } else {
            ""
          }

          // Gaining focus also opens the soft keyboard.
          if (hasFocus) {
            androidView.showSoftKeyboard()
          }
        }
      }

      // All side plugins are removed first, so clearing an option or setting _addons to null
      // leaves none behind; they are then added as clear, password, start icon, end icon.
      if (oldModel?._addons != newModel._addons || model == null) {
        androidView.removeAllSidePlugins()
        val addons = newModel._addons
        if (addons != null) {
          if (addons.showClearButton) {
            val clearPlugin = ClearPlugin(
              androidView.context,
              newModel.style.clearIconColors.toColorStateList()
            )
            androidView.addSidePlugin(clearPlugin)
          }

          if (addons.isPassword) {
            androidView.addSidePlugin(
              PasswordPlugin(
                newModel.style.marketTextFieldPasswordStyle.marginBefore
                    .toOffset(androidView.context)
              )
            )
          }

          // An icon whose toDrawable gives null adds no plugin.
          addons.leftIconModel
            ?.toDrawable(androidView.context)
            ?.let { drawable ->
              androidView.addSidePlugin(
                IconPlugin(
                  SidePlugin.Side.START,
                  drawable,
                  newModel.style.leftIconStyle.marginBefore
                      .toOffset(androidView.context)
                )
              )
            }

          addons.rightIconModel
            ?.toDrawable(androidView.context)
            ?.let { drawable ->
              androidView.addSidePlugin(
                IconPlugin(
                  SidePlugin.Side.END,
                  drawable,
                  newModel.style.leftIconStyle.marginBefore
                      .toOffset(androidView.context)
                )
              )
            }
        }
      }

      // Applied on every bind, with no comparison against the old model.
      onChange = newModel.onChange
      androidView.formatter = newModel.textFormatter
    }
  }
}
