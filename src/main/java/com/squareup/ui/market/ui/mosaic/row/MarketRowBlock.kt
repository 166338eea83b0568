/*
 * Builds one list row as a ConstraintLayout blueprint from an ordered list of child blocks, where
 * one element stretches and the others wrap their content. Children take their Params from
 * createBlockParams(), which records the spacing in effect when each child is created, so
 * spacing() must be called before the child it applies to. Views are created first in buildViews;
 * connectHorizontally then chains the elements START-aligned up to the extended element and
 * END-aligned after it. connectVertically ties only the label element into the vertical flow and
 * centres every other element on it or on the padded parent. The marketCustomRow helpers wrap the
 * row in a BlueprintUiModel that supplies the background, click handling and the custom lambda.
 */
package com.squareup.ui.market.ui.mosaic.row

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.ui.blueprint.Block
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.ChainInfo
import com.squareup.ui.blueprint.HorizontalAlign
import com.squareup.ui.blueprint.IdAndMargin
import com.squareup.ui.blueprint.IdAndMarginCollection
import com.squareup.ui.blueprint.IdsAndMargins
import com.squareup.ui.blueprint.UpdateContext
import com.squareup.ui.blueprint.VerticalAlign
import com.squareup.ui.blueprint.connectAndLog
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowBlockStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowElementsStyle
import com.squareup.ui.market.ui.drawables.BorderDrawableModel
import com.squareup.ui.market.ui.extensions.toColorModel
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.drawables.BorderDrawable

/**
 * A single row in a list with fixed sizes of left and right aligned views
 * and expanding middle view.
 */
