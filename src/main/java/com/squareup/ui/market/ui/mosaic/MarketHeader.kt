/*
 * Builds a header as a ConstraintLayout holding an optional title label, a one-line sub text
 * label, a nav icon button, an action button group and a one-line top text label that sits between
 * the nav button and the actions. Model holds the texts, style and child models, and Ref binds
 * them: doBind first creates or updates the child views, then builds a ConstraintSet from
 * whichever children now exist and applies it. After that it wires two layout listeners. One
 * measures the first row to store the collapsed height on the model, which reports each change
 * through onCollapsedHeightUpdated. The other compares the header's laid-out height with that
 * collapsed height to fade the top text in or out. The button group's onMeasured callback can
 * resize or swap the group view after binding, and then it reapplies the same constraint set.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.os.ConfigurationCompat
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.dimen.MarketSize
import com.squareup.ui.market.core.text.MarketTextStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketHeaderLayoutStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketHeaderStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.MarketLabel.TruncatingMode
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroup
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupDistribution
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupOverflowBehavior
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.replaceChild
import com.squareup.ui.mosaic.core.toView
import com.squareup.ui.mosaic.core.updateView

public object MarketHeader {

  /**
   * Defines how the title should be displayed.
   *
   * With [COMPACT] and a nav icon button, the title is only shown next to the nav icon button.
   * With [LARGE], the title is also shown as its own label below the top row.
   */
  public enum class TitleDisplayMode {
    /**
     * With a nav button, doBind creates both the large title label and the top text label, and the
     * top text is faded in only while the header is at its collapsed height.
     */
    LARGE,
    /**
     * Takes effect only when a nav icon button is set: then no large title label is created and
     * the header listener leaves the top text alone. Without a nav button it lays out like LARGE.
     */
    COMPACT
  }

  /**
   * Equality comes from the data class and covers only the constructor properties, including the
   * callback lambda. doBind relies on this when it compares old and new models, so locals and
   * collapsedHeight never make two models unequal.
   */
  public data class Model<P : Any>(
    override val params: P,
    var text: TextModel<CharSequence>?,
    var subText: TextModel<CharSequence>?,
    var titleDisplayMode: TitleDisplayMode,
    var style: MarketHeaderStyle,
    override var onCollapsedHeightUpdated: (Int?) -> Unit = {},
    @PublishedApi internal var navIconButton: MarketIconButton.Model<Unit>? = null,
    @PublishedApi internal var actionButtonGroup: MarketButtonGroup.Model<Unit>? = null,
  ) : StandardUiModel<ConstraintLayout, P>(), MarketCollapsibleHeader, LateLocals {

    // Must be set before navIconButton or actionButtonGroup is called, because both builders read
    // it.
    override lateinit var locals: Locals

    /**
     * The height of the header in its collapsed state, in raw pixels.
     *
     * Every change of the value is reported through [onCollapsedHeightUpdated].
     */
    internal var collapsedHeight: Int? = null
      set(new) {
        // Skipping equal values means repeated layouts at the same height, say 76 twice, notify
        // only once. The callback runs before the field is written, so reading collapsedHeight
        // inside it still gives the old value.
        if (new == field) return
        onCollapsedHeightUpdated.invoke(new)
        field = new
      }

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    public fun navIconButton(block: OneUiModelContext<Unit>.() -> Unit) {
      val oneModelContext = OneUiModelContext<Unit>(locals, {})
      block(oneModelContext)

      // The block must leave exactly a MarketIconButton model in the context. If it produces
      // nothing or another model type, the safe cast yields null and this throws.
      navIconButton = oneModelContext.model as? MarketIconButton.Model<Unit> ?: throw IllegalArgumentException(
        "The code block should contain a ${MarketIconButton.Model::class.java.canonicalName}."
      )
    }

    public fun actionButtonGroup(block: MarketButtonGroup.Model<Unit>.() -> Unit) {
      // Defaults are a reversed distribution, overflow into a button, horizontal extension and the
      // header style's button group style, read at call time. The block can then override any of
      // them before the model is stored.
      val model = locals(
        MarketButtonGroup.Model<Unit>(
          params = Unit,
          distribution = MarketButtonGroupDistribution.Reversed,
          overflowBehavior = MarketButtonGroupOverflowBehavior.Button,
          extendHorizontally = true,
          style = style.buttonGroupStyle
        ),
        locals
      )

      block(model)
      actionButtonGroup = model
    }
  }

  /**
   * Each Ref generates its own view ids once, so every rebuilt ConstraintSet refers to the same
   * children across binds.
   */
  public class Ref(context: Context) : StandardViewRef<Model<*>, ConstraintLayout>(context) {

    private lateinit var layout: MarketHeaderLayoutStyle

    private val textViewId = View.generateViewId()
    private val iconButtonViewId = View.generateViewId()
    private val buttonGroupViewId = View.generateViewId()
    private val subTextViewId = View.generateViewId()
    private val topTextViewId = View.generateViewId()
    /**
     * Single instances are kept so the same listener object can be removed from one view and added
     * to another.
     */
    private val onHeaderLayoutChangeListener = OnHeaderLayoutChangeListener()
    private val onFirstRowLayoutChangeListener = OnFirstRowLayoutChangeListener()

    private var textViewRef: ViewRef<*, *>? = null
    private var navIconButtonViewRef: ViewRef<*, *>? = null
    private var actionButtonGroupViewRef: ViewRef<*, *>? = null
    /**
     * Zero is ConstraintSet's match-constraint width, so the group is sized by its constraints
     * until onMeasured caches a real width.
     */
    private var cachedActionButtonGroupWidth = 0
    private var subTextViewRef: ViewRef<*, *>? = null
    private var topTextViewRef: ViewRef<*, *>? = null
    /**
     * True only in COMPACT mode with a nav button. It is recomputed on every bind and read by
     * buildConstraintSet and the header listener.
     */
    private var isNavBarTitleMode = false

    private val hasIconButton: Boolean
      get() = navIconButtonViewRef != null

    private val hasSubText: Boolean
      get() = subTextViewRef != null

    private val hasButtons: Boolean
      get() = actionButtonGroupViewRef != null

    private val hasText: Boolean
      get() = textViewRef != null

    override val children: Sequence<ViewRef<*, *>>
      get() = sequenceOf(textViewRef, navIconButtonViewRef, actionButtonGroupViewRef).filterNotNull()

    override fun createView(
      context: Context,
      model: Model<*>
    ): ConstraintLayout {
      return ConstraintLayout(context).apply {
        // Lets children draw into the padding area instead of being cut at its edge.
        clipToPadding = false
        // The horizontal padding is textHorizontalSpace on each side, which is why
        // availableWidthForTopTextAndActionButtons subtracts that space twice from the measured
        // width.
        setPadding(
          layout.textHorizontalSpace.toOffset(context),
          layout.topPadding
            .toOffset(context),
          layout.textHorizontalSpace
            .toOffset(context),
          layout.bottomPadding
            .toOffset(context)
        )

        // Registered once per created view. Its model and shown state are refreshed through its
        // fields rather than by adding it again.
        addOnLayoutChangeListener(onHeaderLayoutChangeListener)
      }
    }

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      // The lateinit style is assigned before anything else, since createView, buildConstraintSet,
      // calculateWidth and both listeners read it.
      layout = newModel.style.layout
      super.doBind(oldModel, newModel)

      isNavBarTitleMode = newModel.titleDisplayMode == TitleDisplayMode.COMPACT && newModel.navIconButton != null
      newModel.text?.let {
        val topTextStyle = newModel.style.topTextStyle
        val textColor: MarketStateColors = newModel.style.textColor
        if (!isNavBarTitleMode) {
          textViewRef = updateView(
            context = context,
            subViewRef = textViewRef,
            oldUiModel = null,
            newUiModel = MarketLabel.Model(
              params = Unit,
              text = it,
              truncating = TruncatingMode.NONE,
              style = MarketLabelStyle(newModel.style.textStyle, textColor)
            ),
            subViewId = textViewId
          )
        }
        // The top text label exists whenever there is a nav button, in both modes, so it can
        // appear beside the button once the header collapses.
        if (newModel.navIconButton != null) {
          topTextViewRef = updateView(
            context = context,
            subViewRef = topTextViewRef,
            oldUiModel = null,
            newUiModel = createTopTextModel(
              text = it,
              textStyle = topTextStyle,
              textColor = textColor
            ),
            subViewId = topTextViewId
          )
        }
      }

      newModel.subText?.let {
        // Takes the view's first configured locale for uppercasing and falls back to the JVM
        // default when none is returned. This keeps letter case rules locale-aware.
        val currentLocale = ConfigurationCompat.getLocales(androidView.resources.configuration).get(0)

        var text = it
        if (newModel.style.subTextAllCaps) {
          // The text is evaluated once here and frozen as fixed text in upper case.
          text = FixedText(text.evaluate(context).toString().uppercase(currentLocale ?: java.util.Locale.getDefault()))
        }

        subTextViewRef = updateView(
          context = context,
          subViewRef = subTextViewRef,
          oldUiModel = null,
          newUiModel = MarketLabel.Model(
            params = Unit,
            text = text,
            truncating = TruncatingMode.NONE,
            maxLines = 1,
            style = MarketLabelStyle(
              textStyle = newModel.style.subTextStyle,
              textColor = newModel.style.subTextColor
            )
          ),
          subViewId = subTextViewId
        )
      }

      // Unlike the labels, the nav button and button group receive their previous models, so
      // updateView can compare them.
      navIconButtonViewRef = updateView(
        context = context,
        subViewRef = navIconButtonViewRef,
        oldUiModel = oldModel?.navIconButton,
        newUiModel = newModel.navIconButton,
        subViewId = iconButtonViewId
      )
      actionButtonGroupViewRef =
        updateView(context, actionButtonGroupViewRef, oldModel?.actionButtonGroup, newModel.actionButtonGroup, buttonGroupViewId)
      // Built only after all child refs are updated, because buildConstraintSet decides its
      // constraints from which refs are non-null.
      val initialConstraintSet = buildConstraintSet(style = newModel.style)
      // Captures this bind's group ref, so oldView in the callback is the view that existed when
      // the callback was set, even after the field is replaced.
      val actionButtonGroupViewRef = actionButtonGroupViewRef
      if (actionButtonGroupViewRef != null) {
        val topTextMinWidth = layout.topTextMinWidth.toSize(context)
        // Each measurement computes a target width. If it differs from the measured width, the
        // group view is rebuilt from the Ref's current model and swapped in under the same id.
        // Separately, when the cached width changes, the width is pushed into this bind's
        // constraint set and reapplied.
        newModel.actionButtonGroup?.onMeasured = { size, fullSize ->
          val width = calculateWidth(
            size = size,
            fullSize = fullSize,
            topTextMinWidth = topTextMinWidth
          )
          if (width != size.width.toSize(context)) {
            val oldView = actionButtonGroupViewRef.androidView
            this.actionButtonGroupViewRef = model?.actionButtonGroup?.toView(context)
            this.actionButtonGroupViewRef?.androidView?.let { buttonGroup ->
              buttonGroup.id = buttonGroupViewId
              androidView.replaceChild(oldView, buttonGroup)
            }

            // The first-row listener was attached to the replaced view, so it is moved onto the
            // new group view.
            reportCollapsedHeightWhenNeeded(newModel)
          }
          if (cachedActionButtonGroupWidth != width) {
            cachedActionButtonGroupWidth = width

            // Mark current listener as dirty, so that the math is run next
            // time, even if the model hasn't changed.
            onHeaderLayoutChangeListener.reset()
            initialConstraintSet.setSize(buttonGroupViewId, width)
            initialConstraintSet.applyTo(androidView)
          }
        }
      }
      initialConstraintSet.applyTo(androidView)
      reportCollapsedHeightWhenNeeded(newModel)
      // The model check keeps the header listener fed when the Ref has no current model, even if
      // old and new compare equal.
      if (oldModel != newModel || model == null) {
        onHeaderLayoutChangeListener.model = newModel
        onHeaderLayoutChangeListener.reset()
      }

      val oldText = oldModel?.text
      val text = newModel.text
      // Announces the title only when it changes or there is no current model, so rebinding the
      // same text is silent.
      if (oldText != text || model == null) {
        text?.evaluate(context)?.let(::announceForAccessibility)
      }
    }

    /**
     * Calculate the final width of the action button [MarketButtonGroup].
     */
    private fun calculateWidth(
      size: MarketSize,
      fullSize: MarketSize?,
      topTextMinWidth: Int
    ): Int {
      // Worked example with available width 300 and minimum top text 100, so the cap is 200. With
      // expanded 250, 300 − 250 = 50 < 100: a measured 150 stays 150 and a measured 220 is capped
      // to 200. With expanded 180, 120 ≥ 100 and 200 > 180, so the group gets its full 180. With
      // expanded exactly 200, neither branch changes the measured width.
      var width = size.width.toSize(context)
      val expandedWidth = fullSize?.width?.toSize(context) ?: 0
      val totalWidth = availableWidthForTopTextAndActionButtons
      val topTextMaxWidth = totalWidth - topTextMinWidth
      if (totalWidth - expandedWidth < topTextMinWidth) {
        if (topTextMaxWidth <= width) {
          width = topTextMaxWidth
        }
      } else if (topTextMaxWidth > expandedWidth) {
        width = expandedWidth
      }
      return width
    }

    private val availableWidthForTopTextAndActionButtons: Int
      get() {
        // The nav button's measured width plus the gap before the top text, or zero without a nav
        // button.
        val navWidth = navIconButtonViewRef
          ?.androidView
          ?.let { navButton ->
            navButton.measuredWidth + layout.topTextHorizontalSpace.toOffset(context)
          }
          ?: 0
        // Worked example with header width 400, textHorizontalSpace 16, a 48 px nav button and
        // topTextHorizontalSpace 8. That gives 400 − 32 = 368, then 368 − 16 − 56 = 296.
        val totalWidth = androidView.measuredWidth - layout.textHorizontalSpace.toOffset(context) * 2
        return totalWidth - layout.textHorizontalSpace.toOffset(context) - navWidth
      }

    /**
     * Listens to layout changes of the first row of the header to measure and report the header
     * height in its collapsed state. The first row is the action button group when the header has
     * a nav icon button, action buttons and text, or the nav icon button when it has no action
     * buttons. In every other case the collapsed height is reset to `null`.
     */
    private fun reportCollapsedHeightWhenNeeded(newModel: Model<*>) {
      // The listener is removed from both candidate views first, so it ends up attached to at most
      // the one chosen below.
      navIconButtonViewRef?.androidView?.removeOnLayoutChangeListener(
        onFirstRowLayoutChangeListener
      )
      actionButtonGroupViewRef?.androidView?.removeOnLayoutChangeListener(
        onFirstRowLayoutChangeListener
      )
      // The first row needs measuring only when text sits under it. With actions, the group is
      // measured, and without actions, the nav button is measured.
      val firstRowView = when {
        hasIconButton && !hasButtons && hasText -> navIconButtonViewRef
        hasIconButton && hasButtons && hasText -> actionButtonGroupViewRef
        else -> null
      }
      if (firstRowView != null) {
        firstRowView.androidView
          .let { view ->
            onFirstRowLayoutChangeListener.model = newModel
            view.addOnLayoutChangeListener(onFirstRowLayoutChangeListener)
          }
      } else {
        // Setting null notifies onCollapsedHeightUpdated with null if a height was reported
        // before.
        newModel.collapsedHeight = null
      }
    }

    private fun buildConstraintSet(style: MarketHeaderStyle): ConstraintSet {
      // A fresh set is built on every bind, so constraints from earlier binds are not carried
      // over.
      val initialConstraintSet = ConstraintSet()

      // top label constraints
      initialConstraintSet
        .setSize(
          viewId = textViewId,
          width = 0,
          height = ConstraintSet.WRAP_CONTENT
        )
      initialConstraintSet.connect(textViewId, LEFT, PARENT_ID, LEFT)

      // if there is an icon button or sub text, the text is laid out below it. It doesn't overlap.
      if (!hasIconButton && !hasSubText) {
        initialConstraintSet.connect(
          textViewId,
          TOP,
          PARENT_ID,
          TOP,
          layout.textParentTopMargin
            .toOffset(context)
        )
      } else if (hasIconButton && !hasSubText) {
        initialConstraintSet.connect(
          textViewId,
          TOP,
          iconButtonViewId,
          BOTTOM,
          layout.textNavButtonVerticalSpace
            .toOffset(context)
        )
      } else {
        initialConstraintSet.connect(
          textViewId,
          TOP,
          subTextViewId,
          BOTTOM,
          layout.textSubTextVerticalSpace
            .toOffset(context)
        )
      }

      // Without a nav button, the actions share a row with the title, so the title stops at the
      // group's left edge. With a nav button, the actions sit in the top row and the title spans
      // the full width.
      if (hasButtons && !hasIconButton) {
        initialConstraintSet
          .setSize(
            viewId = textViewId,
            width = 0
          )
        initialConstraintSet.connect(
          textViewId,
          RIGHT,
          buttonGroupViewId,
          LEFT,
          layout.textHorizontalSpace
            .toOffset(context)
        )
      } else {
        initialConstraintSet.connect(textViewId, RIGHT, PARENT_ID, RIGHT)
      }

      subTextViewRef?.let {
        initialConstraintSet
          .setSize(
            viewId = subTextViewId,
            width = 0,
            height = ConstraintSet.WRAP_CONTENT
          )
        // The sub text takes the title's horizontal bounds, so both labels line up.
        initialConstraintSet.connect(subTextViewId, LEFT, textViewId, LEFT)
        initialConstraintSet.connect(subTextViewId, RIGHT, textViewId, RIGHT)
        if (!hasIconButton) {
          initialConstraintSet.connect(subTextViewId, TOP, PARENT_ID, TOP)
        } else {
          initialConstraintSet.connect(
            subTextViewId,
            TOP,
            iconButtonViewId,
            BOTTOM,
            layout.subTextNavButtonVerticalSpace
              .toOffset(context)
          )
        }
      }

      // Top bar elements, nav button and action buttons
      navIconButtonViewRef?.let {
        initialConstraintSet.setSize(iconButtonViewId)
        initialConstraintSet.connect(iconButtonViewId, TOP, PARENT_ID, TOP)
        initialConstraintSet.connect(iconButtonViewId, LEFT, PARENT_ID, LEFT)
      }
      actionButtonGroupViewRef?.let {
        // Uses the last width reported through onMeasured, or match-constraint before any report.
        initialConstraintSet.setSize(buttonGroupViewId, cachedActionButtonGroupWidth)
        initialConstraintSet.connect(buttonGroupViewId, TOP, PARENT_ID, TOP)
        initialConstraintSet.connect(buttonGroupViewId, RIGHT, PARENT_ID, RIGHT)

        // Assigning topTextViewRef here is a side effect of building the set, and the
        // topTextViewRef block below then constrains the new label.
        if (!hasText && hasIconButton && !isNavBarTitleMode) {
          // The nav bar always needs some sort of text to show the top text label, so if the model
          // did not contain a text model, generate a blank one.
          val blankText = TextModel.empty
          topTextViewRef = updateView(
            context = context,
            subViewRef = topTextViewRef,
            oldUiModel = null,
            newUiModel = createTopTextModel(
              text = blankText,
              textStyle = style.topTextStyle,
              textColor = style.textColor
            ),
            subViewId = topTextViewId
          )
        } else if (hasText && !hasIconButton) {
          // Together with the title's right edge linked to the group, this ties the two views to
          // each other side by side.
          initialConstraintSet.connect(
            buttonGroupViewId,
            LEFT,
            textViewId,
            RIGHT,
            layout.textHorizontalSpace
              .toOffset(context)
          )
        }
      }
      // The top text fills the space between the nav button and the actions and is centered
      // vertically on the nav button by linking to both its top and bottom.
      topTextViewRef?.let {
        val topTextHorizontalSpace = layout.topTextHorizontalSpace.toOffset(context)
        initialConstraintSet.setSize(viewId = topTextViewId, width = 0)
        initialConstraintSet.connect(
          topTextViewId,
          LEFT,
          iconButtonViewId,
          RIGHT,
          topTextHorizontalSpace
        )
        initialConstraintSet.connect(
          topTextViewId,
          RIGHT,
          buttonGroupViewId,
          LEFT,
          topTextHorizontalSpace
        )
        initialConstraintSet.connect(topTextViewId, TOP, iconButtonViewId, TOP)
        initialConstraintSet.connect(topTextViewId, BOTTOM, iconButtonViewId, BOTTOM)
      }

      return initialConstraintSet
    }

    /**
     * Both dimensions default to wrap content, so a call with only an id sizes the view to its
     * content.
     */
    private fun ConstraintSet.setSize(
      viewId: Int,
      width: Int = ConstraintSet.WRAP_CONTENT,
      height: Int = ConstraintSet.WRAP_CONTENT
    ) {
      constrainWidth(
        viewId,
        width
      )
      constrainHeight(
        viewId,
        height
      )
    }

    /**
     * One line with end truncation, so long titles fit between the nav button and the actions.
     */
    private fun createTopTextModel(
      text: TextModel<CharSequence>,
      textStyle: MarketTextStyle,
      textColor: MarketStateColors
    ) = MarketLabel.Model(
      params = Unit,
      text = text,
      truncating = TruncatingMode.END,
      maxLines = 1,
      style = MarketLabelStyle(
        textStyle = textStyle,
        textColor = textColor
      )
    )

    /**
     * Watches for layout changes in the top row of the header and reports the header's height
     * in the collapsed state in the [Model.collapsedHeight] hook.
     */
    inner class OnFirstRowLayoutChangeListener : View.OnLayoutChangeListener {
      var model: Model<*>? = null

      @Suppress("DEPRECATION")
      override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // Worked example: top padding 16 plus a 48 px first row plus bottom padding 12 gives a
        // collapsed height of 76.
        val sumHeight = androidView.paddingTop +
            v!!.measuredHeight +
            layout.bottomPadding.toOffset(context)
        model?.collapsedHeight = sumHeight
      }
    }

    /**
     * Fades the top text in when the header's laid-out height equals the collapsed height and out
     * when it grows taller. It tracks the shown state so that each change animates only once.
     */
    inner class OnHeaderLayoutChangeListener : View.OnLayoutChangeListener {
      var model: Model<*>? = null
      /**
       * Null means unknown, and the next layout then sets visibility without animation. reset()
       * returns the state to null.
       */
      private var isTopTextShowing: Boolean? = null

      /**
       * Read fresh on every access, so it follows the current top text label.
       * HideTopTextAlphaListener also uses it to hide the label at the end of the fade.
       */
      val view: View?
        get() = topTextViewRef?.androidView

      fun reset() {
        isTopTextShowing = null
      }

      @Suppress("DEPRECATION")
      override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // In these cases the top text is not driven by height, and its visibility is left as it
        // is.
        if (!hasIconButton || !hasText || isNavBarTitleMode) return
        val model = model ?: return
        // Nothing happens until the first-row listener has reported a collapsed height.
        val collapsedHeight = model.collapsedHeight ?: return
        val height = bottom - top

        // If the state is unknown, set it without animating: the top text is shown only when the
        // header is at its collapsed height.
        if (isTopTextShowing == null) {
          isTopTextShowing = height == collapsedHeight
          isTopTextShowing?.let { isTopTextShowing ->
            view?.visibility = if (isTopTextShowing) View.VISIBLE else View.INVISIBLE
          }
          return
        }
        // With a collapsed height of 76, a height of 200 fades the text out if it is showing, and
        // a return to 76 fades it back in. Heights below 76, or an unchanged state, do nothing.
        val showText = height == collapsedHeight && !isTopTextShowing!!
        val hideText = height > collapsedHeight && isTopTextShowing!!
        when {
          showText -> show(model.style.topTextFadeDuration)
          hideText -> hide(model.style.topTextFadeDuration)
          else -> return
        }
      }

      private fun hide(fadeDuration: Long) {
        isTopTextShowing = false
        view?.let { view ->
          view.alpha = 1f
          view.animate()
            .alpha(0f)
            .setDuration(fadeDuration)
            .setListener(HideTopTextAlphaListener(view, 0f, this@OnHeaderLayoutChangeListener))
        }
      }

      private fun show(fadeDuration: Long) {
        isTopTextShowing = true
        view?.alpha = 0f
        // The view must be visible before fading in, since an invisible view draws nothing. Alpha
        // starts at zero so it fades in from transparent.
        view?.visibility = View.VISIBLE
        view?.let {
          it.alpha = 0f
          it.animate()
            .alpha(1f)
            .setDuration(fadeDuration)
            .setListener(ShowTopTextAlphaListener(it, 1f))
        }
      }
    }
  }
}
