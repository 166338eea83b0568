/*
 * Binds a text view to editable-text renderings. createForView attaches one helper as the view's
 * text watcher and tag, and update then feeds it each rendering. The helper counts user edits in
 * sequenceNum and writes rendering text back only once the workflow has caught up to that count,
 * so stale renderings don't erase typing. Its own writes are flagged so they are not counted as
 * edits.
 */
package com.squareup.workflow.pos.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.squareup.sdk.reader.api.R

/**
 * Utility class for attaching the right [TextWatcher] to views and using the workflow rendering to
 * set the current text.
 */
internal class WorkflowTextHelper(private val textView: TextView) :
  TextWatcher {

  private var workflowToken: Any? = null
  private var sequenceNum = 0
  private var onTextChanged: ((String) -> Unit)? = null
  private var isUpdatingText: Boolean = false

  fun update(rendering: WorkflowEditableText) {
    if (workflowToken != rendering.workflowToken) {
      // A different token means a different workflow state, so adopt its sequence number.
      workflowToken = rendering.workflowToken
      sequenceNum = rendering.sequenceNum
    }

    // Always keep the latest callback so user typing reaches the current workflow state.
    onTextChanged = rendering.onTextChanged

    // For example, the user types twice and the view is at 2. A rendering still at 1 is stale, so
    // its text is skipped until a rendering at 2 arrives.
    val viewUpToDate = sequenceNum == rendering.sequenceNum

    check(rendering.sequenceNum <= sequenceNum) {
      "Expected workflow's sequence number to be less than or equal to the view's: " +
          "sequenceNum=$sequenceNum, rendering.sequenceNum=${rendering.sequenceNum}"
    }

    val currentViewText = textView.text.toString()
    if (rendering.text != currentViewText && viewUpToDate) {
      // The flag makes afterTextChanged ignore this write, so it is neither counted nor reported
      // back.
      isUpdatingText = true
      textView.setTextKeepStateInternal(rendering.text)
      isUpdatingText = false
    }
  }

  override fun afterTextChanged(s: Editable) {
    if (isUpdatingText) return
    sequenceNum++
    onTextChanged?.invoke(s.toString())
  }

  override fun beforeTextChanged(
    s: CharSequence,
    start: Int,
    count: Int,
    after: Int
  ) = Unit

  override fun onTextChanged(
    s: CharSequence,
    start: Int,
    before: Int,
    count: Int
  ) = Unit

  private fun TextView.setTextKeepStateInternal(newText: String?) {
    if (newText == null) {
      text = null
      return
    }
    val editable = editableText
    if (editable != null) {
      // Replacing the whole contents keeps the existing Editable instead of setting new text.
      editable.replace(0, text?.length ?: 0, newText)
    } else {
      setText(newText)
    }
  }

  companion object {
    fun getForView(view: TextView): WorkflowTextHelper? =
        view.getTag(R.id.workflow_text_helper) as? WorkflowTextHelper

    fun createForView(view: TextView): WorkflowTextHelper =
        WorkflowTextHelper(view).also {
          view.addTextChangedListener(it)
          view.setTag(R.id.workflow_text_helper, it)
        }
  }
}
