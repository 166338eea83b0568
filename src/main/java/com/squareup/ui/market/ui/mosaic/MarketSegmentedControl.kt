/*
 * Builds a segmented control for the mosaic UI model tree. The caller's block adds options to a
 * Model, which allows at most one selected option and fails check when none is selected. The Ref
 * renders a ConstraintLayout holding one highlight view plus one text view per option, each option
 * placed between evenly spaced vertical guidelines. Each bind reuses, creates or removes option
 * views to match the model. It then either rebuilds all constraints when the option count changed
 * or, when only the selection moved, animates the highlight to the selected option's bounds. The
 * style is applied only at view creation, so a style change needs a new view.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.internal.utils.dimens.updatePadding
import com.squareup.ui.market.core.theming.theme.market.styles.MarketSegmentedControlStyle
import com.squareup.ui.market.ui.drawables.RectangleDrawableModel
import com.squareup.ui.market.ui.extensions.toColorModel
import com.squareup.ui.market.ui.extensions.toSquareTextAppearanceModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.TextAppearanceModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.drawables.DrawableWrapper
import com.squareup.ui.utils.fonts.setTextAppearance
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Adds a [MarketSegmentedControl] model to this context.
 */
public fun <P : Any> UiModelContext<P>.marketSegmentedControl(
  isEnabled: Boolean = true,
  style: MarketSegmentedControlStyle = marketStylesheet().segmentedControlStyle,
  block: MarketSegmentedControl.Model<P>.() -> Unit
) {
  val model = MarketSegmentedControl.Model(
    params = createParams(),
    isEnabled = isEnabled,
    style = style
  )
  model.block()
  add(model)
}

/**
 * Segmented Control following the Market Design Library.
 *
 * Exactly one option is selected; the [MarketSegmentedControl] highlights that option
 * with a background that moves between options when the selection changes.
 */
public object MarketSegmentedControl {

  /**
   * Wraps the drawable so that its outline is drawn fully transparent.
   */
  private fun Drawable.withNoOutline() = object : DrawableWrapper(this) {
    // Drawing the outline with zero alpha lets an option share the highlight's elevation without
    // casting its own shadow.
    override fun getOutline(outline: Outline) {
      outline.setRect(bounds)
      outline.alpha = 0f
    }
  }

  /** Model for MarketSegmentedControl */
  public data class Model<P : Any> internal constructor(
    override val params: P,
    var isEnabled: Boolean,
    var style: MarketSegmentedControlStyle,
    internal val options: MutableList<Option> = mutableListOf(),
    internal var selectedIndex: Int = -1
  ) : StandardUiModel<ConstraintLayout, P>() {
    /** This class is a unique option of MarketSegmentedControl. */
    public data class Option(
      val text: TextModel<String>,
      val onClick: () -> Unit,
    )

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    /** Adds an option of MarketSegmentedControl. */
    public fun option(
      text: TextModel<String>,
      isSelected: Boolean = false,
      onClick: () -> Unit
    ) {
      /**
       * Only one option may be selected: a second selected option fails the require with an
       * IllegalArgumentException. The selected one records its index, so calling option three
       * times with only the second selected gives selectedIndex 1.
       */
      if (isSelected) {
        require(!hasSelection) {
          "Segmented Control cannot contain two selected options " +
            "($selectedIndex + ${options.size})"
        }
        selectedIndex = options.size
      }

      options += Option(text = text, onClick = onClick)
    }

    override fun check(): String? {
      // An empty or all-unselected option list is reported as a problem before the standard checks
      // run.
      return if (!hasSelection) {
        "No option selected"
      } else {
        super.check()
      }
    }

    private val hasSelection get() = selectedIndex >= 0
  }

