/*
 * Provides a logged-in-scope CameraHelper with no camera or gallery: registration and start calls
 * do nothing, so listeners never receive a callback.
 */
package com.squareup.camerahelper

import com.squareup.dagger.LoggedInScope
import io.reactivex.Single
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(LoggedInScope::class)
object NoOpCameraHelper : CameraHelper {

  override val isGalleryAvailable = false
  override val isCameraOrGalleryAvailable = false
  override val isCameraAndGalleryAvailable = false

  override fun setListener(listener: CameraHelper.Listener) = Unit

  override fun dropListener(listener: CameraHelper.Listener) = Unit

  override fun takeView(view: CameraHelper.View) = Unit

  override fun dropView(view: CameraHelper.View) = Unit

  override fun startGallery() = Unit

  override fun startCamera() = Unit

  /**
   * Emits false at once, consistent with the false availability flags above.
   */
  override fun checkCameraPermission(): Single<Boolean> {
    return Single.just(false)
  }
}
