/*
 * Declares the permission-denied card as a single parcelable screen key with its layout. Its
 * presenter's one action ends the waiting request and leaves the screen. PermissionDeniedView gets
 * that presenter through the components declared here.
 */
package com.squareup.ui.permissions

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.sdk.reader.api.R
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import javax.inject.Inject
import shadow.flow.Flow
import shadow.mortar.ViewPresenter

/**
 * Tells the current employee that what they tried needs a permission they don't hold; dismissing
 * it ends the waiting permission request as refused.
 */
@CardScreen
@WithComponent(PermissionDeniedScreen.Component::class)
class PermissionDeniedScreen private constructor() : InMainActivityScope(), LayoutScreen, Parcelable {
  companion object {
    @JvmField val INSTANCE = PermissionDeniedScreen()

    @JvmField val CREATOR: Parcelable.Creator<PermissionDeniedScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }

  override fun screenLayout(): Int = R.layout.permission_denied_view

  @SingleIn(PermissionDeniedScreen::class)
  class Presenter @Inject constructor(
    private val permissionEnforcer: EmployeePermissionEnforcer,
    private val flow: Flow,
    @Main private val mainThread: ThreadEnforcer
  ) : ViewPresenter<PermissionDeniedView>() {
    fun onDismissClicked() {
      // Runs the main-thread enforcer's check before the permission enforcer or the Flow history
      // is touched.
      mainThread.confine()
      // The waiting request is ended as cancelled, and not full screen, before goBack() removes
      // the card.
      permissionEnforcer.dismiss(fullScreen = false, cancel = true)
      flow.goBack()
    }
  }

  interface ParentComponent {
    fun permissionDeniedScreenComponent(): Component
  }

  @SingleIn(PermissionDeniedScreen::class)
  interface Component {
    fun inject(view: PermissionDeniedView)
    /**
     * Lets holders of the component reach the scoped presenter without injecting a view.
     */
    fun presenter(): Presenter
  }
}
