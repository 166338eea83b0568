// Stand-in for radiography's view state renderers: the attributes written for each view.
package radiography

import android.view.View
import android.widget.Checkable
import android.widget.TextView

fun interface ViewStateRenderer {
  /** The text for [view], or null when this renderer has nothing to say about it. */
  fun render(view: View): String?
}

object ViewStateRenderers {
  private val ViewBasics = ViewStateRenderer { view ->
    val id = if (view.id != View.NO_ID) {
      runCatching { "id:" + view.resources.getResourceEntryName(view.id) + ", " }.getOrDefault("")
    } else ""
    val visibility = when (view.visibility) {
      View.GONE -> ", GONE"
      View.INVISIBLE -> ", INVISIBLE"
      else -> ""
    }
    id + "${view.width}x${view.height}px" + visibility + (if (view.isFocused) ", focused" else "")
  }

  private val CheckableState = ViewStateRenderer { view ->
    (view as? Checkable)?.let { if (it.isChecked) "checked" else null }
  }

  /** Text content is personal data: only its length is shown. */
  private val TextLength = ViewStateRenderer { view ->
    (view as? TextView)?.text?.let { "text-length:${it.length}" }
  }

  private val TextContent = ViewStateRenderer { view ->
    (view as? TextView)?.text?.let { "text:\"$it\"" }
  }

  val DefaultsNoPii: List<ViewStateRenderer> = listOf(ViewBasics, CheckableState, TextLength)

  val DefaultsIncludingPii: List<ViewStateRenderer> = listOf(ViewBasics, CheckableState, TextContent)
}
