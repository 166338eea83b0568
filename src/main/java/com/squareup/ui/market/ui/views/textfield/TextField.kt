/*
 * Text field view that draws a lazily built title plugin and any side plugins around its text, and
 * derives its padding from both. setPadding only records the horizontal base padding and the
 * title's initial top padding. onMeasure adds the side plugins' widths to the horizontal padding,
 * then lets the title choose the vertical padding and measures again if it changed. Text edits
 * update the hasText drawable state and notify the title plugin and onTextStateChanged, once per
 * IME batch edit. The View-level focus listener is a fixed forwarder, and a field that is not
 * publicly focusable takes only accessibility focus.
 */
package com.squareup.ui.market.ui.views.textfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.squareup.ui.market.ui.extensions.getActivity
import com.squareup.ui.market.ui.extensions.hideSoftKeyboard
import com.squareup.ui.market.ui.extensions.requestAccessibilityFocus as requestMarketAccessibilityFocus
import com.squareup.ui.utils.fonts.configureOptimalTextFlags

/**
 * Text field that draws a title and optional side plugins around its text.
 */
class TextField(
  context: Context,
  private val isPublicFocusable: Boolean
) : CoreTextField(context) {

  /**
   * Receives this field during construction; it adds plugin widths to padding and handles plugin
   * drawing, touches and hover.
   */
  private val sidePlugins = TextFieldSidePlugins(this)

  private var _titlePlugin: TitlePlugin? = null
  /**
   * Base horizontal padding before side plugin widths are added; setPadding replaces it and
   * updateSidePadding reads it on every measure.
   */
  private var originalPaddingLeft: Int
  private var originalPaddingRight: Int
  /**
   * Set when a text change lands inside a batch edit, and consumed by onEndBatchEdit.
   */
  private var pendingTextChanged: Boolean = false
  private var inBatchEdit: Boolean = false
  /**
   * Receives focus changes alongside any listener set through setOnFocusChangeListener.
   */
  internal var onFocusChangeListener: OnFocusChangeListener? = null

  /**
   * Gets the editable after each text change, or once at the end of a batch edit that changed
   * text.
   */
  var onTextStateChanged: ((Editable) -> Unit)? = null

  var title: String = "Title"
    set(value) {
      // A changed title discards the current title plugin, and the next titlePlugin access builds
      // a new one with the new value.
      if (value != field) {
        field = value
        invalidateTitlePlugin()
      }
    }

  var titleStyle: TitlePlugin.Style = dummyStyle
    set(value) {
      if (value != field) {
        field = value
        invalidateTitlePlugin()
      }
    }

  /**
   * Declared above the init block because Kotlin runs initializers top to bottom, so the watcher
   * exists when init registers it.
   */
  private val watcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // hasText is updated even inside a batch edit, so the drawable state follows the text at
      // once; only the callbacks are deferred.
      hasText = !s.isNullOrEmpty()
    }

    override fun afterTextChanged(s: Editable?) {
      if (s != null) {
        if (inBatchEdit) {
          pendingTextChanged = true
        } else {
          callOnTextStateChanged(s)
        }
      }
    }
  }

  init {
    originalPaddingLeft = paddingLeft
    originalPaddingRight = paddingRight

    paint.configureOptimalTextFlags()
    @Suppress("LeakingThis")
    addTextChangedListener(watcher)
    // Calls super because the override below only stores the listener; this forwarder stays
    // installed for the view's life.
    super.setOnFocusChangeListener(object : OnFocusChangeListener {
      override fun onFocusChange(v: View?, hasFocus: Boolean) {
        onFocusChangeListener?.onFocusChange(v, hasFocus)
        devOnFocusChangeListener?.onFocusChange(v, hasFocus)
      }
    })
  }

  /**
   * Built and attached on first use, and kept until a title or style change discards it.
   */
  private val titlePlugin: TitlePlugin
    get() {
      return _titlePlugin
        ?: TitlePlugin(context, title, titleStyle).also {
          it.attach(this)
          _titlePlugin = it
        }
    }

  private fun callOnTextStateChanged(editable: Editable) {
    // The title plugin is updated before the external callback runs.
    titlePlugin.textChanged()
    onTextStateChanged?.invoke(editable)
  }

  fun addSidePlugin(plugin: SidePlugin) {
    sidePlugins.addSidePlugin(plugin)
  }

  fun removeAllSidePlugins() {
    sidePlugins.removeAllSidePlugins()
  }

  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    // The top value becomes the title style's initialPadding, which rebuilds the title plugin when
    // it differs, and the bottom value is not stored. The view's real padding is applied later in
    // onMeasure.
    titleStyle = titleStyle.copy(initialPadding = top)
    originalPaddingLeft = left
    originalPaddingRight = right
    requestLayout()
  }

  var isError: Boolean = false
    set(value) {
      if (value != field) {
        field = value
        refreshDrawableState()
      }
    }

  var hasText: Boolean = false
    /**
     * Only the text watcher changes this; the value feeds HAS_TEXT_STATE in onCreateDrawableState.
     */
    private set(value) {
      if (value != field) {
        field = value
        refreshDrawableState()
      }
    }

  private fun invalidateTitlePlugin() {
    // Detach before dropping the reference so the old plugin is unhooked from this view.
    _titlePlugin?.detach(this)
    _titlePlugin = null
  }

  override fun onBeginBatchEdit() {
    inBatchEdit = true
    super.onBeginBatchEdit()
  }

  override fun onEndBatchEdit() {
    // Super ends the batch first, so changes raised while it finishes are still deferred; then one
    // callback runs with the final text.
    super.onEndBatchEdit()
    inBatchEdit = false
    if (pendingTextChanged) {
      pendingTextChanged = false
      callOnTextStateChanged(editableText)
    }
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // Reserves two extra slots for the custom states, because mergeDrawableStates writes into the
    // free trailing slots of the array.
    var states = super.onCreateDrawableState(extraSpace + 2)
    if (hasText) {
      states = View.mergeDrawableStates(states, HAS_TEXT_STATE)
    }
    if (isError) {
      states = View.mergeDrawableStates(states, IS_ERROR_STATE)
    }
    return states
  }

  override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
    titlePlugin.focusChanged()
    sidePlugins.focusChanged()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // Marks the side plugin rectangles stale so they are rebuilt for the new size on the next draw
    // or hit test.
    sidePlugins.sizeChanged()
    super.onSizeChanged(w, h, oldw, oldh)
  }

  override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
    return if (isPublicFocusable) {
      super.requestFocus(direction, previouslyFocusedRect)
    } else {
      // When the field is not publicly focusable, it hides the keyboard and clears the current
      // focus. It then returns true although it did not take input focus, and requestFocusInternal
      // remains the way to take real focus.
      hideSoftKeyboard()

      // Remove focus from the currently focused view.
      context.getActivity()
        ?.currentFocus
        ?.clearFocus()

      // Only accessibility focus moves to the text field; it doesn't take input focus.
      requestMarketAccessibilityFocus()
      true
    }
  }

  /**
   * Calls super.requestFocus in order to get the focus internally.
   */
  internal fun requestFocusInternal(): Boolean =
    super.requestFocus(View.FOCUS_DOWN, null)

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Side padding must be set before the first measure so the text width already leaves room for
    // the plugins.
    updateSidePadding()
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // The title decides the vertical padding; measure again if it changed.
    val (paddingTopWithTitle, paddingBottomWithTitle) = titlePlugin.measure()
    // The second measure runs only when the title's padding differs from the current padding, so a
    // stable layout measures once.
    if (paddingTopWithTitle != paddingTop || paddingBottomWithTitle != paddingBottom) {
      super.setPadding(paddingLeft, paddingTopWithTitle, paddingRight, paddingBottomWithTitle)
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
  }

  /** Adds the side plugins' widths to the original horizontal padding. */
  private fun updateSidePadding() {
    val (leftAddition, rightAddition) = sidePlugins.onMeasure()
    // For example, originalPaddingLeft 16 with one start plugin of width 24 and margin 8 gives a
    // left padding of 48.
    val left = originalPaddingLeft + leftAddition
    val right = originalPaddingRight + rightAddition
    // Uses super.setPadding because this class's setPadding would overwrite the stored base
    // padding and the title's initial padding.
    super.setPadding(left, paddingTop, right, paddingBottom)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Plugins draw in view coordinates, so undo the scroll offset.
    val saveCount = canvas.save()
    canvas.translate(scrollX.toFloat(), scrollY.toFloat())

    titlePlugin.onDraw(canvas)
    sidePlugins.onDraw(canvas)
    canvas.restoreToCount(saveCount)
  }

  override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
    return outAttrs?.let {
      super.onCreateInputConnection(it).also {
        // IME_FLAG_NO_EXTRACT_UI stops the input method from replacing the field with its
        // full-screen extract editor.
        outAttrs.imeOptions =
          outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
      }
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Side plugins see touches first, and a touch they consume never reaches the text handling.
    return sidePlugins.onTouchEvent(event) || super.onTouchEvent(event)
  }

  override fun dispatchHoverEvent(event: MotionEvent): Boolean {
    // Hover over a clickable side plugin goes to the plugins' ExploreByTouchHelper first.
    return sidePlugins.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)
  }

  /**
   * Set by the setOnFocusChangeListener override and read by the forwarder installed in init.
   */
  private var devOnFocusChangeListener: OnFocusChangeListener? =
    null

  override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
    devOnFocusChangeListener = l
  }

  override fun getOnFocusChangeListener(): OnFocusChangeListener? {
    return devOnFocusChangeListener
  }
}
