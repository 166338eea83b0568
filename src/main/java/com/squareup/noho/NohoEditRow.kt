/*
 * An AppCompatEditText that reserves horizontal space for plugins drawn beside the text, sends
 * taps and accessibility clicks to them, and exposes error, validated and list-position flags as
 * drawable states. Plugins come from XML attributes in the constructor or from addPlugin.
 * ensureDrawingInfo measures them against the whole view, stacks START plugins inward from the
 * left and END plugins inward from the right, and turns the remaining text area into padding. That
 * cached layout is dropped by invalidateDrawingInfo when plugins, size or gravity change, and is
 * rebuilt lazily during measure, draw, touch and accessibility queries; its indices match the
 * plugin list. Text callbacks are held back until a batch edit ends, and a keyboard request waits
 * for window focus.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.withStyledAttributes
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.squareup.marketfont.MarketUtils
import com.squareup.noho.NohoEditRow.PositionInList.MIDDLE
import com.squareup.noho.NohoEditRow.Side.END
import com.squareup.noho.NohoEditRow.Side.START
import com.squareup.sdk.reader.api.R
import com.squareup.text.HasSelectableText
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.text.SelectionWatcher
import com.squareup.util.getEnum
import com.squareup.util.restartInput
import com.squareup.util.valueOrEmpty
import kotlin.properties.Delegates

/**
 * The main [EditText] for Noho, extended with [Plugin]s drawn next to the text.
 */
public class NohoEditRow : AppCompatEditText, HasSelectableText {

  /**
   * Each side carries the horizontal gravity that updateGravity applies to the text; plugins also
   * use it to say which edge they occupy.
   */
  enum class Side(val associatedGravity: Int) {
    START(Gravity.START),
    END(Gravity.END)
  }

  /**
   * Each position adds its platform state attribute to the drawable state, so backgrounds can
   * differ for first, middle and last rows.
   */
  public enum class PositionInList(public vararg val stateIds: Int) {
    FIRST(android.R.attr.state_first),
    MIDDLE(android.R.attr.state_middle),
    LAST(android.R.attr.state_last)
  }

  /**
   * User feedback that something is wrong. For instance, some text input might be invalid and an
   * EditRow might show an error indicator.
   */
  public var isError: Boolean = false
    set(value) {
      field = value
      // This reruns onCreateDrawableState, which adds the error state only while the flag is true.
      refreshDrawableState()
    }

  public var isValidated = false
    set(validated) {
      field = validated
      // This reruns onCreateDrawableState, which adds the validated state only while the flag is
      // true.
      refreshDrawableState()
    }

  /**
   * It is nullable because onCreateDrawableState already runs from the super constructor before
   * this is assigned. The public getter throws if it is read while the field is null.
   */
  private var _positionInList: PositionInList? = null

  public var positionInList: PositionInList
    get() = checkNotNull(_positionInList)
    set(value) {
      _positionInList = value
      refreshDrawableState()
    }

  /**
   * Every assignment reruns updateGravity, even one that repeats the same value, and that also
   * drops the cached plugin layout.
   */
  public var alignment by Delegates.observable(START) { _, _, _ -> updateGravity() }

  private var pendingTextChanged: Boolean = false
  private var afterTextChangedInvoker: TextWatcher? = null

