package com.squareup.ui

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.core.location.monitors.ContinuousLocationMonitor
import com.squareup.dagger.Components
import com.squareup.dagger.addAsScopeService
import com.squareup.development.drawer.ContentViewInitializer
import com.squareup.internet.InternetStatusMonitor
import com.squareup.persistentbundle.PersistentBundleManager
import com.squareup.settings.server.Features
import com.squareup.util.AndroidConfigurationChangeMonitor
import com.squareup.util.Device
import javax.inject.Inject
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.mortar.MortarScope

/**
 * The base of the SDK's activities. Each runs in a Mortar scope of its own, whose component the
 * app's graph names for the activity's class ([ParentComponent.componentByActivity]); the scope
 * hangs off the logged-in scope, or off the app's root scope for an activity that also serves
 * callers with no seller logged in. Views of the activity find the component through its context.
 */
abstract class SquareActivity : FragmentActivity() {
  @Inject lateinit var analyticsUpdater: AnalyticsEnvironment
  @Inject lateinit var contentViewInitializer: ContentViewInitializer
  @Inject lateinit var locationMonitor: ContinuousLocationMonitor
  @Inject lateinit var mediaButtonDisabler: MediaButtonDisabler
  @Inject lateinit var internetStatusMonitor: InternetStatusMonitor
  @Inject lateinit var features: Features
  @Inject lateinit var persistentBundleManager: PersistentBundleManager
  @Inject lateinit var device: Device
  @Inject lateinit var activityResultHandler: ActivityResultHandler
  @Inject lateinit var activityPermissionsHandler: ActivityPermissionsHandler
  @Inject lateinit var configurationChangeMonitor: AndroidConfigurationChangeMonitor

  private var activityScope: MortarScope? = null

  /** The activity's scope, from [onCreate] until [onDestroy]. */
  val scope: MortarScope
    get() = checkNotNull(activityScope) { "$this has no scope" }

  /** False for an activity whose graph hangs off the app's own, as it serves logged-out callers. */
  protected open val runsInLoggedInScope: Boolean
    get() = true

  /** Injects the activity from its scope's [component]. */
  protected abstract fun inject(component: Any)

  /** The activity's onCreate, once it is injected; [onCreate] has already called super. */
  protected abstract fun doCreate(savedInstanceState: Bundle?)

  final override fun onCreate(savedInstanceState: Bundle?) {
    val rootScope = MortarScope.getScope(AppContextWrapper.appContext())
    val appComponent = Components.component(rootScope, ParentComponent::class.java)
    val parentScope =
      if (runsInLoggedInScope) appComponent.loggedInMortarContext().loggedInMortarScope else rootScope
    val componentClass = checkNotNull(appComponent.componentByActivity()[javaClass]) {
      "The app's graph names no component for ${javaClass.name}"
    }
    val component = Components.createChildComponent(parentScope, componentClass)!!
    activityScope = parentScope.buildChild()
        .addAsScopeService(component)
        .build("${javaClass.simpleName}-${System.identityHashCode(this)}")
    inject(component)
    super.onCreate(savedInstanceState)
    doCreate(savedInstanceState)
  }

  override fun onStart() {
    super.onStart()
    analyticsUpdater.onActivityStart()
  }

  override fun onResume() {
    super.onResume()
    locationMonitor.start()
  }

  override fun onPause() {
    locationMonitor.pause()
    super.onPause()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    configurationChangeMonitor.fireOnConfigurationMaybeChanged()
  }

  override fun onDestroy() {
    activityScope?.takeUnless { it.isDestroyed }?.destroy()
    activityScope = null
    super.onDestroy()
  }

  override fun setContentView(view: View?) {
    contentViewInitializer.setActivityContentView(this, checkNotNull(view))
  }

  /** Lets the views of the activity reach its scope and the scope's services. */
  override fun getSystemService(name: String): Any? =
    activityScope?.takeIf { it.hasService(name) }?.getService(name) ?: super.getSystemService(name)

  /** What an activity takes from the app's graph to make its own. */
  interface ParentComponent {
    fun componentByActivity(): Map<Class<out Activity>, Class<*>>

    fun loggedInMortarContext(): LoggedInMortarContext
  }
}
