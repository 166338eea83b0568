package com.squareup.configure.item.resource

import com.squareup.ui.model.resources.TextModel

/**
 * A row of the resource list: the resource of [token], its [label], whether it is [selected], and
 * what choosing it does.
 */
data class ResourceRowModel(
  val token: String,
  val label: TextModel<CharSequence>,
  val selected: Boolean,
  val selectResource: () -> Unit
) {
  // The view reads the row by these names.
  val name: TextModel<CharSequence> get() = label
  val isSelected: Boolean get() = selected

  fun onSelected() = selectResource()
}
