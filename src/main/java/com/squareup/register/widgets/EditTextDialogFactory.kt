package com.squareup.register.widgets

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog

/**
 * A dialog that edits one text: [layoutId] holds the editor [editorId], which starts with [text]
 * (or shows [hint]) and takes at most [maxLength] characters. Done hands the text on.
 */
class EditTextDialogFactory(
  @LayoutRes private val layoutId: Int,
  @IdRes private val editorId: Int,
  private val maxLength: Int,
  private val title: String,
  private val text: String?,
  private val hint: String?
) {
  fun createEditTextDialog(context: Context, onDone: (CharSequence) -> Unit): Dialog {
    val content = LayoutInflater.from(context).inflate(layoutId, null)
    val editor = content.findViewById<EditText>(editorId)
    editor.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    editor.hint = hint
    editor.setText(text)
    editor.setSelection(editor.text.length)
    return ThemedAlertDialog.Builder(context)
        .setTitle(title)
        .setView(content)
        .setPositiveButton(R.string.done) { _, _ -> onDone(editor.text) }
        .setNegativeButton(R.string.cancel, null)
        .create()
  }
}
