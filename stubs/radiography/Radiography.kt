// Stand-in for the radiography view-hierarchy dumper: renders the views of the app's windows as a text tree.
package radiography

import android.view.View
import android.view.ViewGroup

object Radiography {

  /** Renders each root view of [scanScope] and its descendants, one line a view, indented by depth. */
  fun scan(
    scanScope: ScanScope = ScanScopes.AllWindowsScope,
    viewStateRenderers: List<ViewStateRenderer> = ViewStateRenderers.DefaultsIncludingPii
  ): String {
    val roots = scanScope.findRoots()
    return buildString {
      roots.forEach { root ->
        append("window-focus:").append(root.hasWindowFocus()).append('\n')
        render(root, 0, viewStateRenderers)
      }
    }
  }

  private fun StringBuilder.render(view: View, depth: Int, renderers: List<ViewStateRenderer>) {
    repeat(depth) { append("  ") }
    append(view.javaClass.simpleName).append(" { ")
    append(renderers.mapNotNull { it.render(view) }.joinToString(", "))
    append(" }\n")
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) render(view.getChildAt(i), depth + 1, renderers)
    }
  }
}