public data class MarketRowBlock<P>(
  override val params: P,
  /**
   * List of elements placed in this block horizontally.
   */
  private val elements: MutableList<Block<Params>> = mutableListOf(),
  /**
   * Click listener on row
   */
  public var onClick: (() -> Unit)? = null,
  public val style: MarketRowBlockStyle,
  public val elementsStyle: MarketRowElementsStyle?,

  /** sets row in two column way with main column as this one */
  private var mainColumnSizeProvider: UiModel<MosaicUpdateContext.MosaicItemParams>? = null,
  @PublishedApi internal var customLambda: ConstraintLayout.() -> Unit = { },

  /** default: label column index */
  private var indexOfLabelAndDescription: Int = 1,
  private var indexOfExtended: Int = 1
) : Block<P>(), BlueprintContext<MarketRowBlock.Params> {

  /**
   * Blocks have to add themselves to row because its a complex layout
   *```
   * row {
   *   checkBockButton {
   *     ...
   *   }
   *
   *   primaryColumn {
   *     add(textContent {
   *       ...
   *     })
   *   }
   * }
   *```
   * which is shortcut for
   * ```
   *   add(checkBockButton {
   *     ...
   *   })
   *
   *   add(primaryColumn { ... })
   * ```
   */
  override fun add(model: UiModel<MosaicUpdateContext.MosaicItemParams>) {
    super.add(model)
  }

  // Neither chain method is supported; calling either throws, so a row can only be placed through
  // connectHorizontally and connectVertically.
  override fun chainHorizontally(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Nothing = throw UnsupportedOperationException()

  override fun chainVertically(
    context: UpdateContext,
    chainInfo: ChainInfo,
    previousMargin: Int
  ): Nothing = throw UnsupportedOperationException()

  override fun createParams(): MosaicUpdateContext.MosaicItemParams = super.createParams()

  override val dependableHorizontally: Boolean = false
  override val dependableVertically: Boolean = true
  // currentSpacing is stamped into the next child's Params as spacingBefore. lastSpacing becomes a
  // trailing margin, and it only stays non-zero when spacing() is called after the last add,
  // because add resets it to zero.
  private var currentSpacing: DimenModel = 0.dp
  private var lastSpacing: DimenModel = 0.dp
  // Setting the default also resets currentSpacing, so the first child created after this
  // assignment gets this gap.
  public var defaultSpacing: DimenModel = 0.dp
    set(value) {
      field = value
      currentSpacing = field
    }

  // With spacing(8.dp) and then a new child, that child's Params record 8.dp, and add() then
  // restores the default. If no child follows, lastSpacing keeps 8.dp and connectHorizontally
  // appends it after the row.
  public fun spacing(value: DimenModel) {
    currentSpacing = value
    lastSpacing = currentSpacing
  }

  // After each add, the next child falls back to defaultSpacing and no trailing spacing is kept
  // unless spacing() is called again.
  override fun add(element: Block<Params>) {
    elements += element
    currentSpacing = defaultSpacing
    lastSpacing = 0.dp
  }

  /**
   * Determines that next added element in this row will behave as main column -
   * values from [sizeProviderModelBlock] will set its width
   *
   * ```
   * <------Outer Column----------->
   *
   *  Main Row
   *   <---->                <----->
   *   Side Column    Extending Column
   *                  <--------->
   *
   * ```
   */
  public fun setNextElementAsMainColumn(
    sizeProviderModelBlock: (UiModelContext<*>.() -> Unit)? = null
  ) {
    // When a lambda is given, it builds a separate model with fresh MosaicItemParams. buildViews
    // adds that model next to the extended element, and connectHorizontally lays it out invisibly
    // at the same start.
    sizeProviderModelBlock?.let { providerLambda ->
      mainColumnSizeProvider = OneUiModelContext<MosaicUpdateContext.MosaicItemParams>(locals) {
        MosaicUpdateContext.MosaicItemParams()
      }.apply(providerLambda).model
    }

    // elements.size is the index the next added element will receive, so both the stretching index
    // and the label index point at that element. Without this call both stay 1, the second
    // element.
    indexOfLabelAndDescription = elements.size
    indexOfExtended = elements.size
  }

  /**
   * No sane defaults for custom rows.
   */
  public fun custom(block: ConstraintLayout.() -> Unit) {
    customLambda = block
  }

  // Layouts match only when both indexes, the element count and every pair of elements match. The
  // size check is needed because zip stops at the shorter sequence and would otherwise ignore
  // extra elements.
  override fun isSameLayoutAs(block: Block<*>): Boolean =
    super.isSameLayoutAs(block) &&
      (block as MarketRowBlock<*>).let {
        indexOfExtended == it.indexOfExtended &&
          indexOfLabelAndDescription == it.indexOfLabelAndDescription &&
          elements.size == it.elements.size &&
          (elements.asSequence() zip block.elements.asSequence()).all { (a, b) ->
        a.isSameLayoutAs(b)
      }
      }

  // Each child created in this row gets the spacing in effect at this moment, not the spacing in
  // effect when it is added.
  override fun createBlockParams(): Params = MarketRowBlock.Params(
    extendsVertically = false,
    alignToLabel = true,
    spacingBefore = currentSpacing
  )

  override fun buildViews(
    updateContext: MosaicUpdateContext,
    width: Int,
    height: Int
  ) {
    // Example with three elements and indexOfExtended = 1: the widths are WRAP_CONTENT, 0,
    // WRAP_CONTENT, so the middle one fills the space between its neighbours. An element's height
    // is 0 (stretch) only when it extends vertically and is not the label element.
    elements.forEachIndexed { index, block ->
      val hSize =
        if (index == indexOfExtended) 0 else ConstraintLayout.LayoutParams.WRAP_CONTENT
      val vSize =
        if (index == indexOfLabelAndDescription || !block.params.extendsVertically) {
          ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else {
          0
        }

      block.buildViews(updateContext, hSize, vSize)

      // The size-provider model is created right after the extended element's views, with wrap
      // width and height 0.
      if (index == indexOfExtended) mainColumnSizeProvider?.run {
        updateContext.addModel(
          this,
          ConstraintLayout.LayoutParams.WRAP_CONTENT,
          0
        )
      }
    }
  }

  override fun connectHorizontally(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: HorizontalAlign
  ): IdsAndMargins {
    // Any other alignment fails with IllegalArgumentException before anything is connected.
    require(align == HorizontalAlign.CENTER) {
      "Row should be aligned center (inside extend or similar)."
    }
    var lastChainIds = previousIds
    // Elements before the extended one are chained START-aligned; after it, alignment switches to
    // END, so the trailing elements hug the row's end.
    var alignment = HorizontalAlign.START
    elements.forEachIndexed { index, element ->
      val spacing = element.params.spacingBefore.toOffset(context.constraintLayout.context)

      if (index != indexOfExtended) {
        lastChainIds = element.connectHorizontally(
          context,
          lastChainIds.withExtraMargin(spacing),
          alignment
        )
      } else {
        // The ids are collapsed to a single anchor so that the extended element and the size
        // provider start from the same edge and margin.
        val spacedIds = lastChainIds
          .asIdAndMargin(context)
          .withExtraMargin(spacing)

        // Collects the end edges of the extended element and, if present, the size provider, so
        // the next element is connected after both.
        val extendedIds = IdAndMarginCollection(ConstraintSet.END)
        extendedIds += element.connectHorizontally(
          context,
          spacedIds,
          HorizontalAlign.CENTER
        )

        mainColumnSizeProvider?.run {
          context.constraintSet.connectAndLog(
            params.viewId,
            ConstraintSet.START,
            spacedIds.id,
            spacedIds.side,
            spacedIds.margin
          )

          extendedIds.add(params.viewId, 0)

          // MATCH_CONSTRAINT_WRAP lets the provider wrap its content without exceeding its
          // constraints. INVISIBLE keeps its measured size in the layout but does not draw it.
          context.constraintSet.constrainDefaultWidth(
            params.viewId,
            ConstraintSet.MATCH_CONSTRAINT_WRAP
          )

          context.constraintSet.setVisibility(
            params.viewId,
            ConstraintSet.INVISIBLE
          )
        }
        // From here on, each following element chains from these collected end ids.
        lastChainIds = extendedIds
        alignment = HorizontalAlign.END
      }
    }

    // Adds the trailing spacing, which is non-zero only if spacing() was the last call in the row
    // builder.
    return lastChainIds.withExtraMargin(lastSpacing.toOffset(context.constraintLayout.context))
  }

  override fun connectVertically(
    context: UpdateContext,
    previousIds: IdsAndMargins,
    align: VerticalAlign
  ): IdsAndMargins {
    // The style must define top and bottom padding; a null value throws NullPointerException here.
    val topPadding = style.padding.top!!
    val bottomPadding = style.padding.bottom!!

    // Only the label element is connected to the previous ids, offset by the top padding. The
    // index must be in range, so a row with a single element and the default index of 1 throws
    // IndexOutOfBoundsException.
    val topIds = elements[indexOfLabelAndDescription]
      .connectVertically(
        context,
        previousIds.withExtraMargin(topPadding.toOffset(context.constraintLayout.context)),
        align
      )
    val alignmentIds = elements[indexOfLabelAndDescription].topIds(context)
    // For a MarketRowTopAndBottomBlock, the other elements align to the bottom of its label
    // instead of the ids returned for the whole block.
    val bottomIds =
      (elements[indexOfLabelAndDescription] as? MarketRowTopAndBottomBlock)?.labelBottomIds
        ?: topIds

    val alignmentAnchor = alignmentIds.asIdAndMargin(context)
    val bottomAnchor = bottomIds.asIdAndMargin(context)
    val topAnchor = topIds.asIdAndMargin(context)

    val spacedTop = IdAndMargin(
      ConstraintSet.PARENT_ID,
      ConstraintSet.TOP,
      topPadding.toOffset(context.constraintLayout.context)
    )

    val spacedBottom = IdAndMargin(
      ConstraintSet.PARENT_ID,
      ConstraintSet.BOTTOM,
      bottomPadding.toOffset(context.constraintLayout.context)
    )

    // An element with alignToLabel is centred between the label's top and bottom anchors. Any
    // other element is centred between the parent's top and bottom, inset by the row padding.
    elements.forEachIndexed { index, element ->
      if (index != indexOfLabelAndDescription) {
        if (element.params.alignToLabel) {
          element.connectVertically(
            context,
            alignmentAnchor,
            VerticalAlign.CENTER
          )
            .connectTo(bottomAnchor, context)
        } else {
          element.connectVertically(
            context,
            spacedTop,
            VerticalAlign.CENTER
          )
            .connectTo(spacedBottom, context)
        }
      }
    }
    // Returns the ids from connecting the label element, with the bottom padding added as margin
    // for whatever follows below.
    return topAnchor.withExtraMargin(bottomPadding.toOffset(context.constraintLayout.context))
  }

  // Top and start ids are the union of all elements' ids, so outside constraints reference every
  // element.
  override fun topIds(context: UpdateContext): IdsAndMargins =
    IdAndMarginCollection(ConstraintSet.TOP).apply {
      elements.forEach { element -> plusAssign(element.topIds(context)) }
    }

  override fun startIds(context: UpdateContext): IdsAndMargins =
    IdAndMarginCollection(ConstraintSet.START).apply {
      elements.forEach { element -> plusAssign(element.startIds(context)) }
    }

  // alignToLabel and spacingBefore have no defaults; createBlockParams supplies true and the
  // current spacing.
  public data class Params(
    public var extendsVertically: Boolean = false,
    public var alignToLabel: Boolean,
    internal var spacingBefore: DimenModel
  )
}

/**
 * Wraps the row in a blueprint model that extends both ways. defaultSpacing is assigned before
 * block() runs, so the first element gets the style's horizontal spacing.
 */
inline fun <P : Any> UiModelContext<P>.marketCustomRow(
  style: MarketRowBlockStyle = marketStylesheet().rowBlockStyle,
  elementsStyle: MarketRowElementsStyle = marketStylesheet().rowElementsStyle,
  block: MarketRowBlock<*>.() -> Unit
) {
  val blockUI = locals(
    BlueprintUiModel<P>(
      params = createParams(),
      extendHorizontally = true,
      extendVertically = true,
      style = BlueprintStyle()
    ),
    locals
  )
  val row = locals(
    MarketRowBlock(
      params = blockUI.createBlockParams(),
      style = style,
      elementsStyle = elementsStyle
    ),
    blockUI.locals
  )
  row.defaultSpacing = style.horizontalSpacing
  row.block()
  with(blockUI) {
    // The row's customLambda runs last, after the background and click setup, so it can override
    // them.
    custom {
      background = createBackground(context, style)
      // When onClick is null, the listener is removed and isClickable is set to false.
      row.onClick?.let { onClickLock ->
        onClickDebounced { onClickLock.invoke() }
      } ?: setOnClickListener(null)
      isClickable = row.onClick != null
      with(row.customLambda) {
        invoke(this@custom)
      }
    }

    add(row)
  }

  add(blockUI)
}

/**
 * Same as the variant above, but the row gets no elements style (null).
 */
inline fun <P : Any> UiModelContext<P>.marketCustomRow(
  style: MarketRowBlockStyle = marketStylesheet().rowBlockStyle,
  block: MarketRowBlock<*>.() -> Unit
) {
  val blockUI = locals(
    BlueprintUiModel<P>(
      params = createParams(),
      extendHorizontally = true,
      extendVertically = true,
      style = BlueprintStyle()
    ),
    locals
  )
  val row = locals(
    MarketRowBlock(
      params = blockUI.createBlockParams(),
      style = style,
      elementsStyle = null
    ),
    blockUI.locals
  )
  row.defaultSpacing = style.horizontalSpacing
  row.block()
  with(blockUI) {
    custom {
      background = createBackground(context, style)
      row.onClick?.let { onClickLock ->
        onClickDebounced { onClickLock.invoke() }
      } ?: setOnClickListener(null)
      isClickable = row.onClick != null
      with(row.customLambda) {
        invoke(this@custom)
      }
    }

    add(row)
  }

  add(blockUI)
}

/**
 * Same construction, with both styles passed explicitly and the elements style allowed to be null.
 */
inline fun <P : Any> UiModelContext<P>.marketCustomRowInternal(
  style: MarketRowBlockStyle,
  elementsStyle: MarketRowElementsStyle?,
  block: MarketRowBlock<*>.() -> Unit
) {
  val blockUI = locals(
    BlueprintUiModel<P>(
      params = createParams(),
      extendHorizontally = true,
      extendVertically = true,
      style = BlueprintStyle()
    ),
    locals
  )
  val row = locals(
    MarketRowBlock(
      params = blockUI.createBlockParams(),
      style = style,
      elementsStyle = elementsStyle
    ),
    blockUI.locals
  )
  row.defaultSpacing = style.horizontalSpacing
  row.block()
  with(blockUI) {
    custom {
      background = createBackground(context, style)
      row.onClick?.let { onClickLock ->
        onClickDebounced { onClickLock.invoke() }
      } ?: setOnClickListener(null)
      isClickable = row.onClick != null
      with(row.customLambda) {
        invoke(this@custom)
      }
    }

    add(row)
  }

  add(blockUI)
}

// Row background with a divider along the bottom edge.
fun createBackground(
  context: Context,
  style: MarketRowBlockStyle
): Drawable {
  // The border model draws only the bottom edge, in the divider colour and size, and wraps the
  // style's background model.
  val models = DrawableModels.apply {
    this.context.add(
      BorderDrawableModel().apply {
        this.color = style.dividerColor.toColorModel()
        this.edges = setOf(BorderDrawable.Edge.BOTTOM)
        this.thickness = style.dividerSize
        add(
          style
            .background
            .toDrawableModel()
        )
      }
    )
  }
  // The built model is taken out and currentModel is cleared, so DrawableModels does not keep this
  // row's model for the next call.
  val currentModel = models.currentModel!!
  models.currentModel = null
  return currentModel.toDrawable(context)
}

/**
 * The child's Params come from this row's createBlockParams, so it takes whatever spacing is
 * current. It is added only after its block has run.
 */
internal inline fun <P : Any> MarketRowBlock<P>.topAndBottom(block: MarketRowTopAndBottomBlock<*>.() -> Unit) {
  val topAndBottom = locals(
    MarketRowTopAndBottomBlock(
      createBlockParams(),
      style.verticalMiddleSpacing
    ),
    locals
  )
  topAndBottom.block()
  add(topAndBottom)
}
