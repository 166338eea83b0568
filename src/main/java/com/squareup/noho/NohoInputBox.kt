package com.squareup.noho

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.debounce.Debouncers
import com.squareup.sdk.reader.api.R
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.util.EditTexts

/**
 * A Noho-styled input box composite component.
 *
 * [NohoInputBox] is a composite component that consists of:
 *   - A [NohoLabel] used for titling the input
 *   - A [NohoEditRow] for editing the input value
 *   - A details [NohoLabel] that shows an error or a "suggestion" (with an optional clickable link), each with its
 *     own text appearance.
 *   - Optional plugins on the [NohoEditRow] to support clearing the input or indicating the validation status.
 *
 * Usage:
 *
 * ```
 * NohoInputBox input = new NohoInputBox(this);
 *
 * // Set the field's label.
 * input.setTitle("Address Line 1");
 *
 * // Configure the underlying [NohoEditRow].
 * input.configureEdit(edit -> {
 *   edit.setSingleLine(true);
 *   return Unit.INSTANCE; // Kotlin boilerplate;
 * });
 *
 * // Setup an error check. This first error whose check returns true is the error shown in the UI.
 * input.error("Error Message", false, value -> value.length() < 4);
 * input.error(R.string.error_message, false, value -> value.length() < 4);
 *
 * // Setup a suggestion. First suggestion whose check returns true is shown in the UI
 * input.suggestion("Suggestion Text", false, value -> value.length() > 5);
 * input.suggestion(new Suggestion(...), false, value -> value.length() > 5);
 *
 * // Setup the check for validation.
 * input.validation(value -> value.length() > 10);
 *
 * input.checkAll();
 * ```
 *
 * The "clear" plugin of the underlying [NohoEditRow] can be enabled with the `sqClearButton` attribute.
 *
 * Note that for simplicity sake, this component is a `ViewGroup`, but you can't modify the internal layout. Thus, do
 * not add any more views than the default three (default ids are `R.id.label`, `R.id.edit` and `R.id.details`).
 *
 */
