/*
 * Builds a read-only drop-down field for Mosaic screens: a Model holds the text, expansion state,
 * style, click callback and optional add-ons, and its ViewRef turns it into a TextField that
 * cannot be typed into. Finger taps are detected by timing ACTION_DOWN against ACTION_UP, while
 * accessibility clicks go through a debounced click listener, and both call onClick of the most
 * recently bound model. On each bind the text is set again only when it changes, side plugins are
 * rebuilt when add-ons change, and focus and the arrow follow isExpanded.
 */
package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.market.core.theming.theme.market.styles.MarketSelectFieldStyle
import com.squareup.ui.market.ui.views.textfield.DropDownPlugin
import com.squareup.ui.market.ui.views.textfield.IconPlugin
import com.squareup.ui.market.ui.views.textfield.SidePlugin
import com.squareup.ui.market.ui.views.textfield.TextField
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels

/**
 * A market implementation of styled select field (drop-down widget).
 *
 * Select field is a read-only widget that reports taps through [Model.onClick],
 * e.g. to open a popup with selection items.
 * Its text is a [TextModel], which is evaluated only when the view is bound.
 */
public object MarketSelectField {

  /** Data model for select market field. */
  public data class Model<P>(
    override val params: P,
    public var text: TextModel<CharSequence>,
    public var isExpanded: Boolean,
    override var title: TextModel<String>,
    override var isError: Boolean,
    override var style: MarketSelectFieldStyle,
    public var onClick: () -> Unit,
    @PublishedApi internal var _addons: AddOns? = null,
  ) : MarketFieldBaseModel<P, MarketSelectFieldStyle>() {

    /**
     * Creates AddOns on the first call and reuses it afterwards, so repeated addons blocks add to
     * one instance.
     */
    public fun addons(block: AddOns.() -> Unit) {
      (_addons ?: AddOns().also { _addons = it }).run(block)
    }

    override fun createViewRef(context: Context): com.squareup.ui.mosaic.core.ViewRef<*, *> = ViewRef(context)
  }

  /** `AddOns` for [MarketSelectField], like left icons. */
  public data class AddOns(@PublishedApi internal var leftIconModel: DrawableModel? = null) {
    public fun leftIcon(block: DrawableModelContext.() -> Unit) {
      leftIconModel = DrawableModels.run {
        block(context)
        // Takes the model the block built and resets currentModel to null so the next leftIcon
        // call starts empty; the !! throws if the block built nothing.
        currentModel!!.apply { currentModel = null }
      }
    }
  }

  public class ViewRef(context: Context) : MarketFieldViewRef<Model<*>>(context) {
    override fun isPublicFocusable(): Boolean = isPublicFocusable
    /**
     * Only assigned here, so the view is always reported as not publicly focusable.
     */
    private var isPublicFocusable: Boolean = false

    /**
     * Time of the last ACTION_DOWN in milliseconds, 0 before any touch.
     */
    private var lastTouchDown: Long = 0
    /**
     * The listeners are installed once in createView, so they read this field to call the newest
     * model's onClick rather than the first one's.
     */
    private var latestModel: Model<*>? = null
    private var dropDownPlugin: DropDownPlugin? = null

    override val children: Sequence<com.squareup.ui.mosaic.core.ViewRef<*, *>>
      get() = emptySequence()

    override fun createView(context: Context, model: Model<*>): TextField {
      val view = super.createView(context, model)
      latestModel = model

      view.apply {
        isCursorVisible = false
        // TYPE_NULL together with the null key listener keeps keyboard input from editing the
        // text.
        inputType = InputType.TYPE_NULL
        keyListener = null
        setOnTouchListener { v, event ->
          when (event.action) {
            MotionEvent.ACTION_DOWN -> {
              lastTouchDown = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
              // Down at 1000 ms and up at 1250 ms gives 250 < 300, a click; up at 1400 ms gives
              // 400, none. With accessibility focus the tap is left to the click listener below.
              val isClicked = System.currentTimeMillis() - lastTouchDown < 300
              if (isClicked && !v.isAccessibilityFocused) {
                latestModel?.onClick?.invoke()
              }
            }
          }

          // The event still reaches the view's own handling, and its result tells the framework
          // whether it was consumed.
          v.onTouchEvent(event)
        }

        // Clicks from accessibility services don't come through touch events.
        onClickDebounced {
          if (isAccessibilityFocused) {
            latestModel?.onClick?.invoke()
          }
        }

        ellipsize = TextUtils.TruncateAt.END
      }

      return view
    }

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>,
    ) {
      super.doBind(oldModel, newModel)
      latestModel = newModel

      if (oldModel?.text != newModel.text || model == null) {
        androidView.setText(newModel.text.evaluate(context))
      }

      if (oldModel == null || oldModel._addons != newModel._addons) {
        val expandIconStyle = newModel.style.expandIconStyle
        // Clearing first keeps rebinds from stacking duplicate arrows or icons.
        androidView.removeAllSidePlugins()

        dropDownPlugin = DropDownPlugin(
          androidView.context,
          expandIconStyle.colors,
          expandIconStyle.marginBefore
        )
        androidView.addSidePlugin(dropDownPlugin!!)

        newModel._addons?.let { addOns ->
          addOns.leftIconModel?.let { drawableModel ->
            val drawable = drawableModel.toDrawable(androidView.context) ?: return@let
            val padding = newModel.style.leftIconStyle.marginBefore
            androidView.addSidePlugin(
              IconPlugin(
                SidePlugin.Side.START,
                drawable,
                padding.toOffset(androidView.context)
              )
            )
          }
        }
      }

      // Replaced on every bind so it sees the newest isExpanded; any outside focus change is
      // pushed back to match the model.
      androidView.onFocusChangeListener = View.OnFocusChangeListener { v, _ ->
        if (v?.isFocused != newModel.isExpanded) {
          updateFocus(newModel.isExpanded)
        }
      }

      // For example, going from false to true requests focus and turns the arrow to expanded; an
      // unchanged value does neither unless model is null.
      if (oldModel?.isExpanded != newModel.isExpanded || model == null) {
        updateFocus(newModel.isExpanded)
        dropDownPlugin?.setExpanded(newModel.isExpanded)
      }
    }

    private fun updateFocus(isExpanded: Boolean) {
      if (isExpanded) {
        androidView.requestFocusInternal()
      } else {
        androidView.clearFocus()
      }
    }
  }
}
