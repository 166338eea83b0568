/*
 * NohoRow is a ConstraintLayout row that inflates a fixed label and adds optional child views
 * (value, sub-value, description, icons, accessory, action, extras) only when they have something
 * to show. Each optional part is handled by a shared FeatureProperty singleton. Its per-row state
 * lives in a FeatureInstance stored as a tag on the row, keyed by the part's view id, so the
 * singletons hold no row state of their own. Setting a property normalizes the value, then
 * creates, updates or removes the child view and calls invalidateConstraints. The next onMeasure
 * rebuilds one ConstraintSet: right-side items chain from the end edge, then the value barrier,
 * then the label and description, and left-side icons chain from the start edge.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import com.squareup.marketfont.configureOptimalPaintFlags
import com.squareup.sdk.reader.api.R
import com.squareup.ui.mosaic.drawables.DrawableWrapper
import com.squareup.ui.model.resources.DrawableProvider
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.util.getEnum
import com.squareup.util.nullIfBlank
import com.squareup.util.styleAsTheme
import java.io.Serializable
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

/**
 * A Noho row element: a label with an optional value, sub-value, description,
 * icon, accessory and action.
 *
 * For example:
 * ```
 *  <com.squareup.noho.NohoRow
 *     android:id="@+id/row"
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *    sq:sqLabel="Row label" />
 * ```
 *
 * ### Values
 *
 * Values are placed using a [NohoLabel]
 */
