package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.ClearPlugin
import com.squareup.noho.NohoEditRow
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

/** A stateful edit row component. */
public data class EditUiModel<P>(
  override val params: P,
  var hint: TextModel<CharSequence> = TextModel.empty,
  var text: TextModel<CharSequence> = TextModel.empty,
  var position: NohoEditRow.PositionInList? = NohoEditRow.PositionInList.MIDDLE,
  var onChange: ((String) -> Unit)? = null,
  var onFocusChange: ((Boolean) -> Unit)? = null,
  var leftIcon: Int = 0,
  var clearConfig: ClearConfig? = null,
) : StandardUiModel<NohoEditRow, P>() {

  /**
   * As a data class, equality covers every constructor property, and lambdas compare by reference,
   * so a fresh onChange makes otherwise equal models differ.
   */
  override fun createViewRef(context: Context): ViewRef<*, *> = EditViewRef(context)

  /**
   * Shows a clear button when the edit is in one of [visibility]; [onClear] gets the row and the
   * text it held.
   */
  public data class ClearConfig(
    val visibility: Set<ClearPlugin.Visibility> = setOf(ClearPlugin.Visibility.ALWAYS),
    val onClear: ((NohoEditRow, String) -> Unit)? = null
  )
}
