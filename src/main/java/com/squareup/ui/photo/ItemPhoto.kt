package com.squareup.ui.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import shadow.com.squareup.picasso.Picasso
import shadow.com.squareup.picasso.Target

/**
 * An item's photo: the one taken on this device while its upload waits in the queue, else the
 * item's image from the catalog. [cancel] stops a load from reaching its target.
 */
class ItemPhoto internal constructor(
  private val picasso: Picasso,
  private val uri: String?
) {
  private val loads = ConcurrentHashMap<Target, Target>()

  /** Loads the photo as a [size] square into [target]; an item with no photo fails the load. */
  fun into(size: Int, target: Target) {
    val load = object : Target {
      override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        if (loads.remove(target, this)) target.onBitmapLoaded(bitmap, from)
      }

      override fun onBitmapFailed(errorDrawable: Drawable?) {
        if (loads.remove(target, this)) target.onBitmapFailed(errorDrawable)
      }

      override fun onPrepareLoad(placeHolderDrawable: Drawable?) =
        target.onPrepareLoad(placeHolderDrawable)
    }
    loads[target] = load
    if (uri == null) load.onBitmapFailed(null) else picasso.load(uri).resize(size, size).into(load)
  }

  fun cancel(target: Target) {
    loads.remove(target)
  }

  /** Makes the photos of the logged-in user's items, minding the ones not yet uploaded. */
  @SingleIn(LoggedInScope::class)
  class Factory @Inject constructor(private val picasso: Picasso) {
    private val localPhotos = ConcurrentHashMap<String, File>()

    fun get(entry: LibraryEntry): ItemPhoto =
      ItemPhoto(picasso, localPhotos[entry.objectId]?.let { it.toURI().toString() } ?: entry.imageUrl)

    /** The item's photo is [file] until [uploaded] says the catalog has it. */
    fun taken(itemId: String, file: File) {
      localPhotos[itemId] = file
    }

    fun uploaded(itemId: String) {
      localPhotos.remove(itemId)
    }
  }
}
