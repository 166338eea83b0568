package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

/** Text shown above the rows, worked out from the items and the ones selected; none by default. */
interface HelpTextRenderer {
  fun render(
    allItems: List<ListPickerItem>,
    selectedItems: List<ListPickerItem.Checkable>
  ): TextModel<CharSequence> = TextModel.empty
}
