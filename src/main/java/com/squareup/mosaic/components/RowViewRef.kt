/*
 * Creates a plain or checkable row depending on checkType. On each bind it compares old and new
 * model fields and updates the view only for a changed icon, text or check listener. Accessory and
 * checked state are set every time. canUpdateTo stops a ref from switching between the two row
 * classes.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.mosaic.components.RowUiModel.IconModel
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoRow
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

class RowViewRef(context: Context) : StandardViewRef<RowUiModel<*>, NohoRow>(context) {
  override val children: Sequence<ViewRef<*, *>>
    get() = emptySequence()

  override fun doBind(
    oldModel: RowUiModel<*>?,
    newModel: RowUiModel<*>
  ) {
    super.doBind(oldModel, newModel)

    val row = androidView

    // This uses `.let` rather than `?.let`, so on the first bind oldIcon is null and the block
    // still runs: a non-null new icon is set, and a null one is skipped.
    oldModel?.icon.let { oldIcon ->
      newModel.icon.let { newIcon ->
        if (oldIcon != newIcon) {
          row.icon =
            when (newIcon) {
              is IconModel.SimpleIcon -> NohoRow.Icon.SimpleIcon(newIcon.drawableId)
              is IconModel.SimpleText -> NohoRow.Icon.TextIcon(newIcon.text, newIcon.color)
              else -> null
            }
        }
      }
    }

    oldModel?.label.let { oldLabel ->
      newModel.label.let { label ->
        if (oldLabel != label) {
          // The text is evaluated with the row's context only when the model changed, and null
          // clears the label.
          row.label = label?.evaluate(row.context)
        }
      }
    }

    oldModel?.value.let { oldValue ->
      newModel.value.let { value ->
        if (oldValue != value) {
          row.value = value?.evaluate(row.context)
        }
      }
    }

    oldModel?.description.let { oldDescription ->
      newModel.description.let { description ->
        if (oldDescription != description) {
          row.description = description?.evaluate(row.context)
        }
      }
    }

    // This is assigned on every bind without comparing it to the old value.
    row.accessory = newModel.accessory

    (androidView as? NohoCheckableRow)?.let { checkableRow ->
      checkableRow.type = newModel.checkType!!
      // The listener below ignores callbacks made while isBinding is true, so this call does not
      // report back to the model.
      checkableRow.setChecked(newModel.isChecked)
      oldModel?.onCheckedChange.let { oldAction ->
        newModel.onCheckedChange.let { action ->
          if (oldAction != action) {
            if (action == null) {
              checkableRow.onCheckedChange = null
            } else {
              // A new wrapper is made only when the action differs, so passing the same lambda
              // keeps the current listener.
              checkableRow.onCheckedChange = { _, checked ->
                if (!isBinding) { // Ignore changes made while binding.
                  action(checked)
                }
              }
            }
          }
        }
      }
    } ?: run {
      // This branch is for non-checkable rows, and the old handler is null on the first bind.
      row.setOnClickDebouncedIfChanged(oldModel?.onClick, newModel.onClick)
    }
  }

  override fun createView(
    context: Context,
    model: RowUiModel<*>
  ): NohoRow {
    // The class chosen here decides which branch doBind takes through its cast.
    return if (model.checkType==null) NohoRow(context) else NohoCheckableRow(context)
  }

  /** Disallow updating between a row with a checkbox and a row without. */
  override fun canUpdateTo(
    currentModel: RowUiModel<*>,
    newModel: RowUiModel<*>
  ): Boolean {
    // This returns false when only one of the two models has a checkType, for example null to a
    // CheckType.
    return super.canUpdateTo(currentModel, newModel) &&
        (currentModel.checkType == null) == (newModel.checkType == null)
  }
}
