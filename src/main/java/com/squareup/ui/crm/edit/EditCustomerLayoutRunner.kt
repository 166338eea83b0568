/*
 * Shows an EditCustomerScreen as an action bar, a fading progress indicator and a scrolling list
 * of editable customer rows. The Recycler is set up once at construction, with one row spec per
 * EditCustomerRow subtype. After that, each call to showRendering only updates the action bar, the
 * secondary button and the list data. User input goes back through the lambdas carried by each row
 * and the rendering, never through state held here. Factory builds the runner from an injected
 * RecyclerFactory, Binding ties it to the screen class and its layout, and EvenSpacing spaces the
 * rows.
 */
package com.squareup.ui.crm.edit

import android.graphics.Rect
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.CheckType
import com.squareup.noho.ClearPlugin
import com.squareup.noho.HideKeyboardPlugin
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoInputBox
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.reader.api.R
import com.squareup.text.Emails
import com.squareup.ui.crm.edit.EditCustomerScreen.DisplayDetailsToBuyerMode.ACTIVE
import com.squareup.ui.crm.edit.EditCustomerScreen.DisplayDetailsToBuyerMode.DISABLED
import com.squareup.ui.crm.edit.EditCustomerScreen.DisplayDetailsToBuyerMode.INACTIVE
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.ListPhrase
import com.squareup.util.fadeIn
import com.squareup.util.fadeOutToGone
import com.squareup.util.setGone
import com.squareup.util.setMaxLength
import com.squareup.util.setVisible
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.environment
import javax.inject.Inject
import shadow.com.squareup.cycler.BinderRowSpec
import shadow.com.squareup.cycler.Recycler
import shadow.com.squareup.cycler.toDataSource

