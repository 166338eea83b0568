package com.squareup.ui.market.ui.mosaic.row

import android.content.Context
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.mosaic.MosaicBlock
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

public object MarketRow {

  /**
   * Denotes a view at the beginning of the row's axis.
   */
  public sealed class LeadingAccessory {
    public abstract fun generateIn(context: MarketRowBlock<*>)

    public object NONE : LeadingAccessory() {
      override fun generateIn(context: MarketRowBlock<*>) = Unit
    }

    public class Image(
      public val imageData: Model.ImageData
    ) : LeadingAccessory() {
      override fun generateIn(context: MarketRowBlock<*>) {
        with(context) {
          image(imageData)
        }
      }
    }

    /**
     * Allows the caller to create a custom LeadingAccessory
     */
    public data class Custom(
      val alignToLabel: Boolean = false,
      val block: MarketRowBlock<*>.() -> Unit
    ) : LeadingAccessory() {
      override fun generateIn(context: MarketRowBlock<*>) {
        context.block()
      }
    }

  }

  /**
   * Denotes a view with at the end of the row's axis.
   */
  public sealed class TrailingAccessory {
    public abstract fun generateIn(context: MarketRowBlock<*>)

    public object NONE : TrailingAccessory() {
      override fun generateIn(context: MarketRowBlock<*>) = Unit
    }

    public object DRILLIN : TrailingAccessory() {
      override fun generateIn(context: MarketRowBlock<*>) {
        with(context) {
          drillIn()
        }
      }
    }

    /**
     * Allows the caller to create a custom TrailingAccessory
     */
    public data class Custom(
      val block: MarketRowBlock<*>.() -> Unit
    ) : TrailingAccessory() {

      // Wraps the content in a block whose params carry the label alignment.
      public constructor(
        alignToLabel: Boolean = false,
        block: UiModelContext<*>.() -> Unit
      ) : this(
        {
          add(
            locals(
              MosaicBlock(
                params = createBlockParams(),
                wrapHorizontally = true,
                wrapVertically = true
              ), locals
            ).apply {
              // The alignment is set before the caller's content is added, so that content is
              // created under these params.
              params.alignToLabel = alignToLabel
              block()
            }
          )
        }
      )

      override fun generateIn(context: MarketRowBlock<*>) {
        context.block()
      }
    }
  }

  // Basic model for where a row is only a piece of the interior and it will generate itself
  // and its ViewRef and surroundings.
  @Suppress("UNCHECKED_CAST")
  public data class Model<P : Any>(
    override val params: P,
    public var leadingAccessory: LeadingAccessory,
    public var title: TextModel<CharSequence>,
    public var secondaryText: TextModel<CharSequence>?,
    public var sideText: TextModel<CharSequence>?,
    public var trailingAccessory: TrailingAccessory,
    public var style: MarketRowStyle,
    public var onClick: (() -> Unit)?,
    public var hasNaturalSize: Boolean
  ) : CompositionUiModel<P>() {

    /**
     * Every row model is shown through a Ref, which builds its content from this model.
     */
    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    /**
     * Sets the leading accessory to an image built by [block].
     *
     * When [titleTinted] is set, the image takes the tint colors of the title.
     */
    public inline fun image(
      titleTinted: Boolean,
      titleAligned: Boolean,
      customSize: DimenModel? = null,
      block: DrawableModelContext.() -> Unit
    ) {
      leadingAccessory = LeadingAccessory.Image(
        ImageData(
          titleTinted = titleTinted,
          titleAligned = titleAligned,
          customSize = customSize,
          model = DrawableModels.run {
            context.block()
            // Building the drawable must leave a model in currentModel or this throws. It is reset
            // to null so the next image built from DrawableModels cannot pick up this one.
            val drawable = currentModel!!
            currentModel = null
            drawable
          }
        )
      )
    }

    /**
     * Icons always take the title's tint and align to the title, at their default size.
     */
    public inline fun icon(block: DrawableModelContext.() -> Unit) {
      leadingAccessory = LeadingAccessory.Image(
        ImageData(
          titleTinted = true,
          titleAligned = true,
          customSize = null,
          model = DrawableModels.run {
            context.block()
            // The block must set a drawable, or this throws. Clearing currentModel keeps the
            // result out of the next build.
            val drawable = currentModel!!
            currentModel = null
            drawable
          }
        )
      )
    }

    /**
     * Avatars keep their own colors, are not aligned to the title, and use their default size.
     */
    public inline fun avatar(
      block: DrawableModelContext.() -> Unit
    ) {
      leadingAccessory = LeadingAccessory.Image(
        ImageData(
          titleTinted = false,
          titleAligned = false,
          customSize = null,
          model = DrawableModels.run {
            context.block()
            // The block must set a drawable, or this throws. Clearing currentModel keeps the
            // result out of the next build.
            val drawable = currentModel!!
            currentModel = null
            drawable
          }
        )
      )
    }

    public data class ImageData(
      public val titleTinted: Boolean,
      public val titleAligned: Boolean,
      public val customSize: DimenModel?,
      public val model: DrawableModel
    )
  }

