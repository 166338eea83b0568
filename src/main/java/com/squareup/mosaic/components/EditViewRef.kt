/*
 * Binds an EditUiModel onto a NohoEditRow, sending typed text back through the model's onChange.
 * doBind compares the old and new models field by field and changes the view only where a value
 * differs. Position is the exception and is applied again on every bind. The left-icon and clear
 * plugins are kept in fields so that a later bind can remove the exact instance it added before
 * installing a replacement.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.ClearPlugin
import com.squareup.noho.IconPlugin
import com.squareup.noho.NohoEditRow
import com.squareup.noho.getCustomDrawable
import com.squareup.sdk.reader.api.R
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.util.valueOrEmpty

internal class EditViewRef(context: Context) : StandardViewRef<EditUiModel<*>, NohoEditRow>(
  context) {
  private var clearPlugin: ClearPlugin? = null
  private var leftIconPlugin: IconPlugin? = null

  override val children = emptySequence<ViewRef<*, *>>()

  override fun createView(
    context: Context,
    model: EditUiModel<*>,
  ) = NohoEditRow(context).apply {
    afterTextChanged = {
      if (!isBinding) {
        @Suppress("unchecked_cast")
        (this@EditViewRef.model as EditUiModel<Unit>?)?.onChange?.invoke(it.valueOrEmpty())
      }
    }
  }

  override fun doBind(oldModel: EditUiModel<*>?, newModel: EditUiModel<*>) {
    super.doBind(oldModel, newModel)

    // Only replace the text when it actually differs, keeping the current selection.
    if (oldModel?.text != newModel.text || model == null) {
      val value = newModel.text.evaluate(androidView.context)
      if (androidView.text.toString() != value) {
        val selectionStart = androidView.selectionStart
        val selectionEnd = androidView.selectionEnd
        androidView.setText(value)
        // Clamps the old selection to the new length. A cursor at 5 in "hello" replaced by "hi"
        // lands at 2, so it never points past the end.
        androidView.setSelection(
          selectionStart.coerceAtMost(androidView.length()),
          selectionEnd.coerceAtMost(androidView.length())
        )
      }
    }

    if (oldModel?.onFocusChange != newModel.onFocusChange || model == null) {
      val newOnFocusChange = newModel.onFocusChange
      if (newOnFocusChange != null) {
        androidView.setOnFocusChangeListener { _, hasFocus ->
          newOnFocusChange(hasFocus)
        }
      } else {
        androidView.setOnFocusChangeListener(null)
      }
    }

    if (oldModel?.hint != newModel.hint) {
      androidView.hint = newModel.hint.evaluate(androidView.context)
      androidView.contentDescription = androidView.hint
    }

    // Position is applied on every bind. A non-null value sets the edit background and
    // positionInList, and null removes the background.
    newModel.position?.let {
      androidView.background =
        androidView.context.getCustomDrawable(R.drawable.noho_edit_background)
      androidView.positionInList = it
    } ?: run {
      androidView.background = null
    }

    // A changed icon id removes the old plugin first, so the next check builds one for the new id.
    // An id of 0 means no icon, and no plugin stays installed.
    if (leftIconPlugin != null && oldModel?.leftIcon != newModel.leftIcon) {
      androidView.removePlugin(leftIconPlugin!!)
      leftIconPlugin = null
    }
    if (leftIconPlugin == null && newModel.leftIcon != 0) {
      leftIconPlugin = IconPlugin(
        androidView.context,
        NohoEditRow.Side.START,
        newModel.leftIcon,
        R.dimen.noho_edit_search_margin
      )
      androidView.addPlugin(leftIconPlugin!!)
    } else if (leftIconPlugin != null && newModel.leftIcon == 0) {
      androidView.removePlugin(leftIconPlugin!!)
      leftIconPlugin = null
    }

    // Any change to clearConfig replaces the plugin, because each ClearPlugin's callback captures
    // the newClearConfig it was built with.
    if (oldModel?.clearConfig != newModel.clearConfig || model == null) {
      val newClearConfig = newModel.clearConfig
      if (newClearConfig != null) {
        clearPlugin?.let {
          androidView.removePlugin(it)
        }
        clearPlugin = ClearPlugin(
          androidView.context,
          visibility = newClearConfig.visibility
        ) {
          newClearConfig.onClear?.invoke(androidView, this)
        }
        androidView.addPlugin(clearPlugin!!)
      } else {
        clearPlugin?.let {
          androidView.removePlugin(it)
        }
        clearPlugin = null
      }
    }
  }
}
