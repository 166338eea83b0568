/*
 * Renders a toast message row from a Model that holds the text, a type, an optional dismiss
 * callback, an optional action and optional style overrides. Ref.generate builds a rounded
 * background tinted by type and nests blueprint, inset and horizontal blocks. The row holds a type
 * icon, the message, an empty extend element, then a dismiss button and an action button when each
 * is present. doBind announces the text for accessibility on the first bind and whenever the text
 * changes.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelType
import com.squareup.ui.market.ui.drawables.RectangleDrawableModel
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.theme.stylesheet
import com.squareup.ui.model.resources.DrawableProvider
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

public object Toast {
  public enum class Type {
    SUCCESS, CRITICAL, INFO
  }

  public data class Action(
    val actionText: TextModel<CharSequence>,
    val actionHandler: () -> Unit,
  )

  public data class Style(
    val messageTextStyle: MarketLabelStyle? = null,
    val actionButtonStyle: MarketButton.Style? = null,
    var background: DrawableProvider? = null,
  )

  public data class Model<P : Any>(
    override val params: P,
    var text: TextModel<CharSequence>,
    var type: Type,
    var onDismiss: (() -> Unit)?,
    var action: Action?,
    var style: Style?,
  ) : CompositionUiModel<P>() {
    @SuppressWarnings("RawTypes")
    override fun createViewRef(context: Context): ViewRef<*, *> =
      Ref(context)
  }

  public class Ref(context: Context) : CompositionViewRef<Model<*>>(context) {
    /**
     * Stylesheet colors are read once at construction, and every tint below comes from them.
     */
    private val marketStyleColors = context.stylesheet<MarketStylesheet>().colors
    override fun UiModelContext<*>.generate(model: Model<*>) {
      // The params type is unknown here; the cast lets the models built from createParams() be
      // added back through add().
      @Suppress("UNCHECKED_CAST")
      this as UiModelContext<Any>
      // Rounded background, tinted by toast type
      val drawableContext = DrawableModels.context
      val rectangle = RectangleDrawableModel()
      // SUCCESS and INFO share the surfaceInverse background, and only CRITICAL uses criticalFill.
      rectangle.color = when (model.type) {
        Type.SUCCESS, Type.INFO -> FixedColorModel(marketStyleColors.surfaceInverse.hex)
        Type.CRITICAL -> FixedColorModel(marketStyleColors.criticalFill.hex)
      }
      rectangle.cornerRadius = 6.dp
      drawableContext.add(rectangle)
      val backgroundDrawable = DrawableModels.currentModel!!
      DrawableModels.currentModel = null
      // A custom background replaces the rectangle only when it is also a DrawableModel. Any other
      // DrawableProvider falls back to the tinted rectangle.
      val blueprintStyle = BlueprintStyle(
        background = model.style?.background as? DrawableModel ?: backgroundDrawable
      )

      val blueprint = locals(
        BlueprintUiModel(createParams(), true, false, blueprintStyle),
        locals,
      )
      val inset = locals(
        InsetBlock(blueprint.createBlockParams(), 0.dp, 0.dp),
        blueprint.locals,
      )
      // These values replace the zero insets passed to the constructor, giving 24dp of padding at
      // the sides and 12dp at the top and bottom.
      inset.horizontalInset = 24.dp
      inset.verticalInset = 12.dp
      val horizontal = locals(
        HorizontalBlock(inset.createBlockParams()),
        inset.locals,
      )

      val iconCenter = locals(
        CenterBlock(horizontal.createBlockParams(), CenterBlock.Type.VERTICALLY),
        horizontal.locals,
      )
      // CRITICAL draws a white alert icon on the criticalFill background. The other two types use
      // colored icons on the inverse surface.
      when (model.type) {
        Type.SUCCESS -> iconCenter.toastIcon(
          R.drawable.circle_filled_check_24,
          FixedColorModel(marketStyleColors.successFill.hex),
        )

        Type.INFO -> iconCenter.toastIcon(
          R.drawable.ui_info_filled_16,
          FixedColorModel(marketStyleColors.emphasisFill.hex),
        )

        Type.CRITICAL -> iconCenter.toastIcon(
          R.drawable.circle_filled_circle_filled_alert_24,
          FixedColorModel(marketStyleColors.textWhite.hex),
        )
      }
      horizontal.add(iconCenter)
      // Puts 16dp between each pair of children in the row.
      horizontal.spacing(16.dp)

      val messageCenter = locals(
        CenterBlock(horizontal.createBlockParams(), CenterBlock.Type.VERTICALLY),
        horizontal.locals,
      )
      val customMessageStyle = model.style?.messageTextStyle
      // With no custom style, the message uses PARAGRAPH_30.
      val messageStyle = customMessageStyle ?: messageCenter.labelStyle(MarketLabelType.PARAGRAPH_30)
      // TruncatingMode.NONE and a line limit of Int.MAX_VALUE let long messages wrap in full
      // instead of being cut.
      val messageLabel = MarketLabel.Model(
        messageCenter.createParams(),
        TextModel.empty,
        MarketLabel.TruncatingMode.NONE,
        Int.MAX_VALUE,
        messageStyle,
      )
      messageLabel.text = model.text
      // Only the default style gets its text color replaced, so it matches the button text. A
      // custom style keeps its own colors.
      if (customMessageStyle == null) {
        messageLabel.style = messageLabel.style.copy(
          textColor = actionTextStateColor()
        )
      }
      messageCenter.add(messageLabel)
      horizontal.add(messageCenter)

      // An empty extend element sits between the message and any buttons that follow.
      horizontal.extend { }
      // The dismiss button is added only when onDismiss is set. Its label is the dismiss string
      // resource, and it uses the same text colors as the message.
      model.onDismiss?.let { onDismiss ->
        horizontal.marketButton(style = horizontal.buttonStyle(MarketBaseButton.Rank.TERTIARY)) {
          label = ResourceString(R.string.toast_action_dismiss)
          onClick = onDismiss
          style = style.copy(
            textStateColors = actionTextStateColor()
          )
        }
      }
      // Each field of a custom action style overrides on its own. Null fields fall back to the
      // tertiary button defaults, except the text colors, which fall back to
      // actionTextStateColor().
      val customActionStyle = model.style?.actionButtonStyle
      model.action?.let { action ->
        horizontal.marketButton(style = horizontal.buttonStyle(MarketBaseButton.Rank.TERTIARY)) {
          label = action.actionText
          onClick = action.actionHandler
          style = style.copy(
            textStyle = customActionStyle?.textStyle ?: style.textStyle,
            textStateColors = customActionStyle?.textStateColors ?: actionTextStateColor(),
            textTransform = customActionStyle?.textTransform ?: style.textTransform,
            background = customActionStyle?.background ?: style.background
          )
        }
      }
      // Blocks are attached innermost first, then the blueprint is added to the context.
      inset.add(horizontal)
      blueprint.add(inset)
      add(blueprint)
    }

    /**
     * The toast exposes no child view refs.
     */
    override val children: Sequence<ViewRef<*, *>>
      get() = emptySequence()

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)
      val new = newModel.text
      // On the first bind oldModel is null, so oldModel?.text is null and differs from the new
      // text, and the message is announced.
      if (oldModel?.text != new || model == null) {
        announceForAccessibility(new.evaluate(context))
      }
    }
  }
}
