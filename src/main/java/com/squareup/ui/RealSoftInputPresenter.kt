package com.squareup.ui

import android.app.Activity
import com.squareup.container.ContainerTreeKey
import com.squareup.container.HasSoftInputModeForPhone
import com.squareup.util.Device
import com.squareup.workflow.pos.SoftInputMode
import dagger.Binds
import javax.inject.Inject
import shadow.mortar.Presenter
import shadow.mortar.bundler.BundleService

/**
 * Sets the soft input mode of the activity it holds as its view. On phones a screen that
 * [HasSoftInputModeForPhone] picks its own mode.
 */
@SoftInputPresenter.SharedScope
class RealSoftInputPresenter @Inject constructor(
  private val device: Device
) : Presenter<Activity>(), SoftInputPresenter {

  override fun extractBundleService(view: Activity): BundleService =
    BundleService.getBundleService(view)

  override fun prepKeyboardForScreen(screen: ContainerTreeKey, defaultMode: SoftInputMode) {
    val mode = if (device.isPhone && screen is HasSoftInputModeForPhone) {
      screen.softInputMode
    } else {
      defaultMode
    }
    if (hasView()) view.window.setSoftInputMode(mode.flags)
  }

  @dagger.Module
  interface Module {
    @Binds fun bindSoftInputPresenter(presenter: RealSoftInputPresenter): SoftInputPresenter
  }
}