  public class Ref(context: Context) : StandardViewRef<Model<*>, ConstraintLayout>(context) {
    /**
     * Kept in the same order and count as the bound model's options by updateOptionViews.
     */
    private val optionViews = ArrayList<TextView>()
    private lateinit var backgroundView: View
    /**
     * Mirror of the last bound selectedIndex, starting at -1, used to tell whether the selection
     * moved between binds.
     */
    private var selectedIndex = -1
    private lateinit var bucketPadding: FourDimenModel
    /**
     * Built once in createView from the style, so every option view of this Ref uses the same
     * padding, text appearance and background.
     */
    private lateinit var optionCreationLambda: (selected: Boolean, option: Model.Option) -> TextView
    private var animationDuration = 500

    override fun canUpdateTo(
      currentModel: Model<*>,
      newModel: Model<*>
    ): Boolean {
      return super.canUpdateTo(currentModel, newModel) &&
        currentModel.style == newModel.style
    }

    override fun createView(
      context: Context,
      model: Model<*>
    ): ConstraintLayout {
      // These style-derived values are captured before any bind, since doBind and fixLayout read
      // them later without the model's style.
      optionCreationLambda = generateOptionCreationLambda(model.style)
      animationDuration = model.style.selectedBackgroundAnimationDuration
      bucketPadding = model.style.padding
      return ConstraintLayout(context).apply {
        background = containerBackgroundFor(model.style).toDrawable(context)
        setPadding(0, 0, 0, 0)

        // The highlight is added before any option view. With equal elevation, options added later
        // draw on top of it.
        backgroundView = View(context).apply {
          id = View.generateViewId()
          background = selectedOptionBackgroundFor(model.style).toDrawable(context)
          elevation = model.style.selectedBackgroundElevation.toFloat(context)
        }
        addView(backgroundView)
      }
    }

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)

      androidView.isEnabled = newModel.isEnabled

      // Compared against the Ref's own copy rather than oldModel, so the first bind, with the copy
      // at -1, counts as a change.
      val selectionChanged =
        selectedIndex != newModel.selectedIndex

      // Stored before the options are updated, because updateOption uses it to make the selected
      // option unclickable.
      selectedIndex = newModel.selectedIndex

