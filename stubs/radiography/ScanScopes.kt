// Stand-in for radiography's scan scopes: which window roots a scan covers.
package radiography

import android.view.View
import android.view.WindowManagerGlobal

fun interface ScanScope {
  fun findRoots(): List<View>
}

object ScanScopes {
  /** The root view of every window the process has attached. */
  val AllWindowsScope = ScanScope {
    val windows = WindowManagerGlobal.getInstance()
    windows.viewRootNames.mapNotNull { windows.getRootView(it) }
  }

  /** Only the window that holds input focus. */
  val FocusedWindowScope = ScanScope {
    AllWindowsScope.findRoots().filter { it.hasWindowFocus() }
  }
}
