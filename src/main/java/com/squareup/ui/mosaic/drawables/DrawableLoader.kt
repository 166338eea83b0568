/*
 * Turns a drawable resource id into a Drawable: non-XML resources go to ResourcesCompat, while XML
 * resources are opened, advanced to their root tag and dispatched by tag name. A `<drawable>` root
 * is built reflectively from its class attribute, and any other root goes to the matching factory
 * in standardFactories. getDrawable owns the parser and closes it after dispatch, so
 * loadDrawableTag and the factories must read everything they need from it before returning.
 * Reflected constructors are kept in an object-wide cache shared by all calls.
 */
package com.squareup.ui.mosaic.drawables

import android.content.res.Resources
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.LevelListDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.ui.utils.xml.TagVisitor
import com.squareup.ui.utils.xml.nextChildTag
import java.lang.reflect.Constructor
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

/**
 * Loads drawables from resources. XML drawables with a `<drawable class="...">` root are
 * instantiated reflectively; other known root tags are inflated by the standard factories.
 */
internal object DrawableLoader {
  private const val DRAWABLE = "drawable"

  private const val SCALE = "scale"
  private const val CLIP = "clip"
  private const val TRANSITION = "transition"
  private const val LEVEL_LIST = "level-list"
  private const val LAYER_LIST = "layer-list"
  private const val SHAPE = "shape"
  private const val SELECTOR = "selector"
  private const val VECTOR = "vector"

  /**
   * Keyed only by class name, so the constructor loaded through the first classLoader that names a
   * class is reused by later calls, even when they pass a different classLoader.
   */
  private val CONSTRUCTORS_MAP = mutableMapOf<String, Constructor<out Drawable>>()

  /**
   * Public and mutable: the tag names present here decide which non-`<drawable>` roots getDrawable
   * accepts, and a tag missing from it ends in IllegalArgumentException.
   */
  val standardFactories =
    mutableMapOf<String, (Resources, XmlPullParser, AttributeSet, Resources.Theme?) -> Drawable>().apply {
      this[SCALE] = { resources, parser, attrs, theme ->
        ClipDrawable.createFromXmlInner(resources, parser, attrs, theme)
      }
      this[CLIP] = { resources, parser, attrs, theme ->
        InsetDrawable.createFromXmlInner(resources, parser, attrs, theme)
      }
      this[TRANSITION] = { resources, parser, attrs, theme ->
        TransitionDrawable.createFromXmlInner(resources, parser, attrs, theme)
      }
      this[LEVEL_LIST] = { resources, parser, attrs, theme ->
        LevelListDrawable.createFromXmlInner(resources, parser, attrs, theme)
      }
      this[LAYER_LIST] = { resources, parser, attrs, theme ->
        LayerDrawable.createFromXmlInner(resources, parser, attrs, theme)
      }
      this[SHAPE] = { resources, parser, attrs, theme ->
        ShapeDrawable.createFromXmlInner(resources, parser, attrs, theme)
      }
      this[SELECTOR] = { resources, parser, attrs, theme ->
        StateListDrawable.createFromXmlInner(resources, parser, attrs, theme)
      }
      this[VECTOR] = { resources, parser, attrs, theme ->
        VectorDrawableCompat.createFromXmlInner(resources, parser, attrs, theme)
      }
    }

  /**
   * Returns the drawable for the resource [id], using [classLoader] to load custom drawable
   * classes named in `<drawable class="...">` tags.
   */
  fun getDrawable(
    classLoader: ClassLoader,
    id: Int,
    resources: Resources,
    theme: Resources.Theme
  ): Drawable {
    val value = TypedValue()
    // Passing true resolves references, so the value describes the final resource file rather than
    // an alias.
    resources.getValue(id, value, true)
    // A null string falls back to an empty name, which fails the ".xml" test below and is loaded
    // by ResourcesCompat.
    val filename = value.string?.toString() ?: ""

    // Locale.US keeps case folding independent of the device locale; "res/drawable/a.XML" counts
    // as XML, "res/drawable/a.png" does not.
    if (!filename.lowercase(Locale.US).endsWith(".xml")) {
      // Non-XML drawables are loaded by ResourcesCompat.
      return ResourcesCompat.getDrawable(resources, id, theme)!!
    }

    val parser = resources.getXml(id)
    try {
      val tv = TagVisitor(parser, parser)
      // The parser must not already have been advanced past the document start, or the root search
      // below would begin at the wrong place.
      if (tv.parser.next() != XmlPullParser.START_DOCUMENT) {
        throw IllegalStateException("Not at beginning of visitRoot")
      }
      if (!tv.parser.nextChildTag()) {
        throw IllegalStateException("No root element found")
      }
      // Root `<vector>` picks the VectorDrawableCompat factory; root `<drawable class="...">` is
      // built by loadDrawableTag.
      return when (tv.parser.name) {
        DRAWABLE -> loadDrawableTag(classLoader, id, resources, tv.parser, tv.attrs, theme)
        else -> standardFactories[tv.parser.name]?.invoke(resources, tv.parser, tv.attrs, theme)
          ?: throw IllegalArgumentException(
            "Cannot inflate drawable. Tag: ${tv.parser.namespace}:${tv.parser.name}"
          )
      }
    } finally {
      // Runs on success and on every exception, so inflation has to finish consuming the XML
      // before this point.
      parser.close()
    }
  }

  private fun loadDrawableTag(
    classLoader: ClassLoader,
    id: Int,
    resources: Resources,
    parser: XmlPullParser,
    attrs: AttributeSet,
    theme: Resources.Theme
  ): Drawable {
    // A `<drawable>` root without a class attribute fails with IllegalArgumentException naming the
    // resource id.
    val className = requireNotNull(attrs.getClassAttribute()) {
      "Missing class attribute. Drawable $id"
    }
    // Class loading, the Drawable subtype check in asSubclass and the lookup of a public
    // no-argument constructor all throw on failure, and a failing name is never cached, so it is
    // retried on the next call.
    val constructor = CONSTRUCTORS_MAP.getOrPut(className) {
      classLoader.loadClass(className)!!
        .asSubclass(Drawable::class.java)
        .getConstructor()
    }
    val drawable = constructor.newInstance()
    // The new instance reads its own attributes and children from the same parser, positioned on
    // the root element.
    drawable.inflate(resources, parser, attrs, theme)
    return drawable
  }
}