  @Suppress("UNCHECKED_CAST")
  /**
   * This is what does the actually work and display of the row,
   * model is passed in to generate the blocks and get the information when displaying the row
   */
  public class Ref(context: Context) : CompositionViewRef<Model<*>>(context) {
    override fun UiModelContext<*>.generate(model: Model<*>) {
      @Suppress("UNCHECKED_CAST") this as UiModelContext<Any>
      val rowBlockStyle = model.style.rowBlockStyle
      val elementsStyle = model.style.elementsStyle
      val blueprint = locals(
        BlueprintUiModel(
          createParams(),
          true,
          true,
          BlueprintStyle()
        ), locals
      )
      blueprint.run {
        locals(
          MarketRowBlock(createBlockParams(), style = rowBlockStyle, elementsStyle = elementsStyle), locals
        ).apply {
          defaultSpacing = rowBlockStyle.horizontalSpacing

          // Both paddings must resolve to a value, or this throws. They are added as spacers at
          // each end of the row, not as view padding.
          val leftPadding = model.style.rowBlockStyle.padding.left(this@Ref.context)!!
          val rightPadding = model.style.rowBlockStyle.padding.right(this@Ref.context)!!

          // Blocks are laid out in the order they are added: left padding, leading accessory,
          // title, side text, trailing accessory, right padding.
          spacing(leftPadding)

          with(model.leadingAccessory) {
            generateIn(this@apply)
          }

          // A null secondary text picks the single-line title layout.
          when (val secondaryText = model.secondaryText) {
            null -> titleOnly(model.title, model.hasNaturalSize)
            else -> titleAndSecondaryText(model.title, secondaryText, model.hasNaturalSize)
          }

          // Side text is added only when present, leaving no gap when absent.
          model.sideText?.let { sideText(it) }

          with(model.trailingAccessory) {
            generateIn(this@apply)
          }

          spacing(rightPadding)

          // The click handler is copied onto the block so the custom step below reads it from
          // there.
          onClick = model.onClick

          blueprint.custom {
            background = createBackground(context, rowBlockStyle)
            this@apply.onClick.let { onClick ->
              when (onClick) {
                null -> setOnClickListener(null)
                else -> onClickDebounced { onClick() }
              }
            }
            // Force an update to the clickable state when the onClick function goes
            // from null to a value and vice versa.
            isClickable = this@apply.onClick != null
            // The caller's lambda runs after the background, click listener and clickable state
            // are set, so any value it assigns wins.
            this@apply.customLambda(this)
          }
        }
          .let { add(it) }
      }
      // The blueprint is added only after all row content has been added to it.
      add(blueprint)
    }
  }
}