open class NohoRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.sqRowStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Kept as a property so that FeatureProperty.createInstance can resolve each feature's style
   * attribute against the same default style attribute the row was built with.
   */
  val defStyleAttr = defStyleAttr

  /**
   * This property can only be written; reading it throws. Setting it loads a SquareTextAppearance
   * from the given style resource and applies it directly to the label.
   */
  var labelAppearanceId: Int
    get() {
      throw IllegalStateException("Cannot get a labelAppearanceId")
    }
    set(value) {
      val textAppearance = SquareTextAppearance.loadFromStyle(labelView.context, value)
      labelView.apply(textAppearance)
    }

  /**
   * Reading returns 0 while no value instance exists. Setting creates the instance, even with no
   * view yet, so the style is remembered and used when a value is first shown.
   */
  var valueAppearanceId
    get() = ValueFeature.getStyleId(this)
    set(value) = ValueFeature.setStyleId(this, value)

  var descriptionAppearanceId
    get() = DescriptionFeature.getStyleId(this)
    set(value) = DescriptionFeature.setStyleId(this, value)

  var subValueAppearanceId
    get() = SubValueFeature.getStyleId(this)
    set(value) = SubValueFeature.setStyleId(this, value)

  /**
   * Reading reports only IconFeature's style. Setting pushes the same style into all three icon
   * features, which creates an instance for each. Whichever kind of icon is shown next is
   * therefore built with that style, and an icon view already present is restyled at once.
   */
  var iconStyleId
    get() = IconFeature.getStyleId(this)
    set(value) {
      IconFeature.setStyleId(this, value)
      SimpleIconFeature.setStyleId(this, value)
      TextIconFeature.setStyleId(this, value)
    }

  /** Item label text  */
  var label: CharSequence?
    get() = labelView.text.nullIfBlank()
    set(value) {
      labelView.text = value?.trim()
    }

  /** Label based on a text ID  */
  var labelId: Int
    get() {
      throw IllegalStateException("Cannot get a label id")
    }
    set(value) {
      label = context.getString(value)
    }

  /** Item value  */
  var value: CharSequence? by ValueFeature

  /** Value based on a text ID  */
  var valueId: Int
    get() {
      throw IllegalStateException("Cannot get a value id")
    }
    set(value) {
      this@NohoRow.value = context.getString(value)
    }

  /** Item sub-value text  */
  var subValue: CharSequence? by SubValueFeature

  /** Desription/help text (typically appears below the label)  */
  var description: CharSequence? by DescriptionFeature

  /** Description based on a text ID  */
  var descriptionId: Int
    get() {
      throw IllegalStateException("Cannot get a description id")
    }
    set(value) {
      this@NohoRow.description = context.getString(value)
    }

  /** Item accessory [type][AccessoryType]  */
  var accessory: AccessoryType by AccessoryFeature

  /**
   * At most one of the three icon features holds a value, because the setter clears the other two.
   * The getter's order therefore only decides which non-null value is found. TextIcon goes to
   * TextIconFeature and SimpleIcon to SimpleIconFeature. Every other Icon subtype, and null, goes
   * to IconFeature, so assigning null removes all three icon views.
   */
  var icon: Icon?
    get() = IconFeature.getValue(this, ::icon)
        ?: SimpleIconFeature.getValue(this, ::icon)
        ?: TextIconFeature.getValue(this, ::icon)
    set(value) {
      when (value) {
        is Icon.TextIcon -> {
          IconFeature.setValue(this, ::icon, null)
          SimpleIconFeature.setValue(this, ::icon, null)
          TextIconFeature.setValue(this, ::icon, value)
        }
        is Icon.SimpleIcon -> {
          TextIconFeature.setValue(this, ::icon, null)
          SimpleIconFeature.setValue(this, ::icon, value)
          IconFeature.setValue(this, ::icon, null)
        }
        else -> {
          TextIconFeature.setValue(this, ::icon, null)
          SimpleIconFeature.setValue(this, ::icon, null)
          IconFeature.setValue(this, ::icon, value)
        }
      }
    }

  /**
   * The setter mirrors icon. ActionIcon and ActionLink each go to their own feature, and the other
   * feature is cleared. Assigning null removes both action views.
   */
  var action: Action?
    get() = ActionIconFeature.getValue(this, ::action)
        ?: ActionLinkFeature.getValue(this, ::action)
    set(value) {
      when (value) {
        is Action.ActionIcon -> {
          ActionIconFeature.setValue(this, ::action, value)
          ActionLinkFeature.setValue(this, ::action, null)
        }
        is Action.ActionLink -> {
          ActionIconFeature.setValue(this, ::action, null)
          ActionLinkFeature.setValue(this, ::action, value)
        }
        else -> {
          ActionIconFeature.setValue(this, ::action, null)
          ActionLinkFeature.setValue(this, ::action, null)
        }
      }
    }

  /**
   * If `true`, the right-side items and the value are vertically aligned to the label.
   */
  var alignToLabel by Delegates.observable(false) { _, _, _ ->
    invalidateConstraints()
  }

  /**
   * Expert use only!
   *
   * This is how much padding we'll apply to the top of the row.
   */
  var internalPaddingTop: Int = 0
    set(value) {
      field = value
      // Top and bottom padding are applied as constraint margins, not as view padding, so a change
      // only shows after the constraints are rebuilt on the next measure.
      invalidateConstraints()
    }

  /** How much padding we'll apply to the bottom of the row. */
  var internalPaddingBottom: Int = 0
    set(value) {
      field = value
      invalidateConstraints()
    }

  private val labelView: NohoLabel
  /**
   * This flag is true while the ConstraintSet applied by the last measure still matches the row's
   * parts. Every change that affects layout resets it through invalidateConstraints.
   */
  private var constraintsUpdated: Boolean = false
  /**
   * These providers are chained from the start edge in list order, so the first enabled one sits
   * at the start. The list is protected and mutable, so subclasses can change it before the next
   * constraint rebuild.
   */
  protected val leftArrangeableProviders = mutableListOf<ArrangeableProvider>(
      IconFeature, SimpleIconFeature, TextIconFeature
  )
  /**
   * These providers are chained from the end edge in list order: the accessory sits nearest the
   * end, then the action icon, then the action link. Extras are appended after them and so sit
   * further toward the label.
   */
  protected val rightArrangeableProviders = mutableListOf<ArrangeableProvider>(
      AccessoryFeature, ActionIconFeature, ActionLinkFeature
  )

  /**
   * initializeInstance must run before the styled-attribute block below. Assigning value,
   * description or icon there creates views with the instance's styleId. If the instance did not
   * exist yet, it would be created from null attrs and would miss a per-feature appearance set in
   * the XML tag.
   */
  init {
    View.inflate(context, R.layout.noho_row, this)
    labelView = findViewById(R.id.label)
    labelView.paint.configureOptimalPaintFlags()

    ValueFeature.initializeInstance(this, attrs)
    SubValueFeature.initializeInstance(this, attrs)
    AccessoryFeature.initializeInstance(this, attrs)
    DescriptionFeature.initializeInstance(this, attrs)
    IconFeature.initializeInstance(this, attrs)
    SimpleIconFeature.initializeInstance(this, attrs)
    TextIconFeature.initializeInstance(this, attrs)
    ActionIconFeature.initializeInstance(this, attrs)
    ActionLinkFeature.initializeInstance(this, attrs)

    // Values absent from the XML and from the theme's sqRowStyle fall back to Widget_Noho_Row.
    context.obtainStyledAttributes(attrs, R.styleable.NohoRow, defStyleAttr, R.style.Widget_Noho_Row).run {
      try {
        minHeight = getDimensionPixelSize(R.styleable.NohoRow_android_minHeight, 0)

        // Each side falls back to android:padding, then to 0. For example, padding=16dp with
        // paddingStart=8dp gives start 8dp and 16dp for end, top and bottom. Top and bottom then
        // pass through the setPadding override and become internal padding.
        val defaultPadding = getDimensionPixelOffset(R.styleable.NohoRow_android_padding, 0)
        val start = getDimensionPixelOffset(
            R.styleable.NohoRow_android_paddingStart,
            defaultPadding
        )
        val end = getDimensionPixelOffset(
            R.styleable.NohoRow_android_paddingEnd,
            defaultPadding
        )
        setPadding(
            start,
            getDimensionPixelOffset(
                R.styleable.NohoRow_android_paddingTop,
                defaultPadding
            ),
            end,
            getDimensionPixelOffset(
                R.styleable.NohoRow_android_paddingBottom,
                defaultPadding
            )
        )

        // The current value (false at construction) is the default when the attribute is absent.
        alignToLabel = getBoolean(R.styleable.NohoRow_sqAlignToLabel, alignToLabel)

        val labelAppearance = getResourceId(R.styleable.NohoRow_sqLabelAppearance, 0)
        labelView.apply {
          apply(SquareTextAppearance.loadFromStyle(labelView.context, labelAppearance))
        }
        label = getString(R.styleable.NohoRow_sqLabel)
        value = getString(R.styleable.NohoRow_sqValue)
        subValue = getString(R.styleable.NohoRow_sqSubValue)
        description = getString(R.styleable.NohoRow_sqDescription)
        // NONE is the default. For NONE, shouldShowFor is false, so no accessory view is created.
        accessory = getEnum(R.styleable.NohoRow_sqAccessoryType, AccessoryType.values(), AccessoryType.NONE)!!

        // A background color of 0 selects SimpleIcon and any other color selects BoxedIcon. For
        // example, sqIcon set with no sqIconBackground gives Icon.SimpleIcon(iconResId).
        val iconBackgroundColor = getColor(R.styleable.NohoRow_sqIconBackground, 0)
        val iconResId = getResourceId(R.styleable.NohoRow_sqIcon, 0)
        if (iconResId != 0) {
          icon = if (iconBackgroundColor == 0) {
            Icon.SimpleIcon(iconResId)
          } else {
            Icon.BoxedIcon(iconResId, iconBackgroundColor)
          }
        }
        // This runs after sqIcon, so a non-blank sqTextIcon replaces that icon, because the icon
        // setter clears the other icon features. It reuses sqIconBackground as the text icon's
        // background color.
        getString(R.styleable.NohoRow_sqTextIcon).orEmpty().run {
          if (isNotBlank()) {
            icon = NohoRow.Icon.TextIcon(this, iconBackgroundColor)
          }
        }
      } finally {
        recycle()
      }
    }
  }

  /**
   * Horizontal padding stays as real view padding, while vertical padding moves into
   * internalPaddingTop and internalPaddingBottom, which become constraint margins. For example,
   * setPadding(16, 8, 16, 8) leaves view padding (16, 0, 16, 0) and sets both internal paddings to
   * 8. As a result, paddingTop and paddingBottom always read back as 0.
   */
  override fun setPadding(
    paddingLeft: Int,
    paddingTop: Int,
    paddingRight: Int,
    paddingBottom: Int
  ) {
    super.setPadding(paddingLeft, 0 /* paddingTop */, paddingRight, 0 /* paddingBottom */)
    internalPaddingTop = paddingTop
    internalPaddingBottom = paddingBottom
    invalidateConstraints()
  }

  /**
   * This is internal so the feature objects can call it after adding or removing child views. It
   * resets the flag and requests layout, which leads to a new onMeasure and a constraint rebuild.
   */
  internal fun invalidateConstraints() {
    constraintsUpdated = false
    requestLayout() // Trigger an onMeasure pass.
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // The constraints must be rebuilt before super measures, otherwise that pass would lay out
    // children with stale connections.
    maybeUpdateConstraints()
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * This method does nothing while constraintsUpdated is true. Otherwise it rebuilds all
   * connections into one ConstraintSet, applies it and sets the flag, so repeated measures reuse
   * the result.
   */
  private fun maybeUpdateConstraints() {
    if (constraintsUpdated) {
      return
    }

    ConstraintSet().apply {
      // Cloning starts from the children's current constraints, including those from the inflated
      // layout, so only the connections made below change.
      clone(this@NohoRow)

      // This triple is the anchor for the next item's end edge. It starts at the parent's end with
      // no margin. After each item is placed, it moves to that item's start with that item's
      // margin, so the gap to an item's left comes from the item on its right. For example, with
      // accessory margin a and an action link present, the action link's end attaches to the
      // accessory's start with margin a.
      var leftEnd = ConstraintSet.PARENT_ID
      var leftEndSide = ConstraintSet.END
      var leftEndMargin = 0

      rightArrangeableProviders.forEach {
        // Disabled providers return null and are skipped, so they leave no gap in the chain.
        val arrangeable = it.get(this@NohoRow) ?: return@forEach

        connect(arrangeable.id, ConstraintSet.END, leftEnd, leftEndSide, leftEndMargin).also {
          // When alignToLabel is set, right-side items are centered on the label's vertical extent
          // instead of spanning the whole row height.
          if (alignToLabel) {
            connect(arrangeable.id, ConstraintSet.TOP, labelView.id, ConstraintSet.TOP)
            connect(arrangeable.id, ConstraintSet.BOTTOM, labelView.id, ConstraintSet.BOTTOM)
          } else {
            connect(arrangeable.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(
                arrangeable.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
            )
          }

          leftEnd = arrangeable.id
          leftEndSide = ConstraintSet.START
          leftEndMargin = arrangeable.margin
        }
      }

      // The label's top always attaches to the parent top, with internalPaddingTop as the margin.
      connect(
          R.id.label, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, internalPaddingTop
      )

      // A description counts only when its instance has a view; an instance that holds just a
      // style id does not.
      val hasDescription = DescriptionFeature.instanceOrNull(this@NohoRow)
          ?.takeIf { it.isEnabled }

      // With no description, the label takes the full height and centers its text. With a
      // description, the label's bottom and the description's top are connected both ways, forming
      // a vertical chain. In that chain the label's text sits at its bottom, right above the
      // description, and the description keeps internalPaddingBottom from the parent's bottom.
      if (hasDescription == null) {
        labelView.verticalGravity = Gravity.CENTER_VERTICAL

        connect(
            R.id.label, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
            internalPaddingBottom
        )
      } else {
        labelView.verticalGravity = Gravity.BOTTOM

        connect(R.id.label, ConstraintSet.BOTTOM, R.id.description, ConstraintSet.TOP, 0)
        connect(
            R.id.description, ConstraintSet.TOP, R.id.label, ConstraintSet.BOTTOM,
            hasDescription.margin
        )
        connect(
            R.id.description, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
            internalPaddingBottom
        )
      }

      // An enabled value is placed just before the right-side items, at the current anchor.
      ValueFeature.instanceOrNull(this@NohoRow)
          ?.takeIf { it.isEnabled }
          ?.let { instance ->
            connect(R.id.value, ConstraintSet.END, leftEnd, leftEndSide, leftEndMargin)

            val view = instance.view!!

            val hasSubValue = SubValueFeature.instanceOrNull(this@NohoRow)
                ?.takeIf { it.isEnabled }

            // With no sub-value, the value is centered on the row or on the label, and the barrier
            // tracks only the value's start.
            if (hasSubValue == null) {
              view.verticalGravity = Gravity.CENTER_VERTICAL
              if (alignToLabel) {
                connect(R.id.value, ConstraintSet.TOP, labelView.id, ConstraintSet.TOP, 0)
                connect(R.id.value, ConstraintSet.BOTTOM, labelView.id, ConstraintSet.BOTTOM, 0)
              } else {
                connect(
                    R.id.value, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    internalPaddingTop
                )
                connect(
                    R.id.value, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    internalPaddingBottom
                )
              }

              // The barrier is rebuilt on every pass, so it tracks only the views listed for the
              // current state.
              createBarrier(
                  R.id.valuesBarrier, Barrier.START, R.id.value
              )
            } else {
              // With a sub-value, the value attaches to the top padding regardless of
              // alignToLabel. The two are chained vertically, and the sub-value's end uses the
              // same anchor as the value's end.
              view.verticalGravity = Gravity.BOTTOM

              connect(
                  R.id.value, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                  internalPaddingTop
              )
              connect(R.id.value, ConstraintSet.BOTTOM, R.id.subValue, ConstraintSet.TOP, 0)
              connect(
                  R.id.subValue, ConstraintSet.TOP, R.id.value, ConstraintSet.BOTTOM,
                  hasSubValue.margin
              )
              connect(
                  R.id.subValue, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                  internalPaddingBottom
              )
              connect(
                  R.id.subValue, ConstraintSet.END, leftEnd, leftEndSide, leftEndMargin
              )

              // The barrier follows whichever of value and sub-value starts further toward the
              // label, so the label never overlaps the wider one.
              createBarrier(
                  R.id.valuesBarrier, Barrier.START, R.id.value, R.id.subValue
              )
            }

            // The label's end anchor becomes the barrier's start, with the value's margin as the
            // gap.
            leftEnd = R.id.valuesBarrier
            leftEndSide = ConstraintSet.START
            leftEndMargin = instance.margin
          }

      // The label and description end at the final anchor. That anchor is the value barrier if a
      // value exists, else the innermost right-side item, else the parent's end.
      connect(R.id.label, ConstraintSet.END, leftEnd, leftEndSide, leftEndMargin)
      connect(
          R.id.description, ConstraintSet.END, leftEnd, leftEndSide, leftEndMargin
      )

      // This mirrors the right-side chain: each left-side item's start attaches to the previous
      // item's end, using the previous item's margin, beginning at the parent's start.
      var rightEnd = ConstraintSet.PARENT_ID
      var rightEndSide = ConstraintSet.START
      var rightEndMargin = 0

      leftArrangeableProviders.forEach {
        val arrangeable = it.get(this@NohoRow) ?: return@forEach

        connect(arrangeable.id, ConstraintSet.START, rightEnd, rightEndSide, rightEndMargin).also {
          // Left-side items always span the full row height; alignToLabel and the internal padding
          // do not affect them.
          connect(arrangeable.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
          connect(
              arrangeable.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
          )

          rightEnd = arrangeable.id
          rightEndSide = ConstraintSet.END
          rightEndMargin = arrangeable.margin
        }
      }

      // The label and description start after the last enabled left-side item, or at the parent's
      // start if there is none.
      connect(R.id.label, ConstraintSet.START, rightEnd, rightEndSide, rightEndMargin)
      connect(
          R.id.description, ConstraintSet.START, rightEnd, rightEndSide, rightEndMargin
      )

      // The hook runs after all built-in connections and before applyTo, so constraints a subclass
      // sets here override those above.
      extraConstraintsUpdate(this)
      applyTo(this@NohoRow)

      constraintsUpdated = true
    }
  }

  /**
   * Something that can be placed in the row's horizontal chains of views.
   */
  interface Arrangeable : ArrangeableProvider {
    /**
     * The default get makes any Arrangeable its own provider: it returns itself only while
     * enabled, so disabled items drop out of the chains.
     */
    override fun get(row: NohoRow): Arrangeable? = if (isEnabled) this else null
    val isEnabled: Boolean
    val id: Int
    val margin: Int
  }

  /**
   * Provides an [Arrangeable], or null when it is disabled.
   */
  interface ArrangeableProvider {
    fun get(row: NohoRow): Arrangeable?
  }

  /**
   * FeatureInstance is the per-row state of one feature, stored as a view tag. It is enabled only
   * while a view exists, and id dereferences that view, so callers must check isEnabled first, as
   * get does. margin is mutable because SimpleIconFeature can replace it from its style.
   */
  protected class FeatureInstance<T, V : View>(
    var view: V?,
    var value: T,
    var styleId: Int,
    override var margin: Int
  ) : Arrangeable {
    override val isEnabled: Boolean
      get() = view != null

    override val id: Int
      get() = view!!.id
  }

  /**
   * Supports adding and removing views for properties that might not be enabled by default.
   *
   * Simplifies accessing those views.
   */
  protected abstract class FeatureProperty<T : Any?, V : View>(
    private @IdRes val viewId: Int,
    private @DimenRes val marginId: Int,
    private @AttrRes val styleAttrId: Int,
    private val styleableId: Int,
    @StyleRes private val defStyleRes: Int,
    private val defaultValue: T
  ) : ArrangeableProvider {
    /**
     * get returns the instance only when it exists and has a view; otherwise it returns null, and
     * the feature is left out of the constraint chains.
     */
    override fun get(row: NohoRow) = instanceOrNull(row)?.get(row)

    fun getStyleId(parent: NohoRow): Int = instanceOrNull(parent)?.styleId ?: 0
    /**
     * setStyleId creates the instance if needed and records the style, then restyles an existing
     * view at once. Without a view, the style is only used when a view is next created.
     */
    fun setStyleId(parent: NohoRow, style: Int) {
      val instance = instance(parent)
      instance.styleId = style
      instance.view?.let {
        updateStyleId(it, style, parent, instance)
      }
    }

    /**
     * By default the parent and instance are ignored and only the view is restyled. Features whose
     * styling depends on instance state override this overload instead.
     */
    protected open fun updateStyleId(
      view: V,
      style: Int,
      parent: NohoRow,
      instance: FeatureInstance<T, V>
    ) {
      updateStyleId(view, style)
    }

    protected open fun updateStyleId(
      view: V,
      style: Int
    ) = Unit

    /**
     * The tag key is the feature's view id, which is an app resource id as setTag(int, Object)
     * requires. The cast yields null when no tag has been set.
     */
    fun instanceOrNull(row: NohoRow): FeatureInstance<T, V>? = row.getTag(viewId) as? FeatureInstance<T, V>
    /**
     * Lazily created instances get null attrs, so only the row's default style and theme can
     * supply the feature's style id.
     */
    private fun instance(
      parent: NohoRow
    ) = instanceOrNull(parent) ?: createInstance(parent, null)

    private fun createInstance(
      parent: NohoRow,
      attrs: AttributeSet?
    ): FeatureInstance<T, V> {
      val margin = parent.context.resources.getDimensionPixelOffset(marginId)

      // A styleableId of 0 skips the attribute lookup and uses defStyleRes as is. Otherwise the
      // feature's attribute is read from the tag or the row's default style, falling back to
      // defStyleRes when missing.
      val styleId = if (styleableId == 0) {
        defStyleRes
      } else {
        parent.context.obtainStyledAttributes(attrs, R.styleable.NohoRow, parent.defStyleAttr, 0)
            .run {
              try {
                getResourceId(styleableId, defStyleRes)
              } finally {
                recycle()
              }
            }
      }

      return FeatureInstance<T, V>(
          view = null, value = defaultValue, styleId = styleId, margin = margin
      ).also {
        // Storing the instance on the row ties its lifetime to that row and lets one singleton
        // serve many rows.
        parent.setTag(viewId, it)
      }
    }

    operator fun getValue(
      parent: NohoRow,
      property: KProperty<*>
    ): T {
      // The default value is returned while no instance exists or the stored value is null.
      return instanceOrNull(parent)?.value ?: defaultValue
    }

    operator fun setValue(
      parent: NohoRow,
      property: KProperty<*>,
      value: T
    ) {
      // Normalizing happens first, so the show/hide decision and the stored value both use the
      // normalized form. For example, blank text becomes null and hides the view.
      val normalized = normalize(value)

      if (normalized.shouldShowFor()) {
        val instance = instance(parent)
        val existing = instance.view
        // On first show, the view gets the feature's id so connections made by id find it. Saving
        // is turned off so its content comes only from the row's properties. Adding a view changes
        // the constraint chains, so they are invalidated.
        val view: V = existing
            ?: create(parent, instance.styleId).also {
              it.id = viewId
              it.isSaveEnabled = false
              parent.addView(it)
              parent.invalidateConstraints()
            }

        instance.view = view
        instance.value = normalized

        // The view and value are stored before doSetValue runs, since overrides read both from the
        // instance.
        doSetValue(parent, instance)
      } else {
        // Hiding does nothing when there is no instance. Otherwise the view is removed, but the
        // instance stays, so its style id and margin survive until the value is shown again.
        instanceOrNull(parent)?.let { instance ->
          instance.view?.let {
            destroy(parent, it)
            parent.invalidateConstraints()
          }
          instance.view = null
          instance.value = normalized
        }
      }
    }

    /**
     * By default values pass through unchanged; the text features override this to map blank text
     * to null.
     */
    protected open fun normalize(value: T): T = value

    protected abstract fun create(
      parent: NohoRow,
      styleId: Int
    ): V

    /**
     * An instance is created here only when the XML tag itself sets the feature's style attribute,
     * which keeps that attribute's style id. Otherwise the instance is created later and lazily,
     * without the tag's attributes.
     */
    fun initializeInstance(
      parent: NohoRow,
      attrs: AttributeSet?
    ) {
      attrs ?: return
      for (i in 0 until attrs.attributeCount) {
        if (attrs.getAttributeNameResource(i) == styleAttrId) {
          createInstance(parent, attrs)
          break
        }
      }
    }

    protected open fun doSetValue(
      parent: NohoRow,
      instance: FeatureInstance<T, V>
    ) {
      // This is only reached from setValue after the view was assigned, so the non-null assertion
      // holds on that path.
      doSetValue(instance.view!!, instance.value)
    }

    protected open fun doSetValue(
      view: V,
      value: T
    ) {
      TODO("Please override doSetValue")
    }

    protected fun destroy(
      parent: NohoRow,
      view: View
    ) = parent.removeView(view)

    /**
     * This decides, after normalization, whether the feature has a view: true creates or keeps it,
     * and false removes it.
     */
    protected abstract fun T.shouldShowFor(): Boolean
  }

  /**
   * The value text shown at the end side, ahead of the right-side items. Blank text is normalized
   * to null and hides it, and its margin is the gap before the label.
   */
  private object ValueFeature : FeatureProperty<CharSequence?, NohoLabel>(
      viewId = R.id.value,
      marginId = R.dimen.noho_row_gap_size,
      styleAttrId = R.attr.sqValueAppearance,
      styleableId = R.styleable.NohoRow_sqValueAppearance,
      defStyleRes = R.style.TextAppearance_Widget_Noho_Row_Value,
      defaultValue = null as CharSequence?
  ) {
    override fun CharSequence?.shouldShowFor(): Boolean = this != null

    override fun updateStyleId(view: NohoLabel, style: Int) {
      val textAppearance = SquareTextAppearance.loadFromStyle(view.context, style)
      view.apply(textAppearance)
    }

    override fun normalize(value: CharSequence?): CharSequence? = value.nullIfBlank()

    override fun create(
      parent: NohoRow,
      styleId: Int
    ): NohoLabel = NohoLabel(parent.context).apply {
      background = null
      updateStyleId(this, styleId)
      // Duplicating the parent state makes the row's pressed and enabled states reach this child's
      // drawable states.
      isDuplicateParentStateEnabled = true
      layoutParams = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
      )
    }

    override fun doSetValue(
      view: NohoLabel,
      value: CharSequence?
    ) = view.setText(value)
  }

  /**
   * The sub-value is shown under the value only while a value is also present, because
   * maybeUpdateConstraints only places it inside the value branch.
   */
  private object SubValueFeature : FeatureProperty<CharSequence?, NohoLabel>(
      viewId = R.id.subValue,
      marginId = R.dimen.noho_gap_4,
      styleAttrId = R.attr.sqSubValueAppearance,
      styleableId = R.styleable.NohoRow_sqSubValueAppearance,
      defStyleRes = R.style.TextAppearance_Widget_Noho_Row_SubValue,
      defaultValue = null as CharSequence?
  ) {
    override fun CharSequence?.shouldShowFor(): Boolean = this != null

    override fun updateStyleId(view: NohoLabel, style: Int) {
      val textAppearance = SquareTextAppearance.loadFromStyle(view.context, style)
      view.apply(textAppearance)
    }

    override fun normalize(value: CharSequence?): CharSequence? = value.nullIfBlank()

    override fun create(
      parent: NohoRow,
      styleId: Int
    ): NohoLabel = NohoLabel(parent.context).apply {
      background = null
      updateStyleId(this, styleId)
      isDuplicateParentStateEnabled = true
      // A height of 0 lets the vertical chain between the value and the parent's bottom set the
      // height.
      layoutParams = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.WRAP_CONTENT, 0
      )
    }

    override fun doSetValue(
      view: NohoLabel,
      value: CharSequence?
    ) = view.setText(value)
  }

  /**
   * The description sits under the label; its margin is the gap between the two.
   */
  private object DescriptionFeature : FeatureProperty<CharSequence?, NohoLabel>(
      viewId = R.id.description,
      marginId = R.dimen.noho_gap_4,
      styleAttrId = R.attr.sqDescriptionAppearance,
      styleableId = R.styleable.NohoRow_sqDescriptionAppearance,
      defStyleRes = R.style.TextAppearance_Widget_Noho_Row_Description,
      defaultValue = null as CharSequence?
  ) {
    override fun CharSequence?.shouldShowFor(): Boolean = this != null

    override fun updateStyleId(view: NohoLabel, style: Int) {
      val textAppearance = SquareTextAppearance.loadFromStyle(view.context, style)
      view.apply(textAppearance)
    }

    override fun normalize(value: CharSequence?): CharSequence? = value.nullIfBlank()

    override fun create(
      parent: NohoRow,
      styleId: Int
    ): NohoLabel = NohoLabel(parent.context).apply {
      background = null
      updateStyleId(this, styleId)
      isDuplicateParentStateEnabled = true
      // A width of 0 stretches the description between the same start and end anchors used for the
      // label.
      layoutParams = ConstraintLayout.LayoutParams(
          0, ConstraintLayout.LayoutParams.WRAP_CONTENT
      )
    }

    override fun doSetValue(
      view: NohoLabel,
      value: CharSequence?
    ) = view.setText(value)
  }

  /**
   * Action is the two shapes the row's action can take: an image or a text link, each with an
   * optional click handler.
   */
  sealed class Action {
    data class ActionIcon(
      @DrawableRes val drawableId: Int,
      val handler: (() -> Unit)? = null
    ) : Action()

    data class ActionLink(
      val text: String,
      val isEnabled: Boolean = true,
      val handler: (() -> Unit)? = null
    ) : Action()
  }

  /**
   * The action icon's tint and size come from its style, read through a themed context.
   */
  private object ActionIconFeature : FeatureProperty<Action.ActionIcon?, AppCompatImageView>(
      viewId = R.id.actionIcon,
      marginId = R.dimen.noho_row_accessory_gap_size,
      styleAttrId = R.attr.sqActionIconStyle,
      styleableId = R.styleable.NohoRow_sqActionIconStyle,
      defStyleRes = R.style.Widget_Noho_Row_ActionIcon,
      defaultValue = null as Action.ActionIcon?
  ) {
    override fun Action.ActionIcon?.shouldShowFor(): Boolean = this != null

    override fun create(
      parent: NohoRow,
      styleId: Int
    ) = AppCompatImageView(parent.context).apply {
      parent.context.styleAsTheme(styleId)
          .obtainStyledAttributes(R.styleable.NohoRow_ActionIcon)
          .run {
            try {
              supportImageTintMode = PorterDuff.Mode.SRC_ATOP
              supportImageTintList =
                  getColorStateList(R.styleable.NohoRow_ActionIcon_android_tint)
              isDuplicateParentStateEnabled = true
              // A missing width or height falls back to 0 pixels.
              val w = getDimensionPixelSize(R.styleable.NohoRow_ActionIcon_android_width, 0)
              val h = getDimensionPixelSize(R.styleable.NohoRow_ActionIcon_android_height, 0)
              layoutParams = ConstraintLayout.LayoutParams(w, h)
            } finally {
              recycle()
            }
          }
    }

    override fun doSetValue(
      view: AppCompatImageView,
      value: Action.ActionIcon?
    ) {
      // setValue only calls this for non-null values, since shouldShowFor rejects null.
      value
          ?: throw IllegalArgumentException("doSetValue called for null actionIcon!")
      view.setImageResource(value.drawableId)
      // Without a handler, any earlier listener is cleared, so reassigning an action never keeps a
      // stale click callback.
      value.handler?.let { handler -> view.setOnClickListener { handler() } }
          ?: view.setOnClickListener(null)
    }
  }

  /**
   * The link text uses a text appearance and does not duplicate the parent state, so it keeps its
   * own enabled state.
   */
  private object ActionLinkFeature : FeatureProperty<Action.ActionLink?, NohoLabel>(
      viewId = R.id.actionLink,
      marginId = R.dimen.noho_row_accessory_gap_size,
      styleAttrId = R.attr.sqActionLinkAppearance,
      styleableId = R.styleable.NohoRow_sqActionLinkAppearance,
      defStyleRes = R.style.TextAppearance_Widget_Noho_Row_ActionLink,
      defaultValue = null as Action.ActionLink?
  ) {
    override fun Action.ActionLink?.shouldShowFor(): Boolean = this != null

    override fun updateStyleId(view: NohoLabel, style: Int) {
      val textAppearance = SquareTextAppearance.loadFromStyle(view.context, style)
      view.apply(textAppearance)
    }

    override fun create(
      parent: NohoRow,
      styleId: Int
    ): NohoLabel = NohoLabel(parent.context).apply {
      background = null
      updateStyleId(this, styleId)
      layoutParams = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
      )
    }

    override fun doSetValue(
      view: NohoLabel,
      value: Action.ActionLink?
    ) {
      value
          ?: throw IllegalArgumentException("doSetValue called for null actionLink!")
      view.text = value.text
      value.handler?.let { handler -> view.setOnClickListener { handler() } }
          ?: view.setOnClickListener(null)
      // The view's enabled state follows ActionLink.isEnabled; a disabled link still runs a set
      // handler only if the view lets clicks through.
      view.isEnabled = value.isEnabled
    }
  }

  /**
   * NONE hides the accessory; any other AccessoryType supplies the drawable shown.
   */
  private object AccessoryFeature : FeatureProperty<AccessoryType, AppCompatImageView>(
      viewId = R.id.accessory,
      marginId = R.dimen.noho_row_accessory_gap_size,
      styleAttrId = R.attr.sqAccessoryStyle,
      styleableId = R.styleable.NohoRow_sqAccessoryStyle,
      defStyleRes = R.style.Widget_Noho_Row_Accessory,
      defaultValue = AccessoryType.NONE
  ) {
    override fun AccessoryType.shouldShowFor(): Boolean = this != AccessoryType.NONE

    override fun create(
      parent: NohoRow,
      styleId: Int
    ) = AppCompatImageView(parent.context).apply {
      parent.context.styleAsTheme(styleId)
          .obtainStyledAttributes(R.styleable.NohoRow_Accessory)
          .run {
            try {
              supportImageTintMode = PorterDuff.Mode.SRC_ATOP
              supportImageTintList =
                  getColorStateList(R.styleable.NohoRow_Accessory_android_tint)
              isDuplicateParentStateEnabled = true
              val w = getDimensionPixelSize(R.styleable.NohoRow_Accessory_android_width, 0)
              val h = getDimensionPixelSize(R.styleable.NohoRow_Accessory_android_height, 0)
              layoutParams = ConstraintLayout.LayoutParams(w, h)
            } finally {
              recycle()
            }
          }
    }

    override fun doSetValue(
      view: AppCompatImageView,
      value: AccessoryType
    ) {
      // The image comes straight from the enum constant's drawableId.
      view.setImageResource(value.drawableId)
    }
  }

  /**
   * Through the icon property, this feature only receives BoxedIcon, PictureIcon and ManualIcon
   * values, because TextIcon and SimpleIcon go to their own features.
   */
  private object IconFeature : FeatureProperty<Icon?, AppCompatImageView>(
      viewId = R.id.icon,
      marginId = R.dimen.noho_row_gap_size,
      styleAttrId = R.attr.sqIconStyle,
      styleableId = R.styleable.NohoRow_sqIconStyle,
      defStyleRes = R.style.Widget_Noho_Row_Icon,
      defaultValue = null as Icon?
  ) {
    override fun Icon?.shouldShowFor(): Boolean = this != null

    /**
     * Restyling reruns doSetValue, which reads styleId from the instance that setStyleId has
     * already updated.
     */
    override fun updateStyleId(
      view: AppCompatImageView,
      style: Int,
      parent: NohoRow,
      instance: FeatureInstance<Icon?, AppCompatImageView>
    ) = doSetValue(parent, instance)

    override fun create(
      parent: NohoRow,
      styleId: Int
    ) = AppCompatImageView(parent.context).apply {
      // We want the icon to be square.
      layoutParams = ConstraintLayout.LayoutParams(parent.minHeight, 0)
      // Clips to it only for a PictureIcon without square corners (see doSetValue).
      val radius = resources.getDimension(R.dimen.noho_row_icon_corner_radius)
      // The outline is the view's bounds with the dimension radius; it clips only while
      // clipToOutline is set.
      outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) =
          outline.setRoundRect(0, 0, view.width, view.height, radius)
      }
    }

    override fun doSetValue(
      parent: NohoRow,
      instance: FeatureInstance<Icon?, AppCompatImageView>
    ) {
      val view = instance.view!!
      val value = instance.value!!
      // Rounded clipping applies only to a PictureIcon that asks for non-square corners; every
      // other value turns it off.
      view.clipToOutline = value is Icon.PictureIcon && !value.squareCorners
      view.context.styleAsTheme(instance.styleId)
          .obtainStyledAttributes(R.styleable.NohoRow_Icon)
          .run {
            try {
              // A BoxedIcon fills the view with its color and centers the image unscaled. The
              // image is tinted with the style's colorForegroundInverse.
              if (value is Icon.BoxedIcon) {
                view.setBackgroundColor(value.background)
                view.setImageResource(value.id)
                view.scaleType = ImageView.ScaleType.CENTER
                view.supportImageTintMode = PorterDuff.Mode.SRC_ATOP
                view.supportImageTintList =
                    getColorStateList(R.styleable.NohoRow_Icon_android_colorForegroundInverse)
              } else if (value is Icon.PictureIcon) {
                // A PictureIcon clears the background and tint so the drawable shows its own
                // colors. The provider is called again on every doSetValue, including restyles.
                view.background = null

                val drawable = value.provider(view.context)
                view.setImageDrawable(drawable)
                view.scaleType =
                    if (value.centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
                view.supportImageTintMode = null
                view.supportImageTintList = null
              } else if (value is Icon.ManualIcon) {
                // A ManualIcon hands the ImageView to the callback. The background, tint and scale
                // type left by an earlier icon are not reset here.
                value.populate(view)
              }
            } finally {
              recycle()
            }
          }
    }
  }

  /** An icon to display at the start of the row  */
  sealed class Icon : Serializable {
    /**
     * SimpleIcon's provider is turned into a drawable only when SimpleIconFeature sets the value.
     */
    data class SimpleIcon(val provider: DrawableProvider) : Icon() {
      constructor(@DrawableRes drawableId: Int) : this(
          CompatResourceDrawableProvider(drawableId)
      )
    }

    data class BoxedIcon(
      @DrawableRes val id: Int,
      @ColorInt val background: Int
    ) : Icon()

    /**
     * A shapeId of 0 means the background is a plain color. Any other value names a drawable that
     * is drawn centered behind the text.
     */
    data class TextIcon(val text: String, @ColorInt val background: Int, @DrawableRes val shapeId: Int = 0) :
        Icon()

    data class PictureIcon(
      val centerCrop: Boolean = true,
      val squareCorners: Boolean = true,
      val provider: (Context) -> Drawable
    ) : Icon() {
      /**
       * This constructor builds the provider from a drawable resource and keeps squareCorners at
       * its default of true.
       */
      constructor(
        @DrawableRes drawableId: Int,
        centerCrop: Boolean = true
      ) : this(centerCrop, provider = { context -> context.getCustomDrawable(drawableId) })
    }

    /** A callback that populates the icon's ImageView directly  */
    data class ManualIcon(val populate: (ImageView) -> Unit) : Icon()
  }

  /**
   * SimpleIconFeature shares the icon style attribute with IconFeature, so one XML style
   * configures both.
   */
  private object SimpleIconFeature : FeatureProperty<Icon.SimpleIcon?, AppCompatImageView>(
      viewId = R.id.simpleIcon,
      marginId = R.dimen.noho_row_gap_size,
      styleAttrId = R.attr.sqIconStyle,
      styleableId = R.styleable.NohoRow_sqIconStyle,
      defStyleRes = R.style.Widget_Noho_Row_Icon,
      defaultValue = null as Icon.SimpleIcon?
  ) {
    override fun Icon.SimpleIcon?.shouldShowFor(): Boolean = this != null

    override fun updateStyleId(
      view: AppCompatImageView,
      style: Int,
      parent: NohoRow,
      instance: FeatureInstance<Icon.SimpleIcon?, AppCompatImageView>
    ) {
      // The style's colorForeground is used as the tint. When it is absent, DST mode keeps the
      // image's own pixels, so no tint shows.
      view.context.styleAsTheme(style)
          .obtainStyledAttributes(R.styleable.NohoRow_Icon)
          .run {
            try {
              getColorStateList(R.styleable.NohoRow_Icon_android_colorForeground).let {
                view.supportImageTintMode = if (it != null) PorterDuff.Mode.SRC_ATOP else PorterDuff.Mode.DST
                view.supportImageTintList = it
              }

              // The scale type defaults to CENTER when the style has none.
              val scaleType = getEnum(
                  R.styleable.NohoRow_Icon_android_scaleType,
                  ImageView.ScaleType.values(),
                  ImageView.ScaleType.CENTER
              )!!
              view.scaleType = scaleType

              val w = getDimensionPixelSize(R.styleable.NohoRow_Icon_android_width, 0)
              val h = getDimensionPixelSize(R.styleable.NohoRow_Icon_android_height, 0)
              view.layoutParams = ConstraintLayout.LayoutParams(w, h)

              // android:spacing overrides the gap after the icon, otherwise the current margin is
              // kept. It takes effect on the next constraint rebuild.
              instance.margin = getDimensionPixelOffset(
                  R.styleable.NohoRow_Icon_android_spacing,
                  instance.margin
              )
            } finally {
              recycle()
            }
          }
    }

    override fun create(
      parent: NohoRow,
      styleId: Int
    ): AppCompatImageView {
      val view = AppCompatImageView(parent.context)

      parent.context.styleAsTheme(styleId)
          .obtainStyledAttributes(R.styleable.NohoRow_Icon)
          .run {
            try {
              view.background = null
            } finally {
              recycle()
            }
          }

      // setValue creates the instance before calling create, so the instance exists here, and the
      // new view gets the tint, scale, size and margin at once.
      updateStyleId(view, styleId, parent, instanceOrNull(parent)!!)
      return view
    }

    override fun doSetValue(
      view: AppCompatImageView,
      value: Icon.SimpleIcon?
    ) {
      value
          ?: throw IllegalArgumentException("doSetValue called for null simpleIcon!")
      value.provider.toDrawable(view.context)
          .run {
            view.setImageDrawable(this)
          }
    }
  }

  /**
   * With both style attributes 0, the XML tag cannot set this feature's style, so it comes from
   * defStyleRes unless iconStyleId is set.
   */
  private object TextIconFeature : FeatureProperty<Icon.TextIcon?, AppCompatTextView>(
      viewId = R.id.textIcon,
      marginId = R.dimen.noho_row_gap_size,
      styleAttrId = 0,
      styleableId = 0,
      defStyleRes = R.style.Widget_Noho_Row_TextIcon,
      defaultValue = null as Icon.TextIcon?
  ) {
    override fun Icon.TextIcon?.shouldShowFor(): Boolean = this != null

    override fun updateStyleId(
      view: AppCompatTextView,
      style: Int,
      parent: NohoRow,
      instance: FeatureInstance<Icon.TextIcon?, AppCompatTextView>
    ) = updateStyleId(view, style, parent)

    override fun create(
      parent: NohoRow,
      styleId: Int
    ) = AppCompatTextView(parent.context).apply {
      paint.configureOptimalPaintFlags()
      gravity = Gravity.CENTER

      layoutParams = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.WRAP_CONTENT, 0
      )

      // The text icon's height is 0, so its constraints give it the row's height, and its width is
      // at least the style's width.
      updateStyleId(this, styleId, parent)
    }

    /**
     * A style width of 0 or more sets minWidth, and the style's android:textAppearance is applied.
     * Without a width, getDimensionPixelSize returns -1, so minWidth becomes the row's minHeight
     * and the style itself is applied as the text appearance.
     */
    private fun updateStyleId(
      view: AppCompatTextView,
      style: Int,
      parent: NohoRow
    ) = view.context.obtainStyledAttributes(null, R.styleable.NohoRow_TextIcon, 0, style)
        .run {
          try {
            val width = getDimensionPixelSize(R.styleable.NohoRow_TextIcon_android_width, -1)
            if (width >= 0) {
              view.minWidth = width
              val appearance = getResourceId(R.styleable.NohoRow_TextIcon_android_textAppearance, 0)
              TextViewCompat.setTextAppearance(view, appearance)
            } else {
              // For textIcon, the text must be centered, and the cleanest way of guaranteeing that
              // is to make sure that there's enough room.
              view.minWidth = parent.minHeight

              TextViewCompat.setTextAppearance(view, style)
            }
          } finally {
            recycle()
          }
        }

    override fun doSetValue(
      view: AppCompatTextView,
      value: Icon.TextIcon?
    ) {
      value
          ?: throw IllegalArgumentException("doSetValue called for null textIcon!")
      view.text = value.text
      // For a shape, a non-zero background color tints the drawable with SRC_ATOP. The drawable is
      // then wrapped in CenterDrawable, so it draws at its intrinsic size instead of stretching to
      // the view.
      if (value.shapeId == 0) {
        view.setBackgroundColor(value.background)
      } else {
        view.context.getCustomDrawable(value.shapeId)
            .apply {
              if (value.background != 0) {
                setTint(value.background)
                setTintMode(PorterDuff.Mode.SRC_ATOP)
              }
            }
            .let { CenterDrawable(it) }
            .let { view.background = it }
      }
    }
  }

  /**
   * CenterDrawable recenters the wrapped drawable on every draw, so it follows changes to its own
   * bounds. For example, bounds 100x60 with an intrinsic size of 40x40 give left 30 and top 10, so
   * it draws at (30, 10, 70, 50).
   */
  private class CenterDrawable(delegate: Drawable) : DrawableWrapper(delegate) {
    override fun draw(canvas: Canvas) {
      ((bounds.width() - delegate.intrinsicWidth) / 2)
          .let { left ->
            val top = (bounds.height() - delegate.intrinsicHeight) / 2
            delegate.setBounds(
                left, top, left + delegate.intrinsicWidth, top + delegate.intrinsicHeight
            )
          }

      delegate.draw(canvas)
    }
  }

  /**
   * ExtraArrangeable is always enabled. The view's id is read once when wrapped, so it must be
   * assigned before the view is passed in for constraints to reach it.
   */
  class ExtraArrangeable(val view: View, override val margin: Int) : Arrangeable {
    override val isEnabled: Boolean = true

    override val id: Int = view.id
  }

  /**
   * Setting extras removes the previous extra views and every ExtraArrangeable provider. The new
   * views are then added and appended to the right-side list with the noho_gap_8 gap, so they
   * chain toward the label after the built-in right-side items. Null just clears them.
   */
  var extras: Array<View>? = null
    set(value) {
      field?.forEach { removeView(it) }
      rightArrangeableProviders.removeAll { it is ExtraArrangeable }

      field = value

      field?.let {
        val gap = resources.getDimensionPixelOffset(R.dimen.noho_gap_8)
        it.forEach {
          addView(it)
          ExtraArrangeable(it, gap).let(rightArrangeableProviders::add)
        }
      }

      invalidateConstraints()
    }

  /**
   * This is empty by default. It receives the ConstraintSet after all built-in connections and
   * before it is applied.
   */
  open fun extraConstraintsUpdate(constraints: ConstraintSet) {
  }
}
