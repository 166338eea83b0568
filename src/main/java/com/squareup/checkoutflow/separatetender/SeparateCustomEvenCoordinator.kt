/*
 * Drives the even-split screen, where the user types how many ways to split the remaining bill.
 * The edit text is set up once at construction: its text is scrubbed to a quantity capped by the
 * rendering's maxSplits, and the continue button is enabled only for counts above one. Each
 * showRendering call rebinds the title, back, up, continue and keyboard-done actions to the latest
 * rendering, so callbacks go to the current rendering.
 */
package com.squareup.checkoutflow.separatetender

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoEditText
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Formatter
import com.squareup.text.QuantityScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class SeparateCustomEvenCoordinator(
  val view: View,
  val moneyFormatter: Formatter<Money>,
  val res: Res
) : LayoutRunner<SeparateTenderCustomEvenSplitScreenData> {

  private val actionBar: MarinActionBar = ActionBarView.findIn(view)
  private val editText: NohoEditText = Views.findById(view, R.id.split_tender_custom_split)
  private val continueButton: View = Views.findById(view, R.id.split_tender_confirm_button)

  /**
   * Created with 1 as its constructor argument; its maxValue is reset from each rendering in
   * showRendering.
   */
  private val quantityScrubber = QuantityScrubber(1)

  /**
   * Parses the typed text; empty or non-numeric text reads as 0, e.g. "" gives 0 and "4" gives 4,
   * so an empty field never counts as valid.
   */
  private val amountEntered: Long
    get() = editText.text.toString().toLongOrNull() ?: 0L

  init {
    setupEditText()
  }

  override fun showRendering(
    rendering: SeparateTenderCustomEvenSplitScreenData,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.setConfig(
      actionBar.config.buildUpon()
        .setUpButtonGlyphAndText(
          GlyphTypeface.Glyph.X,
          Phrase.from(view, R.string.split_tender_equal_split_title)
            .put("total", moneyFormatter.format(rendering.billAmountRemaining))
            .format()
            .toString()
        )
        .build()
    )

    // Updating the cap here lets the ScrubbingTextWatcher attached at construction enforce the
    // current rendering's split limit on later edits.
    quantityScrubber.maxValue = rendering.maxSplits

    view.setBackHandler {
      rendering.onCancelSelected()
    }
    actionBar.setConfig(
      actionBar.config.buildUpon()
        .showUpButton {
          rendering.onCancelSelected()
        }.build()
    )
    // The click handler does not recheck validity; it depends on the text watcher having disabled
    // the button when the count is 1 or less.
    continueButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onEvenSplitSelected(amountEntered)
      }
    })
    editText.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
      ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          if (isValidAmountEntered()) {
            rendering.onEvenSplitSelected(amountEntered)
            return true
          }
        }
        // Returning false for other actions or invalid counts lets the editor's default handling
        // run.
        return false
      }
    })
  }

  private fun setupEditText() {
    editText.setImeActionLabel(
      res.getString(R.string.split_tender_amount_done),
      EditorInfo.IME_ACTION_DONE
    )
    editText.addTextChangedListener(ScrubbingTextWatcher(quantityScrubber, editText))
    editText.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(s: Editable) {
        continueButton.isEnabled = isValidAmountEntered()
      }
    })
    // Any focus change, gained or lost, clears the field and puts the cursor at the end; the clear
    // also fires the text watcher, which disables the continue button.
    editText.setOnFocusChangeListener { _, _ ->
      editText.text?.clear()
      editText.setSelection(editText.text?.length ?: 0)
    }

    // Posted to the view's message queue so the focus and keyboard request runs after the current
    // setup finishes.
    editText.post {
      editText.focusAndShowKeyboard()
    }
  }

  // No splitting the bill 1 way.
  private fun isValidAmountEntered(): Boolean = amountEntered > 1

  /**
   * Injected builder that RealSeparateTenderViewFactory uses to create one coordinator per
   * inflated view.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    fun build(view: View): SeparateCustomEvenCoordinator {
      return SeparateCustomEvenCoordinator(view, moneyFormatter, res)
    }
  }
}