class EditCustomerLayoutRunner(
  private val rootView: View,
  recyclerFactory: RecyclerFactory,
) : LayoutRunner<EditCustomerScreen> {

  /**
   * Used as the fade duration for the progress view in both directions.
   */
  private val processAnimationDurationMs = rootView.resources.getInteger(
      android.R.integer.config_shortAnimTime
  )
  /**
   * Used only as the wait before a fade-in starts, so showing the spinner is delayed while hiding
   * it begins at once.
   */
  private val processAnimationDelayMs = rootView.resources.getInteger(
      android.R.integer.config_longAnimTime
  )

  private val actionBar: NohoActionBar = NohoActionBar.findIn(rootView)
  private val progress: View = rootView.findViewById(R.id.crm_progress)
  private val recyclerView: RecyclerView = rootView.findViewById(R.id.crm_recycler_view)
  /**
   * Adopts the RecyclerView already inflated from the layout; each item is matched to the spec
   * registered below for its EditCustomerRow subtype.
   */
  private val recycler: Recycler<EditCustomerRow> = Recycler.adopt<EditCustomerRow>(recyclerView) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    // Item ids come from the hash of each row's key, so rows in one list need keys with distinct
    // hashes to get distinct ids.
    stableId { it.key.hashCode().toLong() }
    row(
        BinderRowSpec<EditCustomerRow, EditCustomerRow.BooleanRow, NohoCheckableRow>(
            { it is EditCustomerRow.BooleanRow },
            { context -> NohoCheckableRow(context).apply { type = CheckType.SWITCH } }
        ).apply {
          // A recycled NohoCheckableRow may be rebound to a different BooleanRow, so everything it
          // shows and calls is reset on each bind.
          bind { _, row, checkableRow ->
            checkableRow.label = row.title
            // Clears the listener before setting isChecked, so restoring the checked state from
            // the rendering does not call the previous row's callback; the current row's callback
            // is attached only afterwards.
            checkableRow.onCheckedChange = { _, _ -> }
            checkableRow.isChecked = row.checked
            checkableRow.onCheckedChange = { _, checked -> row.onCheckedChange(checked) }
          }
        }
    )
    row<EditCustomerRow.EmailRow, ViewGroup> {
      create(R.layout.crm_edit_input_row) {
        val inputBox = view.findViewById<NohoInputBox>(R.id.crm_input_box)
        // Partial addresses are accepted while the field still has focus.
        inputBox.error { email, hasFocus ->
          when {
            // Example: "jo@" while focused is accepted as partial; after focus leaves, "jo@" gets
            // the error, while blank text gets none.
            hasFocus && Emails.isValidOrPartial(email) -> null
            !hasFocus && email.isBlank() -> null
            !hasFocus && Emails.isValid(email) -> null
            else -> NohoInputBox.Error(
                inputBox.resources.getString(R.string.crm_add_customer_email_address_validation_error)
            )
          }
        }
        inputBox.edit.apply {
          // Turns off Android's own state saving for the field, so its text is set only by the
          // bind step below from the row.
          setSaveEnabled(false)
          isSingleLine = true
          inputType =
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
          imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
              EditorInfo.IME_ACTION_DONE

          // The limit is read from a resource, so it applies to typed and pasted text alike.
          setMaxLength(resources.getInteger(R.integer.crm_email_max_length))
          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          view.contentDescription = row.title
          inputBox.title = row.title
          inputBox.edit.setWorkflowText(row.email)
        }
      }
    }
    row<EditCustomerRow.NameRow, ViewGroup> {
      create(R.layout.crm_edit_name_row) {
        // The name row holds two boxes whose titles and values both come from the row, so the same
        // layout serves any pair of name fields.
        val firstInputBox = view.findViewById<NohoInputBox>(R.id.crm_name_first_input_box)
        // The scrubber views only carry each box's accessibility description, which is set in
        // bind.
        val firstInputScrubber = view.findViewById<View>(R.id.crm_name_first_input_scrubber)
        val secondInputBox = view.findViewById<NohoInputBox>(R.id.crm_name_second_input_box)
        val secondInputScrubber = view.findViewById<View>(R.id.crm_name_second_input_scrubber)
        firstInputBox.edit.apply {
          setSaveEnabled(false)
          isSingleLine = true
          setMaxLength(resources.getInteger(R.integer.crm_name_max_length))
          inputType =
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                InputType.TYPE_TEXT_VARIATION_NORMAL
          imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
              // NEXT on the first box moves focus to the second box, which ends input with DONE.
              EditorInfo.IME_ACTION_NEXT

          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        secondInputBox.edit.apply {
          setSaveEnabled(false)
          isSingleLine = true
          setMaxLength(resources.getInteger(R.integer.crm_name_max_length))
          inputType =
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                InputType.TYPE_TEXT_VARIATION_NORMAL
          imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
              EditorInfo.IME_ACTION_DONE

          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          firstInputScrubber.contentDescription = row.firstInputTitle
          firstInputBox.title = row.firstInputTitle
          firstInputBox.edit.setWorkflowText(row.firstInputValue)
          secondInputScrubber.contentDescription = row.secondInputTitle
          secondInputBox.title = row.secondInputTitle
          secondInputBox.edit.setWorkflowText(row.secondInputValue)
        }
      }
    }
    row<EditCustomerRow.TextRow, ViewGroup> {
      create(R.layout.crm_edit_input_row) {
        val inputBox = view.findViewById<NohoInputBox>(R.id.crm_input_box)
        inputBox.edit.apply {
          setSaveEnabled(false)
          isSingleLine = true
          inputType =
            InputType.TYPE_CLASS_TEXT or
                // Unlike the name boxes, this box sets no max length.
                InputType.TYPE_TEXT_FLAG_CAP_WORDS
          imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
              EditorInfo.IME_ACTION_DONE

          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          inputBox.title = row.title
          inputBox.edit.setWorkflowText(row.value)
        }
      }
    }
    row<EditCustomerRow.CustomTextRow, ViewGroup> {
      create(R.layout.crm_edit_input_row) {
        val inputBox = view.findViewById<NohoInputBox>(R.id.crm_input_box)
        inputBox.edit.apply {
          setSaveEnabled(false)
          // The only input row that allows multi-line text; the IME still offers DONE.
          isSingleLine = false
          inputType =
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
          imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
              EditorInfo.IME_ACTION_DONE

          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          inputBox.title = row.title
          inputBox.edit.setWorkflowText(row.value)
        }
      }
    }
    row<EditCustomerRow.NumberRow, ViewGroup> {
      create(R.layout.crm_edit_input_row) {
        val inputBox = view.findViewById<NohoInputBox>(R.id.crm_input_box)
        inputBox.edit.apply {
          setSaveEnabled(false)
          isSingleLine = true
          setMaxLength(resources.getInteger(R.integer.crm_number_max_length))
          // Accepts a leading sign and a decimal point, such as "-12.5"; the length limit still
          // applies.
          inputType =
            InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_FLAG_SIGNED or
                InputType.TYPE_NUMBER_FLAG_DECIMAL
          imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
              EditorInfo.IME_ACTION_DONE

          addPlugin(ClearPlugin(context, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT)))
          addPlugin(HideKeyboardPlugin())
        }
        bind { _, row ->
          inputBox.title = row.title
          inputBox.edit.setWorkflowText(row.value)
        }
      }
    }
    row<EditCustomerRow.EnumRow, ViewGroup> {
      create(R.layout.crm_edit_noho_row) {
        val label = view.findViewById<NohoLabel>(R.id.crm_noho_label)
        val value = view.findViewById<NohoLabel>(R.id.crm_noho_value)
        bind { _, row ->
          label.text = row.title
          // Joins the selected values into one short list phrase, built from the row view's
          // resources, for display.
          value.text = ListPhrase.from(view, R.string.list_pattern_short).format(row.selected)
          // The click listener is replaced on each bind, so a recycled view always calls the row
          // it currently shows.
          view.setOnClickListener { row.onClick() }
        }
      }
    }
    row<EditCustomerRow.GroupsRow, ViewGroup> {
      create(R.layout.crm_edit_noho_row) {
        val label = view.findViewById<NohoLabel>(R.id.crm_noho_label)
        val value = view.findViewById<NohoLabel>(R.id.crm_noho_value)
        bind { _, row ->
          label.text = row.title
          value.text = ListPhrase.from(view, R.string.list_pattern_short).format(row.groups)
          view.setOnClickListener { row.onClick() }
        }
      }
    }
    row<EditCustomerRow.AddressRow, ViewGroup> {
      create(R.layout.crm_edit_child_row) {
        val label = view.findViewById<NohoLabel>(R.id.crm_child_rendering_label)
        val stub = view.findViewById<WorkflowViewStub>(R.id.crm_child_rendering_stub)
        bind { _, row ->
          label.text = row.title
          // Hands the child rendering to the stub with the root view's ViewEnvironment; the !!
          // throws if rootView has no environment attached when rows are bound.
          stub.update(row.rendering, rootView.environment!!)
        }
      }
    }
    row<EditCustomerRow.DateRow, ViewGroup> {
      create(R.layout.crm_edit_noho_row) {
        val label = view.findViewById<NohoLabel>(R.id.crm_noho_label)
        val value = view.findViewById<NohoLabel>(R.id.crm_noho_value)
        bind { _, row ->
          label.text = row.title
          // The date arrives from the row as display text; tapping the row calls row.onClick.
          value.text = row.date
          view.setOnClickListener { row.onClick() }
        }
      }
    }
    row<EditCustomerRow.PhoneRow, ViewGroup> {
      create(R.layout.crm_edit_child_row) {
        val label = view.findViewById<NohoLabel>(R.id.crm_child_rendering_label)
        val stub = view.findViewById<WorkflowViewStub>(R.id.crm_child_rendering_stub)
        bind { _, row ->
          label.text = row.title
          // Built the same way as the address row: a label plus a WorkflowViewStub that shows the
          // row's child rendering.
          stub.update(row.rendering, rootView.environment!!)
        }
      }
    }
    row(
        BinderRowSpec<EditCustomerRow, EditCustomerRow.ContactBookRow, NohoButton>(
            { it is EditCustomerRow.ContactBookRow },
            { context ->
              val button = NohoButton(context, null)
              // This is NohoButton's own apply overload, which styles the button as a secondary
              // button; it is not Kotlin's scope function.
              button.apply(NohoButtonType.SECONDARY)
              button
            }
        ).apply {
          bind { _, row, button ->
            button.text = row.label
            button.setOnClickListener { row.onClick() }
          }
        }
    )

  }
  /**
   * Assigned in init, which runs after actionBar above has been initialized.
   */
  private val secondaryActionButton: NohoButton

  init {
    // Added once here, so each rendering does not stack more spacing.
    recyclerView.addItemDecoration(
        EvenSpacing(rootView.resources.getDimensionPixelSize(R.dimen.noho_row_gap_size))
    )
    secondaryActionButton = actionBar.addSecondaryActionButton()
  }

  override fun showRendering(
    rendering: EditCustomerScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The system back action and the X up button both call the same onClose.
    rootView.setBackHandler(rendering.onClose)
    progress.setVisibleOrGoneWithFade(rendering.showSpinner)
    actionBar.config =
        actionBar.config.buildUpon()
            .setUpButton(UpIcon.X, rendering.onClose)
            .setTitle(rendering.title ?: TextModel.empty)
            .setActionButton(
                NohoActionButtonStyle.PRIMARY,
                ResourceString(R.string.save),
                rendering.saveEnabled,
                rendering.onSave
            ).build()
    // ACTIVE shows a working button, INACTIVE shows it disabled, and DISABLED hides it; each
    // branch sets the click handling again so no earlier rendering's handler stays attached.
    when (rendering.displayDetailsToBuyerMode) {
      ACTIVE -> {
        secondaryActionButton.setVisible()
        secondaryActionButton.isEnabled = true
        // Debounced, so a quick double tap calls onShowDetails only once.
        secondaryActionButton.onClickDebounced {
          rendering.onShowDetails()
        }
      }

      INACTIVE -> {
        secondaryActionButton.setVisible()
        secondaryActionButton.isEnabled = false
        secondaryActionButton.setOnClickListener(null)
      }

      DISABLED -> {
        secondaryActionButton.setGone()
        secondaryActionButton.setOnClickListener(null)
      }
    }
    // Allows as many off-screen views to be cached as there are rows, for example 12 rows allow
    // 12, so a scrolled-away row keeps its view instead of being recycled into another row.
    recyclerView.setItemViewCacheSize(rendering.data.size)
    // Replaces the whole list on every rendering; the stable ids set above identify rows across
    // updates.
    recycler.data = rendering.data.toDataSource()
  }

  /**
   * Fade-in waits processAnimationDelayMs and then runs for processAnimationDurationMs; fade-out
   * runs for processAnimationDurationMs and leaves the view GONE.
   */
  private fun View.setVisibleOrGoneWithFade(visible: Boolean) {
    if (visible) {
      fadeIn(processAnimationDelayMs.toLong(), processAnimationDurationMs.toLong())
    } else {
      fadeOutToGone(processAnimationDurationMs.toLong())
    }
  }

  /**
   * Called only once, from init, on the runner's actionBar, so the receiver and the actionBar
   * field are the same view.
   */
  private fun NohoActionBar.addSecondaryActionButton(): NohoButton {
    // The id set next is the one the constraints below refer to.
    val button = NohoButton(context, null)
    button.id = R.id.secondary_action_button
    button.text = button.context.getString(R.string.crm_display_to_customer)
    button.apply(NohoButtonType.LINK)
    actionBar.addView(button)
    // Place the button left of the primary action button, vertically centered in the bar.
    val constraints = ConstraintSet().apply { clone(actionBar) }
    constraints.connect(R.id.secondary_action_button, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    constraints.connect(R.id.secondary_action_button, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    // Anchors the button's end to the start of the view with id action_button.
    constraints.connect(R.id.secondary_action_button, ConstraintSet.END, R.id.action_button, ConstraintSet.START)
    constraints.applyTo(actionBar)

    return button
  }

  /**
   * Gives each runner the injected RecyclerFactory, whose dispatchers the Recycler uses.
   */
  class Factory @Inject constructor(private val recyclerFactory: RecyclerFactory) {
    fun create(view: View): EditCustomerLayoutRunner =
      EditCustomerLayoutRunner(view, recyclerFactory)
  }

  /**
   * Registers the runner for EditCustomerScreen with the crm_edit_customer_view layout, creating
   * runners through Factory.create.
   */
  class Binding(factory: Factory) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      EditCustomerScreen::class,
      R.layout.crm_edit_customer_view,
      runnerConstructor = factory::create
  )

  // Half the gap on inner edges, so neighbouring rows end up a full gap apart.
  private class EvenSpacing(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      // A view being removed can report NO_POSITION (-1), which falls to the else branch and gets
      // the inner spacing.
      val position = parent.getChildAdapterPosition(view)
      when (position) {
        // The first row gets no top offset, so the list starts flush. With a single row, position
        // 0 also equals itemCount - 1, but this branch is checked first.
        0 -> {
          outRect.set(0, 0, 0, space / 2)
        }

        (state.itemCount - 1) -> {
          // The last row gets no bottom offset. Example with space 16: a bottom of 8 plus the next
          // row's top of 8 gives 16 between rows, and an odd space of 15 gives 7 + 7 = 14.
          outRect.set(0, space / 2, 0, 0)
        }

        else -> {
          outRect.set(0, space / 2, 0, space / 2)
        }
      }
    }
  }
}
