/*
 * Turns text, drawables, drawable resources and library entries into ThumbnailData values and
 * publishes them on one relay that callers observe through thumbnailData(). An entry first
 * publishes a placeholder drawable, then, for non-gift-card items, starts a photo load whose
 * bitmap later arrives through imageLoadingTarget. The last started photo is kept in itemPhoto so
 * that the next entry load cancels it before starting its own.
 */
package com.squareup.librarylist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.register.widgets.ItemPlaceholderDrawable
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.CATEGORY
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.DISCOUNT
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.ui.photo.ItemPhoto
import io.reactivex.Observable
import shadow.com.squareup.picasso.Picasso
import shadow.com.squareup.picasso.Picasso.LoadedFrom.MEMORY
import shadow.com.squareup.picasso.Target

/**
 * Helper class for loading and updating a thumbnail.
 */
class ThumbnailLoader(val context: Context) {

  /**
   * BehaviorRelay keeps the latest value, so a new subscriber receives the current thumbnail at
   * once, and as a relay it never emits terminal events.
   */
  private val thumbnailRelay: BehaviorRelay<ThumbnailData> = BehaviorRelay.create()
  private val resources = context.getResources()
  /**
   * Pixel size passed to photo loads and to the non-gift-card item placeholder.
   */
  private val thumbSize = resources.getDimensionPixelSize(R.dimen.marin_min_height)

  /** Publishes loaded bitmaps as thumbnails; fades them in unless they came from memory. */
  private val imageLoadingTarget = object : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
      thumbnailRelay.accept(
          ThumbnailData.LiteralThumbnailData(BitmapDrawable(resources, bitmap), from != MEMORY))
    }

    // Failures publish nothing, so the placeholder from loadThumbnail(entry, ...) stays shown.
    override fun onBitmapFailed(errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
  }

  /** Keep track of the last image loading request in case it needs to be canceled. */
  private var itemPhoto: ItemPhoto? = null

  fun thumbnailData(): Observable<ThumbnailData> {
    return thumbnailRelay
  }

  fun loadThumbnail(text: String) {
    thumbnailRelay.accept(ThumbnailData.TextThumbnailData(text))
  }

  fun loadThumbnail(drawable: Drawable) {
    thumbnailRelay.accept(ThumbnailData.LiteralThumbnailData(drawable, false))
  }

  fun loadThumbnail(drawableRes: Int) {
    thumbnailRelay.accept(ThumbnailData.ResourceThumbnailData((drawableRes)))
  }

  fun loadThumbnail(entry: LibraryEntry, itemPhotoFactory: ItemPhoto.Factory) {
    // Cancels any earlier photo load first, so its bitmap cannot arrive after this entry's
    // placeholder.
    maybeCancelImageLoading()

    // Start with a placeholder drawable to make sure thumbnail isn't blank while loading.
    val drawable = when (entry.type) {
      DISCOUNT -> ItemPlaceholderDrawable.forDiscount(context)
      CATEGORY -> ItemPlaceholderDrawable.forItem(entry.abbreviation, entry.color, context)
      ITEM -> if (entry.isGiftCard) {
        ItemPlaceholderDrawable.forGiftCard(entry.color, resources)
      } else {
        ItemPlaceholderDrawable.forItem(entry.abbreviation, entry.color, thumbSize, context)
      }
      else -> throw IllegalArgumentException("Unrecognized entry type: ${entry.type}")
    }
    // The fade flag is off, so the placeholder appears immediately.
    thumbnailRelay.accept(ThumbnailData.LiteralThumbnailData(drawable, false))

    // Then load a bitmap if possible; only non-gift-card items have photos.
    if (entry.type == ITEM && !entry.isGiftCard) {
      val photo = itemPhotoFactory.get(entry)
      // The same target instance is passed here and to cancel(). The bitmap is delivered later and
      // published after the placeholder.
      photo.into(thumbSize, imageLoadingTarget)
      itemPhoto = photo
    }
  }

  /**
   * Calling this twice is harmless because the field is cleared after cancelling, so the second
   * call does nothing.
   */
  private fun maybeCancelImageLoading() {
    itemPhoto?.let {
      it.cancel(imageLoadingTarget)
      itemPhoto = null
    }
  }

  /**
   * Subscribers branch on the subclass: a ready drawable with a fade flag, a drawable resource id,
   * or text.
   */
  sealed class ThumbnailData {
    data class LiteralThumbnailData(
        val drawable: Drawable,
        val shouldShowFadingAnimation: Boolean
    ) : ThumbnailData()

    data class ResourceThumbnailData(@DrawableRes val drawableRes: Int) :
        ThumbnailData()

    data class TextThumbnailData(val text: String) : ThumbnailData()
  }
}
