@file:JvmName("MortarScopeContainer")

package com.squareup.container

import android.content.Context
import android.view.View
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.crash.Breadcrumb
import com.squareup.util.Objects
import com.squareup.util.Strings
import shadow.flow.path.FlowPathContextWrapper
import shadow.mortar.MortarScope
import shadow.mortar.ScopeSpy
import shadow.timber.log.Timber

/**
 * Throws unless the parent's scope has a workflow scope ancestor. Starts any missing scopes on
 * this key's path, then wraps using the key read back from the scope.
 */
fun ContainerTreeKey.createContext(parent: Context): Context {
  val parentScope = MortarScope.getScope(parent)
  val requireScope = parentScope.getWorkflowScope().requireScope(this)
  val mortarContext = requireScope.createContext(parent)
  return FlowPathContextWrapper(mortarContext, requireScope.key)
}

/**
 * Starts the scopes for [key]. They are expected to destroy themselves right away, so
 * finding one still running is an error.
 */
fun MortarScope.bootstrap(key: ContainerTreeKey) {
  // Non-null means a scope outlived its own build; a self-destroying scope is not found
  // afterwards.
  scopeForKeyOrNull(this, key, startScopes = true)?.let {
    throw IllegalStateException("Bootstrap scope $it was expected to self destruct.")
  }
}

/** Just get me the scope for that object, without starting any scopes. */
fun MortarScope.findScope(key: ContainerTreeKey): MortarScope? = scopeForKeyOrNull(this, key, startScopes = false)

/**
 * With scopes started, null means a scope on the path destroyed itself while being built.
 */
fun MortarScope.requireScope(key: ContainerTreeKey): MortarScope =
    scopeForKeyOrNull(this, key, startScopes = true)
        ?: throw IllegalStateException("Scope for $key should still be running.")

private fun MortarScope.getWorkflowScope() = findAncestor(WORKFLOW_SCOPE_NAME)
    ?: throw IllegalStateException("Expected scope $name to descend from $WORKFLOW_SCOPE_NAME.")

private fun scopeForKeyOrNull(
  scope: MortarScope,
  key: ContainerTreeKey,
  startScopes: Boolean
): MortarScope? {
  // Only ContainerTreeKey elements become scope levels, outermost first; with none, first() below
  // throws NoSuchElementException.
  val pathScopes = key.elements.filterIsInstance<ContainerTreeKey>()
  return scopeForPathOrNull(scope, pathScopes, startScopes)
}

private fun scopeForPathOrNull(
  scope: MortarScope,
  path: List<ContainerTreeKey>,
  startScopes: Boolean
): MortarScope? {
  var worker = scope
  var remaining = path

  while (true) {
    val head = remaining.first()

    // Start needed scopes as we descend the path.
    if (startScopes && !worker.hasChild(head.name)) {
      val isScreen = head.isScreen()
      val type = if (isScreen) "screen" else "headless"

      Breadcrumb.drop("NEW SCOPE: $head", mapOf(
          "name" to head.name,
          "type" to type,
          "parent" to Strings.stripSquarePackage(worker.path)
      ))

      // Only screen scopes get a ScreenScopeState; headless ones never count as current or
      // visible, so reap can destroy them once childless.
      head.buildScope(worker)
          .apply { if (isScreen) withScreenScopeState() }
          .build(head.name)
    }

    // Descend to the child for this path element; null if there is none.
    worker = worker.findChild(head.name) ?: return null

    // Know that this is the end of the path? You're done!
    if (remaining.size == 1) return worker

    // Until we run into a condition above, continue the descent.
    remaining = remaining.drop(1)
  }
}

private fun ContainerTreeKey.isScreen() =
    this is WorkflowTreeKey
        || this is LayoutScreen
        || ContainerTreeKey.isDialogScreen(this)
        || Objects.isAnnotated(this, WorkflowDialogScreen::class.java)

private fun MortarScope.findAncestor(name: String): MortarScope? {
  var scan: MortarScope? = this
  while (scan != null) {
    if (scan.name == name) return scan
    scan = ScopeSpy.parentScope(scan)
  }

  return null
}

private fun MortarScope.hasChild(name: String) = this.findChild(name) != null

private val MortarScope.parent: MortarScope get() = ScopeSpy.parentScope(this)
private val MortarScope.hasChildren get() = ScopeSpy.hasChildren(this)
private fun MortarScope.dumpChildren(): String = ScopeSpy.dumpChildren(this)

