package com.squareup.mosaic.drawables

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.squareup.sdk.reader.api.R
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef

/**
 * A [DrawableModel] for a notification, styled by [defStyleAttr] and [defStyleRes], with an
 * optional [text] and sub model.
 */
data class NotificationDrawableModel(
  @AttrRes
  var defStyleAttr: Int = 0,

  @StyleRes
  var defStyleRes: Int = R.style.Widget_Noho_Notification,

  internal var subModel: DrawableModel? = null,

  var text: String? = null,
) : DrawableModel(), DrawableModelContext {

  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return NotificationDrawableRef(context)
  }

  /**
   * Only one sub model is kept, and a later add replaces the earlier one.
   */
  override fun add(model: DrawableModel) {
    subModel = model
  }
}
