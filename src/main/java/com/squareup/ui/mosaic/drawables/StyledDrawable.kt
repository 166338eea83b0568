/*
 * Inflates a drawable from XML by reading a style id and a drawable id, building a fresh theme
 * from the resources with that style applied, and loading the drawable through it as the delegate.
 * Callers can also invoke setup directly with the two ids.
 */
package com.squareup.ui.mosaic.drawables

import android.content.res.Resources
import android.util.AttributeSet
import com.squareup.sdk.reader.api.R
import com.squareup.ui.utils.xml.TagVisitor
import org.xmlpull.v1.XmlPullParser

/**
 * A [DrawableWrapper] whose delegate is the drawable given by `android:drawable`, loaded with a
 * new theme that has the style given by `android:theme` applied.
 *
 * ```xml
 * <... xmlns:android="http://schemas.android.com/apk/res/android"
 *     android:theme="@style/..."
 *     android:drawable="@drawable/..." />
 * ```
 */
internal class StyledDrawable : DrawableWrapper(null) {

  override fun inflate(
    resources: Resources,
    parser: XmlPullParser,
    attrs: AttributeSet,
    theme: Resources.Theme?
  ) {
    var styleId = 0
    var drawableId = 0

    // The inflation theme must be non-null, otherwise the `!!` throws a NullPointerException.
    TagVisitor(parser, attrs).visitStyledAttributes(
        theme!!, R.styleable.StyledDrawable
    ) {
      // Attributes are matched by name, and each id is read through its styleable index; a missing
      // attribute leaves its id at 0.
      when (name) {
        DRAWABLE_NAME -> drawableId = styled.getResourceId(DRAWABLE_ATTR, 0)
        STYLE_NAME -> styleId = styled.getResourceId(STYLE_ATTR, 0)
      }
    }

    setup(resources, styleId, drawableId)
  }

  fun setup(
    resources: Resources,
    styleId: Int,
    drawableId: Int
  ) {
    // The new theme is built from the resources, not copied from the inflation theme, so only the
    // applied style and its parents are visible to the drawable.
    val newTheme = resources.newTheme()
    newTheme.applyStyle(styleId, true)

    val delegateDrawable = resources.getDrawable(drawableId, newTheme)
    setDelegate(delegateDrawable)
  }

  companion object {
    private const val DRAWABLE_NAME = "drawable"
    private const val STYLE_NAME = "theme"

    internal val STYLE_ATTR = R.styleable.StyledDrawable_android_theme
    internal val DRAWABLE_ATTR = R.styleable.StyledDrawable_android_drawable
  }
}