/** Associate a [ScreenScopeState] to a newly created [MortarScope]. */
private fun MortarScope.Builder.withScreenScopeState(): MortarScope.Builder =
  withService(SCREEN_SCOPE_STATE_SERVICE_NAME, ScreenScopeState())

/**
 * A destroyed scope reports no state, so it never counts as current or visible.
 */
private val MortarScope.screenScopeState
  get() = if (isDestroyed || !hasService(SCREEN_SCOPE_STATE_SERVICE_NAME)) {
    null
  } else {
    getService(SCREEN_SCOPE_STATE_SERVICE_NAME) as ScreenScopeState
  }

val MortarScope.key: ContainerTreeKey
  get() = ContainerTreeKey.get(this)

/**
 * Attach a [View.OnAttachStateChangeListener] to detect whether the view is attached, and
 * set the Scope's visibility state accordingly.
 *
 * @see MortarScopeContainer.setVisibleScreen
 */
fun View.reportAttachStateToMortar() {
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    // Read once from the view's context when the listener is added.
    val scope = MortarScope.getScope(context)
    override fun onViewAttachedToWindow(view: View) = scope.setVisibleScreen(true)
    override fun onViewDetachedFromWindow(view: View) = scope.setVisibleScreen(false)
  })
}

/** True if this is a screen scope whose view is attached. */
val MortarScope.isVisibleScreen
  get() = screenScopeState?.isViewAttached == true

fun MortarScope.setVisibleScreen(entering: Boolean) {
  if (this.isDestroyed) {
    // Nothing to update once the scope is gone.
    return
  }

  Timber.tag("MortarScopeContainer")
      .d("%s view for screen scope (%s)", if (entering) "Attached" else "Detached", key)
  // Throws NullPointerException on a headless scope; only screen scopes may report attachment.
  this.screenScopeState!!.isViewAttached = entering

  // Detaching frees the scope only if it is also not current and has no children.
  if (!entering) {
    reap(this)
  }
}

/**
 * True if this is a screen scope marked as current.
 * @see MortarScopeContainer.setCurrentScreen
 */
val MortarScope.isCurrentScreen
  get() = screenScopeState?.isCurrent == true

/**
 * If this is a screen scope, marks it as current or not. Leaving it reaps any scopes that
 * are no longer in use.
 */
fun MortarScope.setCurrentScreen(current: Boolean) {
  if (isDestroyed) return // See setVisibleScreen.

  val state = screenScopeState
  // Headless scopes are ignored here, unlike in setVisibleScreen.
  if (state != null) {
    Timber.tag("MortarScopeContainer")
        .d("%s screen scope %s", if (current) "Entering" else "Leaving", key)
    state.isCurrent = current

    if (!current) {
      reap(this)
    }
  }
}

/**
 * Destroys the supplied scope and then its ancestors, for as long as each has no children and
 * is neither `isCurrentScreen` nor `isVisibleScreen`, stopping at the workflow scope.
 */
private fun reap(scope: MortarScope) {
  // Destroying a scope can leave its parent childless, so the walk climbs: a headless parent whose
  // only child goes is destroyed next.
  var worker = scope

  // Snip any now-unused path nodes.
  while (!worker.hasChildren
      && !worker.isCurrentScreen
      && !worker.isVisibleScreen
      && worker.name != WORKFLOW_SCOPE_NAME // Don't go above here.
  ) {
    worker.destroy()
    Breadcrumb.drop("DESTROYED SCOPE: ${Strings.stripSquarePackage(worker.name)}", mapOf("name" to worker.name))
    // A destroyed parent ends the walk and skips the in-use log.
    if (worker.parent.isDestroyed) return
    worker = worker.parent
  }

  Timber.tag("MortarScopeContainer").d(
      "Scope %s still in use (%s, hasChildren=%s)",
      Strings.stripSquarePackage(worker.name),
      worker.screenScopeState ?: "headless",
      worker.dumpChildren())
}

private const val SCREEN_SCOPE_STATE_SERVICE_NAME = "com.squareup.container.ScreenScopeState"

/**
 * findAncestor looks for this name, and reap never destroys a scope with it.
 */
const val WORKFLOW_SCOPE_NAME = "com.squareup.container.WorkflowScope"
