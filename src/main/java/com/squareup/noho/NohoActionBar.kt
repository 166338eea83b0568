package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.accessibility.Accessibility
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar.ActionConfig.ActionButtonConfig
import com.squareup.noho.NohoActionBar.ActionConfig.ActionIconConfig
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Strings
import com.squareup.util.findById
import com.squareup.util.getDrawableCompat
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.CheatSheet

/**
 * An action bar widget, which follows the Noho specs.
 */
class NohoActionBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = R.attr.nohoActionBarStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val edgePainter: EdgePainter

  private lateinit var upButton: ImageView
  private lateinit var spacer: Space
  private lateinit var title: TextView
  private lateinit var actionButton: NohoButton
  private lateinit var actionIcon: ImageView

  private val bounds = Rect()

  /**
   * Each assignment re-applies every view, replaces the click listeners and announces again, even
   * when the new value equals the old one.
   */
  @get:VisibleForTesting var config: Config = Config()
    set(value) {
      field = value
      updateConfig(value)
    }

  /**
   * The initial Config() is stored without calling the setter, so the views keep their layout
   * state until the first assignment.
   */
  init {
    inflate(context, R.layout.noho_action_bar_contents, this)
    bindViews()

    val styledAttrs = context.obtainStyledAttributes(
        attrs, R.styleable.NohoActionBar, defStyleAttr, R.style.Widget_Noho_TopBar)
    // The try/finally recycles the typed array even if reading an attribute throws.
    edgePainter = try {
      val edgeWidth = styledAttrs.getDimensionPixelSize(R.styleable.NohoActionBar_sqEdgeWidth, -1)
      val edgeColor = styledAttrs.getColor(R.styleable.NohoActionBar_sqEdgeColor, -1)
      EdgePainter(this, edgeWidth, edgeColor).apply { edges = Edges.BOTTOM }
    } finally {
      styledAttrs.recycle()
    }
  }

  override fun dispatchDraw(canvas: Canvas) {
    // Child edges are drawn after the children, so they paint over them.
    super.dispatchDraw(canvas)

    // Draw edges around the up button.
    edgePainter.drawChildEdges(canvas, upButton)

    // Draw edges around the action view, if there is one to draw around.
    when (val action = config.action) {
      is ActionButtonConfig -> {
        // A button action gets edges only when its style asks for a bottom edge. An icon action
        // always gets them.
        val button: View? = if (action.style.showsBottomEdge) actionButton else null
        button
      }
      is ActionIconConfig -> actionIcon
      else -> null
    }?.let { edgePainter.drawChildEdges(canvas, it) }
  }

  override fun onDraw(canvas: Canvas) {
    edgePainter.drawEdges(canvas)
    super.onDraw(canvas)
  }

  private fun updateConfig(config: Config) {
    title.text = config.title?.evaluate(context)
    title.gravity = (Gravity.CENTER_VERTICAL or Gravity.START)

    // With a centered title the spacer is gone and centering comes only from the start padding set
    // in onMeasure.
    spacer.setVisibleOrGone(!config.centeredTitle)

    upButton.setVisibleOrGone(config.upButton != null)
    config.upButton?.let { up ->
      if (up.iconRes == 0) {
        throw IllegalArgumentException("A valid icon resource is required.")
      }
      upButton.setImageAndBadge(up.iconRes, config.leftBadge)
      upButton.contentDescription = getTooltip(up)
      upButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) = up.command()
      })
    }

    // A null edge width leaves the painter's current width as it is, so a width set earlier stays
    // in place.
    config.edgeWidth?.let { edgePainter.edgeWidth = it }

    // At most one action view is visible. A null action hides both.
    actionButton.setVisibleOrGone(config.action is ActionButtonConfig)
    actionIcon.setVisibleOrGone(config.action is ActionIconConfig)

    when (val action = config.action) {
      is ActionButtonConfig -> {
        actionButton.applyFrom(action.style)
        actionButton.text = action.label.evaluate(context)
        actionButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) = action.command()
        })
        actionButton.isEnabled = action.isEnabled
      }
      is ActionIconConfig -> {
        actionIcon.setImageAndBadge(action.iconRes, action.badge)
        actionIcon.contentDescription = action.tooltip.evaluate(context)
        actionIcon.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) = action.command()
        })
        actionIcon.isEnabled = action.isEnabled
      }
      null -> {}
    }

    announceForAccessibility(config)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // The super call runs first so that the bar's, the up button's and the title's measured widths
    // are current before the padding is worked out.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (config.centeredTitle) {
      title.centerTitleText()
    }
  }

  private fun TextView.centerTitleText() {
    // The shared bounds Rect is reused on every measure pass. It receives the text's drawn bounds,
    // not the view's bounds.
    paint.getTextBounds(text.toString(), 0, text.length, bounds)
    val titleWidth = bounds.width()
    // Worked example: bar 400px wide, text 100px wide, up button 56px gives (400 - 100) / 2 - 56 =
    // 94px of start padding, so the text sits at the bar's true center rather than the title
    // view's center.
    val totalSpace = this@NohoActionBar.measuredWidth - titleWidth
    val halfTotalSpace = totalSpace / 2
    var startPadding = halfTotalSpace - upButton.measuredWidth
    // If that padding would push the text past the title view's own width, the title is centered
    // within the title view instead. The padding is then clamped at 0 for when the up button is
    // wider than half the free space.
    if (titleWidth + startPadding > measuredWidth) {
      startPadding = (measuredWidth - titleWidth) / 2
    }
    setPadding(Math.max(startPadding, 0), 0, 0, 0)
  }

  private fun getTooltip(upConfig: UpButtonConfig?) = upConfig?.tooltip?.evaluate(context)

  private fun announceForAccessibility(config: Config) {
    // The announcement falls back to the up button tooltip when the title gives nothing. If both
    // are absent, nothing is announced.
    val contentDescription = Strings.nullIfBlank(config.title?.evaluate(context))
        ?: getTooltip(config.upButton)
    if (contentDescription != null) {
      Accessibility.announceForAccessibility(this, contentDescription)
    }
  }

  private fun ImageView.setImageAndBadge(
    @DrawableRes iconRes: Int,
    badge: Badge?
  ) {
    // Without a badge the icon is loaded as is. With one, it is wrapped in a NotificationDrawable
    // that shows the badge text.
    val iconDrawable = if (badge == null) {
      context.getCustomDrawable(iconRes)
    } else {
      val drawable = context.getDrawableCompat(iconRes)
      NotificationDrawable(context, drawable, badge.type.defStyleAttr, badge.type.defStyleRes)
          .also { it.text = badge.text }
    }
    setImageDrawable(iconDrawable)
  }

  private fun bindViews() {
    upButton = this.findById(R.id.up_button)
    spacer = findViewById(R.id.spacer)
    title = findById(R.id.title)
    actionButton = findById(R.id.action_button)
    actionIcon = findById(R.id.action_icon)

    CheatSheet.setup(upButton)
    CheatSheet.setup(actionIcon)
  }

  /**
   * Mutate [config] by applying all modifications made in [block].
   */
  fun config(block: Config.Builder.() -> Unit) {
    // The block starts from the current config, so fields it does not touch keep their values.
    config = config.buildUpon().apply(block).build()
  }

  /**
   * Configuration for the action bar. Uses a [Builder] to set its properties.
   * <p>
   * By default, all fields are null, implying that a particular view should be hidden, and the
   * edge width is left as the style sets it.
   *
   * @see Builder
   */
  @VisibleForTesting
  data class Config internal constructor(
    internal val leftBadge: Badge? = null,
    internal val title: TextModel<CharSequence>? = null,
    internal val centeredTitle: Boolean = false,
    internal val upButton: UpButtonConfig? = null,
    @NohoEdges.Edge internal val edgeWidth: Int? = null,
    internal val action: ActionConfig? = null
  ) {
    fun buildUpon(): Builder = Builder(leftBadge, title, centeredTitle, upButton, edgeWidth, action)

    /**
     * A utility class to apply a chain of mutations that will produce a final immutable set of
     * configuration changes.
     *
     * Please note that all values are set to null by default, meaning that the initial configuration
     * of the action bar is *hiding of all optional widgets*.
     *
     * @see NohoActionBar.updateConfig
     */
    class Builder internal constructor(
      private var leftBadge: Badge? = null,
      private var title: TextModel<CharSequence>? = null,
      private var centeredTitle: Boolean = false,
      private var upButton: UpButtonConfig? = null,
      private var edgeWidth: Int? = null,
      private var action: ActionConfig? = null
    ) {
      /** Sets the action bar title. */
      fun setTitle(title: TextModel<CharSequence>) = apply { this.title = title }

      /**
       * Adds a left badge, shown on the up button.
       * @see [setTitle]
       */
      fun setLeftBadge(badge: Badge) {
        // This returns Unit rather than the builder, so it cannot be chained like the other
        // setters.
        this.leftBadge = badge
      }

      /**
       * Removes the left badge, if any.
       * @see [setLeftBadge]
       */
      fun hideLeftBadge() {
        this.leftBadge = null
      }

      /**
       * Sets the action bar [upButton]. Hidden by default.
       */
      fun setUpButton(iconRes: Int, tooltip: TextModel<CharSequence>, command: () -> Unit) =
          apply { this.upButton = UpButtonConfig(iconRes, tooltip, command) }

      /**
       * Sets the action bar [upButton] from a predefined [UpIcon] and its tooltip.
       */
      fun setUpButton(icon: UpIcon, command: () -> Unit) =
        setUpButton(icon.iconRes, ResourceString(icon.tooltipRes), command)

      /** Will hide the up button and edges around it. */
      fun hideUpButton() = apply { this.upButton = null }

      /** Sets the width of the edges. */
      fun setEdgeWidth(@NohoEdges.Edge width: Int) = apply { this.edgeWidth = width }

      /**
       * Sets an action by rendering an icon ImageView. Hidden by default,
       * need to set explicitly using this method.
       */
      fun setActionIcon(
        iconRes: Int,
        tooltip: TextModel<CharSequence>,
        isEnabled: Boolean = true,
        countBadge: Int = -1,
        command: () -> Unit
      ) =
          apply {
            // A negative countBadge, -1 by default, means no badge. Zero shows "0".
            this.action = ActionIconConfig(iconRes, tooltip, isEnabled, countBadge, command)
          }

      /**
       * Sets an action by rendering a button. Hidden by default,
       * need to set explicitly using this method.
       */
      fun setActionButton(
        style: NohoActionButtonStyle,
        label: TextModel<CharSequence>,
        isEnabled: Boolean = true,
        command: () -> Unit
      ) =
          apply {
            this.action = ActionButtonConfig(style, label, isEnabled, command)
          }

      /** Will hide the action view and edges around it. */
      fun hideAction() = apply { this.action = null }

      /** Will center the title if isTitleCentered is true. */
      fun setTitleCentered(isTitleCentered: Boolean) =
          apply {
            this.centeredTitle = isTitleCentered
          }

      /** Builds a configuration that the action bar can utilize to update its UI. */
      fun build(): Config =
          Config(leftBadge, title, centeredTitle, upButton, edgeWidth, action)
    }
  }

  data class UpButtonConfig(
    @DrawableRes val iconRes: Int,
    val tooltip: TextModel<CharSequence>,
    val command: () -> Unit
  )

  sealed class ActionConfig {
    /** An action rendered as an icon, with a count badge when badgeCount is not negative. */
    data class ActionIconConfig(
      @DrawableRes val iconRes: Int,
      val tooltip: TextModel<CharSequence>,
      val isEnabled: Boolean,
      val badgeCount: Int,
      val command: () -> Unit
    ) : ActionConfig() {
      /**
       * This is recomputed on each read. For example, badgeCount 3 gives a badge with text "3".
       */
      val badge: Badge?
        get() = if (badgeCount >= 0) Badge(text = badgeCount.toString()) else null
    }

    data class ActionButtonConfig(
      val style: NohoActionButtonStyle,
      val label: TextModel<CharSequence>,
      val isEnabled: Boolean,
      val command: () -> Unit
    ) : ActionConfig()
  }

  companion object {
    /**
     * Searches for the action bar in a parent view by the ID [R.id.stable_action_bar].
     */
    @JvmStatic fun findIn(view: View): NohoActionBar = view.findById(R.id.stable_action_bar)

    /**
     * Searches for the action bar in this view by the ID [R.id.stable_action_bar].
     */
    fun View.findActionBar(): NohoActionBar = findIn(this)
  }
}
