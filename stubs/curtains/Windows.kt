// Stand-in for curtains' window helpers: runs a block once the window's decor view exists.
package curtains

import android.view.Window

/**
 * Runs [onDecorViewReady] at once when the decor view exists, otherwise the first time the window's
 * content changes (which is when the decor view gets created).
 */
fun Window.onDecorViewReady(onDecorViewReady: (android.view.View) -> Unit) {
  val existing = peekDecorView()
  if (existing != null) {
    onDecorViewReady(existing)
    return
  }
  val original: Window.Callback? = callback
  if (original == null) {
    // Nothing to hear the content change through: make the decor view now.
    onDecorViewReady(decorView)
    return
  }
  callback = object : Window.Callback by original {
    override fun onContentChanged() {
      original.onContentChanged()
      callback = original
      onDecorViewReady(peekDecorView())
    }
  }
}
