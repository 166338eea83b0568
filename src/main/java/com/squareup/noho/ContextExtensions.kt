@file:JvmName("ContextExtensions")

package com.squareup.noho

import android.content.Context
import android.content.res.Resources
import android.content.res.Resources.Theme
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.ui.utils.xml.TagVisitor
import com.squareup.ui.utils.xml.nextChildTag
import java.lang.reflect.Constructor
import org.xmlpull.v1.XmlPullParser

const val SHAPE = "shape"
private const val DRAWABLE = "drawable"

/** Cached no-arg constructors of custom drawable classes, by class name. */
private val CONSTRUCTORS_MAP = mutableMapOf<String, Constructor<out Drawable>>()

/**
 * Loads the drawable [id] from XML, using [themeOverride] or this context's theme.
 * Drawables that implement [NeedsApplicationContext] get the application context
 * before they are returned.
 */
@JvmOverloads
fun Context.getCustomDrawable(
  @DrawableRes id: Int,
  themeOverride: Theme? = null
): Drawable {
  // A null themeOverride falls back to this context's theme.
  return resources.getCustomDrawable(classLoader, id, themeOverride ?: theme)
      .also {
        // The application context is set after inflation, just before the drawable is returned.
        if (it is NeedsApplicationContext) {
          it.applicationContext = this@getCustomDrawable.applicationContext
        }
      }
}

/**
 * Inflates the drawable [id] according to its root tag: `<drawable>` (a custom class),
 * `<vector>`, `<shape>` or `<selector>`.
 */
fun Resources.getCustomDrawable(
  classLoader: ClassLoader,
  @DrawableRes id: Int,
  theme: Theme
): Drawable {
  val xml = getXml(id)

  try {
    val visitor = TagVisitor(xml, xml)
    // The parser must be fresh. The first event has to be the start of the document.
    check(visitor.parser.next() == XmlPullParser.START_DOCUMENT) { "Not at beginning of visitRoot" }
    // This leaves the parser on the root start tag, so each loader below reads its attributes
    // directly.
    check(visitor.parser.nextChildTag()) { "No root element found" }

    return when (visitor.parser.name) {
      DRAWABLE -> loadDrawable(classLoader, id, this, visitor.parser, visitor.attrs, theme)
      "vector" -> loadVector(id, this, visitor.parser, visitor.attrs, theme)
      SHAPE -> ShapeDrawable.createFromXmlInner(this, visitor.parser, visitor.attrs, theme)
      "selector" -> loadSelector(id, this, visitor.parser, visitor.attrs, theme)
      else -> {
        throw IllegalArgumentException(
            "Cannot inflate drawable. Tag: ${visitor.parser.namespace}:${visitor.parser.name}"
        )
      }
    }
  } finally {
    // Runs on both the success and the exception path, so the XML parser is always closed.
    xml.close()
  }
}

/**
 * Inflates a [StateListVectorDrawable] selector itself; any other selector is
 * loaded through [ResourcesCompat].
 */
private fun loadSelector(
  resourceId: Int,
  resources: Resources,
  parser: XmlPullParser,
  attrs: AttributeSet,
  themeOverride: Theme
): Drawable {
  // The class attribute of the selector tag decides the path. A missing attribute takes the
  // ResourcesCompat path.
  return when (attrs.classAttribute) {
    StateListVectorDrawable::class.java.name -> {
      StateListDrawable().apply {
        StateListVectorDrawable.inflate(this, resources, parser, attrs, themeOverride)
      }
    }
    else -> ResourcesCompat.getDrawable(resources, resourceId, themeOverride)!!
  }
}

private fun loadVector(
  resourceId: Int,
  resources: Resources,
  parser: XmlPullParser,
  attrs: AttributeSet,
  themeOverride: Theme
): Drawable {
  return VectorDrawableCompat.createFromXmlInner(resources, parser, attrs, themeOverride)
}

/**
 * Instantiates the [Drawable] class named by the tag's class attribute and inflates it.
 */
private fun loadDrawable(
  classLoader: ClassLoader,
  resourceId: Int,
  resources: Resources,
  parser: XmlPullParser,
  attrs: AttributeSet,
  themeOverride: Theme
): Drawable {
  val drawableClass = requireNotNull(attrs.classAttribute) { "Missing class attribute. Drawable $resourceId" }
  // Reflection runs once per class name. Later loads reuse the cached constructor.
  val constructor = CONSTRUCTORS_MAP.getOrPut(drawableClass) {
    // asSubclass throws ClassCastException for a class that is not a Drawable. getConstructor
    // requires a public no-arg constructor.
    classLoader.loadClass(drawableClass)!!
        .asSubclass(Drawable::class.java)
        .getConstructor()
  }

  return constructor.newInstance().apply {
    // Inflation continues from the root tag where the parser currently stands, using the resolved
    // theme.
    inflate(resources, parser, attrs, themeOverride)
  }
}