      // Options are synced first so fixLayout works on the final set of views.
      val requireRerenderViews = updateOptionViews(oldModel, newModel)
      fixLayout(
        needRelayout = requireRerenderViews,
        selectedItemChanged = selectionChanged
      )
    }

    private fun updateOptionViews(
      oldModel: Model<*>?,
      newModel: Model<*>
    ): Boolean {
      // A change in option count is what forces the full relayout. For example, 3 views and 5
      // options updates indexes 0 to 2, creates 3 and 4, and returns true; 3 views and 2 options
      // updates 0 and 1 and removes the last view.
      val requireRerenderViews = optionViews.size != newModel.options.size

      var optionIndex = 0

      // Update all common options.
      if (oldModel != null) {
        while (optionIndex < min(optionViews.size, newModel.options.size)) {
          updateOption(
            isSelected = selectedIndex == optionIndex,
            view = optionViews[optionIndex],
            oldOption = oldModel.options[optionIndex],
            newOption = newModel.options[optionIndex]
          )
          optionIndex++
        }
      }

      // Add any new views.
      while (optionIndex < newModel.options.size) {
        val isSelected = optionIndex == selectedIndex
        val option = newModel.options[optionIndex]
        val view = optionCreationLambda(isSelected, option)
        androidView.addView(view)
        optionViews.add(view)
        optionIndex++
      }

      // Remove any extra views.
      while (optionViews.size > newModel.options.size) {
        // Views are removed from the end, so surviving views keep their index.
        androidView.removeView(optionViews.removeLast())
      }

      return requireRerenderViews
    }

    private fun generateOptionCreationLambda(
      style: MarketSegmentedControlStyle
    ): (selected: Boolean, option: Model.Option) -> TextView {
      val backgroundBuilder = optionBackgroundFor(style)
      // The text appearance is resolved once and shared by every option view the lambda creates.
      val textAppearance = optionTextAppearanceModelFor(style).toAppearance(context)
      val itemPadding = style.itemPadding

      return { isSelected: Boolean, option: Model.Option ->
        AppCompatTextView(context).apply {
          id = View.generateViewId()
          setTextAppearance(textAppearance)
          gravity = Gravity.CENTER

          setPadding(itemPadding)

          // Pads the text so that its height matches the line height of the appearance.
          if (textAppearance.lineHeight.roundToInt() > 0) {
            val desiredTextHeight = textAppearance.lineHeight.roundToInt()
            val rawTextHeight = paint.fontMetricsInt.let { it.bottom - it.top }
            val verticalCenteringPadding = (desiredTextHeight - rawTextHeight) / 2

            updatePadding(
              top = paddingTop +
                (desiredTextHeight - verticalCenteringPadding - rawTextHeight),
              bottom = verticalCenteringPadding +
                paddingBottom
            )
          }

          // Each option gets its own drawable from the shared model and copies the highlight's
          // elevation.
          background = backgroundBuilder.toDrawable(context).withNoOutline()
          elevation = backgroundView.elevation

          // Passing a null old option makes updateOption set the text and click listener
          // unconditionally.
          updateOption(
            isSelected = isSelected,
            view = this,
            oldOption = null,
            newOption = option
          )
        }
      }
    }

    private fun updateOption(
      isSelected: Boolean,
      view: TextView,
      oldOption: Model.Option?,
      newOption: Model.Option
    ) {
      // Text is re-evaluated only when the text model differs or model is null, so unchanged
      // labels are not recomputed on each bind.
      if (oldOption?.text != newOption.text || model == null) {
        view.text = newOption.text.evaluate(context)
      }

      // The listener calls the option's own onClick and is reattached only when that lambda
      // changes or model is null.
      val onClick = newOption.onClick
      if (oldOption?.onClick != onClick || model == null) {
        view.onClickDebounced { onClick() }
      }

      // Enabled comes from the container, which doBind sets before updating options. The selected
      // option is also made unclickable, so it does not react to taps.
      view.isEnabled = androidView.isEnabled
      view.isClickable = androidView.isEnabled && !isSelected
    }

    /**
     * Sets the current layout of the segmented control according to option position
     * and the size of the selected option.
     *
     * @param needRelayout true if view must relayout all parts.
     *                     (In case amount of options has been changed).
     *                     For the case needRelayout = false, only selected element needs move.
     */
    private fun fixLayout(
      needRelayout: Boolean,
      selectedItemChanged: Boolean
    ) {
      // A count change rebuilds every guideline and constraint without animation, because the
      // guideline ids and option spans all change.
      if (needRelayout) {
        val constraintSet = ConstraintSet()
        recreateConstraints(constraintSet)
        setBackgroundConstraints(constraintSet)
        constraintSet.applyTo(androidView)
      } else if (selectedItemChanged) {
        // Only the highlight is a transition target, so it slides from the old option to the new
        // one over animationDuration milliseconds while the options stay put.
        val changeBounds =
          ChangeBounds().apply {
            duration = animationDuration.toLong()
            addTarget(backgroundView)
          }
        TransitionManager.beginDelayedTransition(androidView, changeBounds)

        val constraintSet = ConstraintSet()
        // Cloning the current layout keeps all option constraints and only rewires the highlight's
        // start and end.
        constraintSet.clone(androidView)
        setBackgroundConstraints(constraintSet)
        constraintSet.applyTo(androidView)
      }
    }

    private fun recreateConstraints(constraintSet: ConstraintSet) {
      // One vertical guideline per option boundary, spread evenly across the width.
      val guidelineIds = IntArray(optionViews.size + 1)
      guidelineIds.indices.forEach { guidelineIndex ->
        val id = View.generateViewId()
        guidelineIds[guidelineIndex] = id
        constraintSet.create(id, ConstraintSet.VERTICAL_GUIDELINE)
        constraintSet.setGuidelinePercent(id, guidelineIndex.toFloat() / optionViews.size)
      }

      // All four padding sides must be set in the style's padding. They become margins between
      // each option and its guidelines or the parent.
      val paddingLeft = bucketPadding.left(context)!!.toSize(context)
      val paddingTop = bucketPadding.top!!.toSize(context)
      val paddingRight = bucketPadding.right(context)!!.toSize(context)
      val paddingBottom = bucketPadding.bottom!!.toSize(context)

      optionViews
        .fold(0) { guidelineIndex, view ->
          constraintSet.run {
            view.id.also {
              constrainWidth(it, ConstraintSet.MATCH_CONSTRAINT)
              constrainHeight(it, ConstraintSet.WRAP_CONTENT)

              connect(it, ConstraintSet.LEFT, guidelineIds[guidelineIndex], ConstraintSet.LEFT, paddingLeft)
              connect(it, ConstraintSet.RIGHT, guidelineIds[guidelineIndex + 1], ConstraintSet.RIGHT, paddingRight)
              connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, paddingTop)
              connect(it, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, paddingBottom)
            }
          }
          guidelineIndex + 1
        }

      constraintSet.run {
        // The highlight gets the same top and bottom margins as the options; its horizontal edges
        // come from setBackgroundConstraints.
        connect(backgroundView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, paddingTop)
        connect(backgroundView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, paddingBottom)
      }
    }

    private fun setBackgroundConstraints(constraintSet: ConstraintSet) {
      // Needs selectedIndex to be a valid index into optionViews. The highlight's start and end
      // are pinned to that option so it matches its width.
      val selectedChildId = optionViews[selectedIndex].id
      constraintSet.connect(backgroundView.id, ConstraintSet.START, selectedChildId, ConstraintSet.START)
      constraintSet.connect(backgroundView.id, ConstraintSet.END, selectedChildId, ConstraintSet.END)
    }

    override val children: Sequence<ViewRef<*, *>> get() = emptySequence()

    /**
     * Builds the rounded rectangle drawn behind the whole control.
     */
    private fun containerBackgroundFor(style: MarketSegmentedControlStyle): DrawableModel {
      val models = DrawableModels
      val modelContext: DrawableModelContext = models.context
      modelContext.add(
        RectangleDrawableModel().apply {
          color = style.backgroundColor.toColorModel()
          cornerRadius = style.backgroundRadius
        }
      )
      // Take the built model back out of the shared context.
      val currentModel = models.currentModel!!
      models.currentModel = null
      return currentModel
    }

    /**
     * Builds the rounded rectangle drawn behind each option.
     */
    private fun optionBackgroundFor(style: MarketSegmentedControlStyle): DrawableModel {
      val models = DrawableModels
      val modelContext: DrawableModelContext = models.context
      modelContext.add(
        RectangleDrawableModel().apply {
          color = style.optionBackgroundColor.toColorModel()
          cornerRadius = style.optionRadius
        }
      )
      // Same take-and-clear pattern as containerBackgroundFor; this one model is turned into a
      // fresh drawable for each option view.
      val currentModel = models.currentModel!!
      models.currentModel = null
      return currentModel
    }

    private fun optionTextAppearanceModelFor(style: MarketSegmentedControlStyle): TextAppearanceModel =
      style.textStyle.toSquareTextAppearanceModel(style.textColors)

    /**
     * Builds the rounded rectangle that highlights the selected option.
     */
    private fun selectedOptionBackgroundFor(style: MarketSegmentedControlStyle): DrawableModel {
      val models = DrawableModels
      val modelContext: DrawableModelContext = models.context
      modelContext.add(
        RectangleDrawableModel().apply {
          color = style.selectedBackgroundColor.toColorModel()
          cornerRadius = style.optionRadius
        }
      )
      // Uses the option corner radius so the highlight lines up with the option backgrounds it
      // sits behind.
      val currentModel = models.currentModel!!
      models.currentModel = null
      return currentModel
    }
  }
}
