package com.squareup.librarylist

import androidx.core.content.ContextCompat
import com.squareup.librarylist.ThumbnailLoader.ThumbnailData
import com.squareup.librarylist.ThumbnailLoader.ThumbnailData.LiteralThumbnailData
import com.squareup.librarylist.ThumbnailLoader.ThumbnailData.ResourceThumbnailData
import com.squareup.librarylist.ThumbnailLoader.ThumbnailData.TextThumbnailData
import com.squareup.noho.FadingDrawable
import com.squareup.noho.NohoRow
import com.squareup.noho.NohoRow.Icon.BoxedIcon
import com.squareup.noho.NohoRow.Icon.PictureIcon
import com.squareup.noho.NohoRow.Icon.TextIcon
import com.squareup.noho.iconToDrawable

/**
 * Loads an icon into a [NohoRow], fading into images whose
 * [LiteralThumbnailData.shouldShowFadingAnimation] is set.
 */

fun NohoRow.loadIconIntoRow(
  thumbnailData: ThumbnailData,
  transitionTime: Int
) {
  // Only the boxed and picture branches set iconStyleId, so a text icon keeps the row's current
  // style.
  when (thumbnailData) {
    is TextThumbnailData -> {
      icon = TextIcon(
          text = thumbnailData.text,
          iconBackgroundColor = ContextCompat.getColor(
              context,
              com.squareup.sdk.reader.api.R.color.library_item_background_color_action
          )
      )
    }
    is ResourceThumbnailData -> {
      icon = BoxedIcon(
          drawableRes = thumbnailData.drawableRes,
          iconBackgroundColor = ContextCompat.getColor(
              context,
              com.squareup.sdk.reader.api.R.color.library_item_background_color_action
          )
      )
      iconStyleId = com.squareup.sdk.reader.api.R.style.LibraryItemListNohoRow_IconAction
    }
    is LiteralThumbnailData -> {
      icon = if (thumbnailData.shouldShowFadingAnimation) {
        PictureIcon(squareCorners = false) {
          // The fade starts from the drawable iconToDrawable() returns. The !! throws when that is
          // null, so this path needs an existing drawable to fade from.
          val fadingDrawable = FadingDrawable(iconToDrawable()!!)
          // transitionTime is handed straight to the fade. A zero value still goes through
          // FadingDrawable.
          fadingDrawable.fadeTo(thumbnailData.drawable, transitionTime)
          fadingDrawable
        }
      } else {
        PictureIcon(squareCorners = false) {
          thumbnailData.drawable
        }
      }
      iconStyleId = com.squareup.sdk.reader.api.R.style.Widget_Noho_Row_Icon
    }
  }
}
