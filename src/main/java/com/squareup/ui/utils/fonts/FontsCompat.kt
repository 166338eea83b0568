/*
 * Loads a font resource as a Typeface; if resource lookup throws NotFoundException, it copies the
 * raw resource into a temp file and builds the Typeface from that file instead. Those fallback
 * Typefaces are kept per id in a shared map whose reads and writes go through one synchronized
 * function.
 */
package com.squareup.ui.utils.fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.collection.SimpleArrayMap
import androidx.core.content.res.ResourcesCompat
import java.io.File

private const val CREATE_FROM_FILE_NULL = "Typeface.createFromFile(...) returned null.\n" +
    "Are you using `@Config(shadows = {ShadowTypeface.class})`?\n" +
    "Remove it."

fun getFont(context: Context, @FontRes id: Int): Typeface? {
  return try {
    ResourcesCompat.getFont(context, id)
  } catch (_: Resources.NotFoundException) {
    // Robolectric tests can not load actual resources for fonts. So we handle this exception,
    // write the font to a temp file and create the Typeface from there.
    getTypefaceForUnitTests(context, id)
  }
}

/**
 * After a successful load, later calls for the same id reuse the cached Typeface without writing
 * another file; a thrown load caches nothing.
 */
@Synchronized
private fun getTypefaceForUnitTests(
  context: Context,
  @FontRes id: Int
) = cachedTypefaces.get(id) ?: loadTypefaceFromResources(context, id).also {
  cachedTypefaces.put(id, it)
}

private fun loadTypefaceFromResources(
  context: Context,
  @FontRes id: Int
): Typeface {
  val file = File.createTempFile("font", id.toString())
  if (!file.exists()) {
    throw RuntimeException("Temp file could not be created: $file")
  }

  context.resources.openRawResource(id).use { fontAsset ->
    file.outputStream().use {
      fontAsset.copyTo(it)
    }
  }

  val typeFace = Typeface.createFromFile(file)

  if (typeFace == null) {
    throw RuntimeException(CREATE_FROM_FILE_NULL)
  }

  return typeFace
}

private val cachedTypefaces = SimpleArrayMap<Int, Typeface>()