  public var afterTextChanged: ((Editable) -> Unit)? = null
    set(value) {
      // At most one watcher is installed. Replacing one non-null lambda with another keeps the
      // existing watcher, which reads this field each time it fires.
      field = value

      // Removal.
      if (value == null && afterTextChangedInvoker != null) {
        removeTextChangedListener(afterTextChangedInvoker)
        afterTextChangedInvoker = null
        return
      }

      // Addition.
      if (value != null && afterTextChangedInvoker == null) {
        afterTextChangedInvoker = object : TextWatcher {
          override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
          ) {
          }

          override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
          ) {
          }

          override fun afterTextChanged(s: Editable) {
            // Inside a batch edit only a flag is recorded, so several edits produce a single
            // callback with the final text from onEndBatchEdit.
            if (isInBatchEdit) {
              pendingTextChanged = true
            } else {
              afterTextChanged?.invoke(s)
            }
          }
        }
        addTextChangedListener(afterTextChangedInvoker)
      }
    }

  public var scrubber: ScrubbingTextWatcher? = null
    set(value) {
      // The old scrubber is unregistered before the new one is added, so at most one scrubber
      // watcher is active.
      field?.let { removeTextChangedListener(it) }
      field = value
      field?.let { addTextChangedListener(it) }
    }

  public var isInBatchEdit: Boolean = false
    private set

  private val plugins = mutableListOf<Plugin>()
  private val totalRect = Rect()
  private val currentRect = Rect()
  private val touchHelper: TouchHelper = TouchHelper()

  /**
   * Left padding of the [EditText], unchanged by plugins.
   */
  public val originalPaddingLeft: Int

  /**
   * Right padding of the [EditText], unchanged by plugins.
   */
  public val originalPaddingRight: Int
  /**
   * This holds the index of the clickable plugin under the last ACTION_DOWN, or -1 when there is
   * none.
   */
  private var lastTouchArea: Int = -1

  @Suppress("unused")
  public constructor(context: Context) : this(context, null)
  @Suppress("unused") // Used by XML inflation.
  public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.nohoEditStyle)
  public constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    // These values are read before any plugin layout runs, because ensureDrawingInfo later
    // overwrites the left and right padding and adds these originals back each time.
    originalPaddingLeft = paddingLeft
    originalPaddingRight = paddingRight

    context.withStyledAttributes(attrs, R.styleable.NohoEditRow, defStyleAttr, R.style.Widget_Noho_Edit) {
      // getEnum falls back to MIDDLE when the attribute is absent; alignment falls back to START
      // the same way.
      positionInList = getEnum(R.styleable.NohoEditRow_sqPositionInList, PositionInList.values(), MIDDLE)!!
      alignment = getEnum(R.styleable.NohoEditRow_sqTextAlignment, Side.values(), START)!!
      initPlugins()
    }

    // Optimizes the performances of the EditText.
    MarketUtils.configureOptimalPaintFlags(paint)

    // The helper exposes each clickable plugin to accessibility services as a virtual view.
    ViewCompat.setAccessibilityDelegate(this, touchHelper)
  }

  public inline fun <reified T : Plugin> plugin(): T? = plugin(T::class.java)
  /**
   * This returns the earliest added plugin that is an instance of clazz, so later plugins of the
   * same type are never found here.
   */
  public fun <T : Plugin> plugin(clazz: Class<T>): T? = plugins.find { clazz.isInstance(it) }
    ?.let { clazz.cast(it) }

  private fun TypedArray.initPlugins() {
    // The weight defaults to 0.75 when the attribute is not set.
    val labelWeight = getFloat(R.styleable.NohoEditRow_sqLabelLayoutWeight, 0.75f)

    // A label excludes all other plugins.
    if (initFlexibleLabel(this, labelWeight)) {
      return
    }
    if (initLabel(this, labelWeight)) {
      return
    }

    maybeAddPlugin(R.styleable.NohoEditRow_sqClearButton) { ClearPlugin(context) }
    maybeAddPlugin(R.styleable.NohoEditRow_sqViewPasswordButton) { ViewPasswordPlugin(context) }
    maybeAddPlugin(R.styleable.NohoEditRow_sqSearchIcon) { SearchIconPlugin(context) }
  }

  private fun initFlexibleLabel(
    typedArray: TypedArray,
    labelWeight: Float
  ): Boolean {
    // addPlugin returns Unit, which is non-null, so the result is true exactly when the attribute
    // string is present.
    return typedArray.getString(R.styleable.NohoEditRow_sqFlexibleLabel)?.let { labelText ->
      addPlugin(
          FlexibleLabelPlugin(
              context,
              labelText,
              R.style.TextAppearance_Widget_Noho_Edit_Label,
              labelWeight
          )
      )
    } != null
  }

  private fun initLabel(
    typedArray: TypedArray,
    labelWeight: Float
  ): Boolean {
    return typedArray.getString(R.styleable.NohoEditRow_sqLabelText)?.let { labelText ->
      addPlugin(
          if (typedArray.getBoolean(R.styleable.NohoEditRow_sqFillAvailableArea, false)) {
            LabelPlugin(context, labelText, R.style.TextAppearance_Widget_Noho_Edit_Label)
          } else {
            LabelPlugin(
                context,
                labelText,
                R.style.TextAppearance_Widget_Noho_Edit_Label,
                labelWeight
            )
          }
      )
    } != null
  }

  private fun TypedArray.maybeAddPlugin(
    styleableId: Int,
    pluginBlock: () -> Plugin
  ) {
    if (getBoolean(styleableId, false)) {
      addPlugin(pluginBlock())
    }
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // Three extra slots are reserved: one for the position state, one for error and one for
    // validated.
    val drawableState = super.onCreateDrawableState(extraSpace + 3)
    // Called from the super constructor, before the position in list is set.
    mergeDrawableStates(drawableState, (_positionInList ?: MIDDLE).stateIds)
    if (isError) {
      mergeDrawableStates(drawableState, ERROR_DRAWABLE_STATE)
    }
    if (isValidated) {
      mergeDrawableStates(drawableState, VALIDATED_DRAWABLE_STATE)
    }
    return drawableState
  }

  public fun addPlugin(plugin: Plugin) {
    // The plugin is attached before it joins the list, and the cache is cleared so the next layout
    // pass includes it.
    plugin.attach(this)
    plugins.add(plugin)
    invalidateDrawingInfo()
    invalidate()
  }

  public fun removePlugin(plugin: Plugin) {
    // An unknown plugin is ignored: it is not detached and the layout is not invalidated.
    if (plugins.remove(plugin)) {
      plugin.detach(this)
      invalidateDrawingInfo()
      invalidate()
    }
  }

  override fun onSizeChanged(
    w: Int,
    h: Int,
    oldw: Int,
    oldh: Int
  ) {
    // The padding is based on the size of the view, so we need to invalidate the old rects.
    invalidateDrawingInfo()
    super.onSizeChanged(w, h, oldw, oldh)
  }

  public fun invalidateDrawingInfo() {
    drawingInfos = null
  }

  private var drawingInfos: List<DrawingInfo>? = null
  private fun ensureDrawingInfo(): List<DrawingInfo> {
    // Example: width 400, original padding 16 on each side, one START plugin of width 40 with
    // margin 8, and one END plugin of width 24 with margin 12. textRect becomes 64..348, the
    // plugin rects become 8..48 and 364..388, and the padding becomes left 64 and right 52.
    return drawingInfos ?: run {
      // Plugins are measured against this EditRow's entire allocated area.
      totalRect.set(0, 0, width, height)
      val textRect = Rect(totalRect)
      // This local list shadows the field and keeps its order, so sizes[i], and later
      // DrawingInfo[i], belong to plugins[i].
      val plugins = plugins.map { plugin -> plugin.measure(totalRect) }
      plugins.forEach { pluginToSize ->
        when (pluginToSize.side) {
          START -> textRect.left += pluginToSize.marginOnSide + pluginToSize.width
          END -> textRect.right -= pluginToSize.marginOnSide + pluginToSize.width
        }
      }
      textRect.left += originalPaddingLeft
      textRect.right -= originalPaddingRight
      // currentRect tracks the span that is still free. Each START plugin moves its left edge
      // right and each END plugin moves its right edge left, so plugins on one side stack inward
      // in the order they were added.
      currentRect.set(totalRect)
      plugins.map { pluginSize ->
        when (pluginSize.side) {
          START -> {
            val left = currentRect.left + pluginSize.marginOnSide
            val right = left + pluginSize.width
            // Plugin rects always cover the full height of the view, starting at 0.
            val rect = Rect(left, 0, right, totalRect.bottom)
            currentRect.left = right
            // All entries share the same totalRect and textRect instances, and totalRect is a
            // field that is reset on every rebuild.
            DrawingInfo(
                totalRect,
                rect,
                textRect
            )
          }
          END -> {
            val right = currentRect.right - pluginSize.marginOnSide
            val left = right - pluginSize.width
            val rect = Rect(left, 0, right, totalRect.bottom)
            currentRect.right = left
            DrawingInfo(
                totalRect,
                rect,
                textRect
            )
          }
        }
      }.also {
        // The text is kept out of the plugin areas by turning textRect back into left and right
        // padding; the vertical padding is left as it is.
        setPadding(textRect.left, paddingTop, totalRect.right - textRect.right, paddingBottom)
        drawingInfos = it
      }
    }
  }

  /**
   * Only x is tested, with y fixed at 0, because plugin rects span the full height. The result is
   * -1 when no plugin is hit or the plugin hit is not clickable.
   */
  private fun pluginAreaFromMotionEvent(event: MotionEvent) = ensureDrawingInfo().indexOfFirst {
    it.pluginRect.contains(event.x.toInt(), 0)
  }
      .takeIf { it >= 0 && plugins[it].isClickable } ?: -1

  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      ACTION_DOWN -> {
        val area = pluginAreaFromMotionEvent(event)
        lastTouchArea = area
        // Returning true without calling super keeps the EditText from handling this press, and
        // this view still receives the matching UP.
        if (area >= 0) {
          return true
        }
      }
      ACTION_UP -> {
        val area = pluginAreaFromMotionEvent(event)
        // A tap counts only when DOWN and UP land on the same clickable plugin. For example,
        // pressing plugin 0 and releasing over the text falls through to super.
        val handledTouch = area >= 0 && lastTouchArea == area
        lastTouchArea = -1
        if (handledTouch) {
          // Focus is requested only when the plugin reports that it handled the click.
          if (clickPlugin(area)) {
            requestFocus()
          }
          return true
        }
      }
      ACTION_CANCEL -> lastTouchArea = -1
    }
    return super.onTouchEvent(event)
  }

  override fun dispatchHoverEvent(event: MotionEvent): Boolean {
    // The helper goes first so that hovering over a plugin is reported as its virtual view.
    return touchHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)
  }

  private fun clickPlugin(pluginId: Int): Boolean {
    return plugins[pluginId].onClick()
  }

  override fun onFocusChanged(
    focused: Boolean,
    direction: Int,
    previouslyFocusedRect: Rect?
  ) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
    // Plugins are notified after super has updated the view's focus state.
    plugins.forEach { it.focusChanged() }
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // Plugins change the padding, so the drawing info has to be ready before measuring.
    ensureDrawingInfo()
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  override fun onDraw(canvas: Canvas) {
    // The layout must exist before super draws, so the padding set by ensureDrawingInfo applies to
    // the text.
    ensureDrawingInfo()
    super.onDraw(canvas)
    drawPlugins(canvas)
  }

  private fun drawPlugins(canvas: Canvas) {
    val drawingInfo = ensureDrawingInfo()

    val saveCount = canvas.save()
    // Translating by the scroll offset cancels the content scroll, so plugin rects in view
    // coordinates stay fixed while the text scrolls.
    canvas.translate(scrollX.toFloat(), scrollY.toFloat())
    plugins.forEachIndexed { i, plugin ->
      plugin.onDraw(canvas, drawingInfo[i])
    }
    canvas.restoreToCount(saveCount)
  }

  override fun setSingleLine(singleLine: Boolean) {
    super.setSingleLine(singleLine)
    updateGravity()
  }

  internal fun updateGravity() {
    // Single-line rows are centred vertically and multi-line rows are aligned to the top; the
    // horizontal part comes from alignment.
    gravity = (if (maxLines == 1) Gravity.CENTER_VERTICAL else Gravity.TOP) or
        alignment.associatedGravity
    invalidateDrawingInfo()
  }

  override fun onBeginBatchEdit() {
    // The flag is set before super, so text changes raised during this call are treated as part of
    // the batch.
    isInBatchEdit = true
    super.onBeginBatchEdit()
  }

  override fun onEndBatchEdit() {
    super.onEndBatchEdit()

    isInBatchEdit = false

    // Fire afterTextChanged if the text changed while in batch edit.
    if (pendingTextChanged) {
      pendingTextChanged = false
      // This delivers the one deferred callback for every change recorded by the watcher during
      // the batch.
      afterTextChanged?.invoke(text!!)
    }
  }

  /** IMPORTANT: Do not use! */
  override fun addSelectionWatcher(watcher: SelectionWatcher) =
    throw UnsupportedOperationException("Don't use NohoEditRow as a HasSelectionText. See DESIGNSYS-285.")

  /** IMPORTANT: Do not use! */
  override fun removeSelectionWatcher(watcher: SelectionWatcher) =
    throw UnsupportedOperationException("Don't use NohoEditRow as a HasSelectionText. See DESIGNSYS-285.")

  override fun postRestartInput() {
    // Posting delays the restart until after the current message on this view's queue.
    post { restartInput(this) }
  }

  override fun onSelectionChanged(
    selStart: Int,
    selEnd: Int
  ) {
    super.onSelectionChanged(selStart, selEnd)

    scrubber?.onSelectionChanged(selStart, selEnd)
  }

  private var showKeyboardDelayed: Boolean = false

  /**
   * Request to focus and show the keyboard for this view.
   *
   * If the view does not have window focus yet, the keyboard is shown once it gets window focus
   * or is attached to a window.
   */
  public fun focusAndShowKeyboard() {
    requestFocus()
    // The request stays pending until maybeShowKeyboard sees window focus, which may come later
    // through onWindowFocusChanged or onAttachedToWindow.
    showKeyboardDelayed = true
    maybeShowKeyboard()
  }

  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    maybeShowKeyboard()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    maybeShowKeyboard()
  }

  private fun maybeShowKeyboard() {
    // Once the window has focus the request is consumed either way. If this view is not focused at
    // that moment, no keyboard is shown.
    if (showKeyboardDelayed && hasWindowFocus()) {
      if (isFocused) {
        // The call is posted to the main looper, so it runs after the current focus handling has
        // finished.
        Handler(Looper.getMainLooper()).post {
          val inputMethodManager =
            context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          inputMethodManager
              .showSoftInput(
                  this,
                  InputMethodManager.SHOW_IMPLICIT
              )
        }
      }
      showKeyboardDelayed = false
    }
  }

  /**
   * measure receives the whole view rect and returns side, width and margin. From these the row
   * computes the pluginRect that it later passes to onDraw.
   */
  public interface Plugin {
    /**
     * Called when the plugin is added to a [NohoEditRow].
     */
    public fun attach(editText: NohoEditRow)

    /**
     * Right after removing this plugin from the [NohoEditRow].
     */
    public fun detach(editText: NohoEditRow) {}

    public fun measure(editRect: Rect): PluginSize

    public fun onDraw(
      canvas: Canvas,
      drawingInfo: DrawingInfo
    )

    public fun focusChanged() {}

    /**
     * TouchHelper calls this for clickable plugins, so any clickable plugin has to override it or
     * accessibility queries throw.
     */
    public fun description(editDescription: CharSequence): String {
      throw UnsupportedOperationException("If Plugin.isAccessible you need to implement description.")
    }

    /**
     * True if this [Plugin] should be handled by [NohoEditRow] and interacted with the user.
     */
    public val isClickable: Boolean

    /**
     * @return True if the event was handled, false otherwise.
     */
    public fun onClick(): Boolean = true
  }

  public class PluginSize(
    public val side: Side,
    public val width: Int,
    public val marginOnSide: Int
  )

  public class DrawingInfo(
    public val totalRect: Rect,
    public val pluginRect: Rect,
    public val textRect: Rect
  )

  private inner class TouchHelper : ExploreByTouchHelper(this@NohoEditRow) {
    val accessibilityDescription: CharSequence
      get() = contentDescription ?: hint.valueOrEmpty()

    /**
     * Virtual view ids are plugin indices. Integer.MIN_VALUE is ExploreByTouchHelper's invalid id
     * and means that no plugin is under the point.
     */
    override fun getVirtualViewAt(
      x: Float,
      y: Float
    ) = ensureDrawingInfo().indexOfFirst { it.pluginRect.contains(x.toInt(), y.toInt()) }
        .takeIf { it >= 0 && plugins[it].isClickable } ?: Integer.MIN_VALUE

    override fun getVisibleVirtualViews(result: MutableList<Int>) {
      // Only clickable plugins are listed, and each is listed by its index in plugins.
      plugins.forEachIndexed { i, item ->
        if (item.isClickable) {
          result.add(i)
        }
      }
    }

    override fun onPopulateEventForVirtualView(
      viewId: Int,
      event: AccessibilityEvent
    ) {
      val plugin = plugins[viewId]
      event.text.add(
          plugin.description(accessibilityDescription)
      )
    }

    override fun onPopulateNodeForVirtualView(
      viewId: Int,
      node: AccessibilityNodeInfoCompat
    ) {
      node.text = plugins[viewId].description(accessibilityDescription)
      // The bounds come from the cached layout, so they match where the plugin is drawn.
      node.setBoundsInParent(ensureDrawingInfo()[viewId].pluginRect)
      node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
    }

    override fun onPerformActionForVirtualView(
      viewId: Int,
      action: Int,
      arguments: Bundle?
    ): Boolean {
      when (action) {
        AccessibilityNodeInfoCompat.ACTION_CLICK -> {
          // True is returned whatever onClick reports, and unlike the touch path no focus is
          // requested.
          clickPlugin(viewId)
          return true
        }
        else -> return false
      }
    }
  }
}