@Suppress("LeakingThis")
class NohoInputBox @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = R.attr.sqInputBoxStyle
) : ConstraintLayout(context, attrs, defStyle) {
  // region Misc Properties.

  /** The Android resourceId for the details [TextAppearance] (optionally provided via xml). */
  private var detailsAppearance: Int = 0

  /** The Android resourceId for the error [TextAppearance] (optionally provided via xml). */
  private var errorAppearance: Int = 0

  // Internal list of callbacks to then check a block of text and to determine if an error exists.
  private val errorCheckers = mutableListOf<(CharSequence, Boolean) -> Error?>()

  // Internal list of callbacks to then check a block of text and to determine if suggestion that exists.
  private val suggestionCheckers = mutableListOf<(CharSequence, Boolean) -> Suggestion?>()

  // Internal callback to be able to invoke the validation check.
  private var validationChecker: ((CharSequence) -> Boolean)? = null
  // endregion

  val label: NohoLabel = NohoLabel(context)

  val edit: NohoEditRow = NohoEditRow(context)

  /**
   * A convenience wrapper around the underlying [NohoEditRow.text].
   */
  var text: String
    get() = edit.text!!.toString()
    set(value) {
      // EDITABLE keeps the edit's text an Editable. Setting it fires the text watcher, which
      // refreshes the state.
      edit.setText(value, TextView.BufferType.EDITABLE)
    }

  /**
   * A convenience wrapper around the underlying [NohoLabel.text].
   */
  var title: String
    get() = label.text!!.toString()
    set(value) {
      label.text = value
    }

  // Handles the error and suggestion [NohoLabel].
  private val details: NohoLabel = NohoLabel(context)

  private val checkerListener = object : DebouncedTextWatcher() {
    override fun doAfterTextChanged(text: Editable?) {
      refreshState()
    }
  }

  /*
   * NohoEditRow can provide plugins, which are little features one can add to the real estate of a underlying
   * NohoRowView. The ones used are:
   * - Validated and Error - an icon that will appear at the end of the edit row to indicate the form field's validation
   *   status.
   * - Clear - a button that will appear at the end of the edit row to allow a user to clear the field to start over.
   */

  private val validatedPlugin by lazy {
    createStatusPlugin(R.drawable.circle_check_24, R.color.noho_edit_background_underline_validated)
  }

  /**
   * Lazy, so the plugin is created and added to the edit on first access in `refreshState`, not at
   * construction.
   */
  private val errorPlugin by lazy {
    createStatusPlugin(R.drawable.circle_alert_24, R.color.noho_edit_background_underline_error)
  }

  init {
    // Needed to make the "suggestion" text clickable.
    details.movementMethod = LinkMovementMethod.getInstance()

    // Load any given attrs from the styleable configuration.
    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoInputBox, defStyle, 0)
    try {
      // Label
      label.apply(SquareTextAppearance.loadFromStyle(context, a.getResourceId(R.styleable.NohoInputBox_sqLabelAppearance, 0)))
      // A missing attribute gives null, so the title falls back to empty text and the title getter
      // never sees null.
      label.text = a.getString(R.styleable.NohoInputBox_sqLabel) ?: ""

      // Details
      detailsAppearance = a.getResourceId(R.styleable.NohoInputBox_sqDetailsAppearance, 0)

      // Error
      errorAppearance = a.getResourceId(R.styleable.NohoInputBox_sqErrorAppearance, 0)

      // Plugins
      val hasClearPlugin = a.getBoolean(R.styleable.NohoInputBox_sqClearButton, false)
      if (hasClearPlugin) {
        edit.addPlugin(ClearPlugin(context))
      }
    } finally {
      // Recycling in `finally` returns the TypedArray even if reading an attribute throws.
      a.recycle()
    }

    // All edit rows in the box are the first (and last) row.
    edit.positionInList = NohoEditRow.PositionInList.FIRST

    // The ids must be set before the `ConstraintSet` below, because its constraints refer to the
    // views by these ids.
    label.id = R.id.label
    edit.id = R.id.edit
    details.id = R.id.details

    // Add the component views.
    addView(label, ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT))
    addView(edit, ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT))
    addView(details, ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT))

    // Setup the custom internal layout. Should only need the constraints positioning the three sub views.
    ConstraintSet().apply {
      // Cloning must follow the `addView` calls so the set contains all three children and their
      // params.
      clone(this@NohoInputBox)

      val componentGap = context.resources.getDimensionPixelOffset(R.dimen.noho_gap_8)

      // Label.
      connect(R.id.label, TOP, PARENT_ID, TOP, 0)
      connect(R.id.label, START, PARENT_ID, START, 0)
      connect(R.id.label, END, PARENT_ID, END, 0)
      // Label and edit are connected to each other (and edit to details), which forms a vertical
      // chain. The gap separates the label from the edit.
      connect(R.id.label, BOTTOM, R.id.edit, TOP, componentGap)

      // Edit.
      connect(R.id.edit, TOP, R.id.label, BOTTOM, 0)
      connect(R.id.edit, START, PARENT_ID, START, 0)
      connect(R.id.edit, END, PARENT_ID, END, 0)
      connect(R.id.edit, BOTTOM, R.id.details, TOP, 0)

      // Details.
      connect(R.id.details, TOP, R.id.edit, BOTTOM, componentGap)
      connect(R.id.details, START, PARENT_ID, START, 0)
      connect(R.id.details, END, PARENT_ID, END, 0)
      // The details bottom is pinned to the parent, so when the details are GONE the box ends at
      // the edit row.
      connect(R.id.details, BOTTOM, PARENT_ID, BOTTOM, 0)

      applyTo(this@NohoInputBox)
    }

    // Refresh selected state on focus lost or on text changes
    edit.addTextChangedListener(checkerListener)
    // Refreshing on focus loss lets the checks that are skipped while typing run once the user
    // leaves the field. Assigning `onFocusChangeListener` elsewhere replaces this listener.
    edit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        refreshState()
      }
    }

    // At construction no checkers are registered yet, so this only hides the details label.
    refreshState()
  }

  /**
   * Returns a [HideablePlugin] that displays an [icon] of the given [color] at the end of [edit].
   *
   * The [HideablePlugin.visible] value defaults to `false`. Returns the created plugin.
   */
  private fun createStatusPlugin(@DrawableRes icon: Int, @ColorRes color: Int): HideablePlugin {
    val drawable = VectorDrawableCompat.create(context.resources, icon, context.theme)!!
    drawable.setTint(context.resources.getColor(color))
    // SRC_ATOP paints the tint only over the icon's opaque pixels, keeping its shape.
    drawable.setTintMode(PorterDuff.Mode.SRC_ATOP)
    // The plugin starts hidden until `refreshState` makes it visible.
    return HideablePlugin(
        IconPlugin(
            NohoEditRow.Side.END,
            drawable,
            context.resources.getDimensionPixelOffset(R.dimen.noho_edit_default_margin)
        ), false
    ).also {
      // Adding the plugin is a side effect of creation, so each lazy accessor attaches its icon
      // exactly once.
      edit.addPlugin(it)
    }
  }

  /** Convenience method to configure the underlying [edit]. */
  fun configureEdit(block: NohoEditRow.() -> Unit) {
    block(edit)
  }

  /** Convenience method to configure the underlying [label]. */
  fun configureTitle(block: NohoLabel.() -> Unit) {
    block(label)
  }

  /**
   * Add a check that determines if the field represents an error state.
   *
   * @param id The string resource of the error message to show if [checker] is `true`. Evaluated immediately.
   * @param checkAlways If `true` the [checker] checker is always evaluated, even if the field views are
   *    active. If `false` (default), the [checker] check isn't fired while the view is active.
   * @param checker Return `true` if the message should be shown as an error.
   */
  fun error(@StringRes id: Int, checkAlways: Boolean = false, checker: (text: CharSequence) -> Boolean) {
    // The message is resolved once, at registration.
    error(message = context.getString(id), checkAlways, checker)
  }

  /**
   * Add a check that determines if the field represents an error state.
   *
   * @param message The error message to show if [checker] is `true`. Evaluated immediately.
   * @param checkAlways If `true` the [checker] checker is always evaluated, even if the field views are
   *    active. If `false` (default), the [checker] check isn't fired while the view is active.
   * @param checker Return `true` if [message] should be shown as an error.
   */
  fun error(message: String, checkAlways: Boolean = false, checker: (text: CharSequence) -> Boolean) {
    // While the field is active and `checkAlways` is false, `checker` is not called and no error
    // is produced.
    error { text, active ->
      if ((checkAlways || !active) && checker(text)) Error(message) else null
    }
  }

  /**
   * Add a check that shows a "suggestion" message below the field. See [Suggestion] for formatting an additional
   * clickable link.
   *
   * @param message The suggestion message to show if [checker] is `true`. Evaluated immediately.
   * @param checkAlways If `true` the [checker] checker is always evaluated, even if the field views are
   *    active. If `false` (default), the [checker] check isn't fired while the view is active.
   * @param checker Return `true` if [message] should be shown as a suggestion.
   *
   * Usage:
   * ```
   * suggestion("Did you mean this") { text -> text == "old text" }
   * ```
   */
  fun suggestion(message: String, checkAlways: Boolean = false, checker: (text: CharSequence) -> Boolean) {
    suggestion { text, active ->
      if ((checkAlways || !active) && checker(text)) Suggestion(message) else null
    }
  }

  /**
   * Add a check that shows the given [Suggestion] below the field.
   *
   * @param message A "suggestion" instance to show if [checker] is `true`.
   * @param checkAlways If `true` the [checker] checker is always evaluated, even if the field views are
   *    active. If `false` (default), the [checker] check isn't fired while the view is active.
   * @param checker Return `true` if [message] should be shown as a suggestion.
   *
   * Usage:
   * ```
   * suggestion(NohoInputBox.Suggestion("Did you mean ***this***") { text -> "new text" }) { text -> text == "old text" }
   * ```
   */
  fun suggestion(message: Suggestion, checkAlways: Boolean = false, checker: (text: CharSequence) -> Boolean) {
    suggestion { text, active ->
      if ((checkAlways || !active) && checker(text)) message else null
    }
  }

  /**
   * Add a check that determines if the field represents an error state.
   *
   * @param block Callback to provide an error based on the given text and if the view is active. Evaluated when
   *  text within the edit is changed. Return a non-null value to indicate that it is an error. The first non-null
   *  return value of all the error checkers is used.
   */
  fun error(block: (text: CharSequence, active: Boolean) -> Error?) {
    errorCheckers.add(block)
  }

  /**
   * Add a check that determines if the field shows a "suggestion".
   *
   * @param block Callback to provide a suggestion based on the given text and if the view is active. Evaluated when
   *  text within the edit is changed. Return a non-null value to show a suggestion. The first non-null
   *  return value of all the suggestion checkers is used.
   */
  fun suggestion(block: (text: CharSequence, active: Boolean) -> Suggestion?) {
    suggestionCheckers.add(block)
  }

  /**
   * Indicates that the field is valid if the given [block] returns true.
   *
   * @param block Callback to provide a validation status. Evaluated when text within the edit is changed. Replaces
   *  any previously set validation check.
   */
  fun validation(block: (text: CharSequence) -> Boolean) {
    // Only one validation check is kept, and a new one replaces the previous one.
    validationChecker = block
  }

  /**
   * Examines the field and refreshes the representation of the field. Checks for whether this field should show some
   * type of error or suggestion, and sets the validated/not validated state. All checks are evaluated regardless of
   * whether the field has focus.
   */
  fun checkAll() {
    refreshState(ignoreFocus = true)
  }

  fun disableActionsExceptPaste() {
    EditTexts.disableActionsExceptPaste(edit)
  }

  /** Refreshes the representation of this field. */
  private fun refreshState(ignoreFocus: Boolean = false) {
    // When `ignoreFocus` is set, checkers see the field as inactive, so checks registered without
    // `checkAlways` run as well.
    val hasFocus = edit.isFocused && !ignoreFocus

    // Errors take precedence: suggestions are evaluated only when no error checker returns a
    // value.
    val displayError = firstNotNull(errorCheckers, hasFocus, text)
    val hasError = displayError != null

    // Check if we need to show any suggestion or error messages below the edit box.
    if (displayError != null) {
      show(displayError)
    } else {
      val displaySuggestion = firstNotNull(suggestionCheckers, hasFocus, text)

      if (displaySuggestion != null) {
        showSuggestion(displaySuggestion)
      } else {
        hideDetails()
      }
    }

    // If the caller has set an error checker, handle the change of state.
    if (errorCheckers.isNotEmpty()) {
      edit.isError = hasError

      // Update the error plugin.  If the field is not in an error state,
      // this will hide the error icon.
      errorPlugin.visible = edit.isError
    }

    // If the caller has set a validation check, handle the change of state.
    validationChecker?.invoke(text)?.let { validated ->
      // We only want to show the validated state if it is valid and we're not in the error state.
      edit.isValidated = validated
      // The validated icon stays hidden while the edit is in the error state, even if validation
      // passes.
      validatedPlugin.visible = edit.isValidated && !edit.isError
    }
  }

  /** Returns the first non-null value of the given [checkers]. */
  private fun <T> firstNotNull(
    checkers: Collection<(text: CharSequence, active: Boolean) -> T?>,
    active: Boolean,
    text: CharSequence
  ): T? {
    // The sequence is lazy, so checkers after the first non-null result are never invoked.
    // Registration order decides which message wins.
    return checkers.asSequence()
        .map { it.invoke(text, active) }
        .firstOrNull { it != null }
  }

  // Displays the given error message below the edit box.
  private fun show(error: Error) {
    details.text = error.message
    // The appearance is reapplied on every show, because the same label switches between the error
    // and details styles.
    details.apply(SquareTextAppearance.loadFromStyle(context, errorAppearance))
    details.visibility = View.VISIBLE
  }

  // Displays the given suggestion error message below the edit box.
  private fun showSuggestion(suggestion: Suggestion) {
    // Must be set before the text is shown, because the click span reads the lateinit edit and
    // would throw if it were unset.
    suggestion.editToFix = edit
    details.text = suggestion.displayText
    details.apply(SquareTextAppearance.loadFromStyle(context, detailsAppearance))
    details.visibility = View.VISIBLE
  }

  // Cleans up the details [NohoLabel]
  private fun hideDetails() {
    // GONE collapses the label's space. Its old text is kept, but it is not shown.
    details.visibility = View.GONE
  }

  /**
   * A "suggestion" message. It holds a message and an action to take when its link is clicked.
   *
   * @param message String in which `***` markers delimit the link: the text after the first `***` (up to the next
   * `***`, if any) becomes the clickable link. The markers themselves are removed from the displayed text.
   *
   * @param action Action taken upon link activation. It receives the current text of the edit box and returns the
   * text to replace it with.
   *
   * Usage
   * ```
   * val suggestion = Suggestion("Did you mean ***123.***?") { text -> "123." }
   * ```
   */
  class Suggestion(
    message: String,
    val action: ((String) -> String)? = null
  ) {
    // region Internal values.

    // The edit box to fix when the link is clicked.
    internal lateinit var editToFix: NohoEditRow

    // The text used activate.
    internal val displayText: SpannableString

    // endregion

    init {
      // The markers are removed by the split, so `displayText` never contains `***`.
      val split = message.split("***")

      // Connect the string segments.
      displayText = SpannableString(split.joinToString(""))
      // Without a `***` marker or without an action, the text is shown plainly with no clickable
      // span.
      if (split.size > 1 && action != null) {
        val clickable = object : ClickableSpan() {
          override fun onClick(view: View) {
            if (Debouncers.attemptPerform(view)) {
              // Replacing the text fires the edit's text watcher, so the checks run again against
              // the fixed value.
              editToFix.setText(action.invoke(editToFix.text.toString()), TextView.BufferType.EDITABLE)
            }
          }
        }

        // Add the link to the action string
        val actionStartIndex = split[0].length
        // Example: "Did you mean ***123.***?" splits into ["Did you mean ", "123.", "?"], displays
        // as "Did you mean 123.?", and links the range 13 until 17, which covers "123.". Only the
        // text between the first pair of markers is linked; any later markers are removed without
        // adding a link.
        displayText.setSpan(clickable, actionStartIndex, actionStartIndex + split[1].length, 0)
      }
    }
  }

  class Error(val message: String)
}
