package com.squareup.camerahelper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import io.reactivex.Single
import shadow.mortar.bundler.BundleService

/**
 * Manages system Camera and Gallery integration.
 *
 * Usage:
 *
 * - Register a view with [takeView] and drop it with [dropView].
 * - Register a listener with [setListener] and drop it with [dropListener].
 * - [startCamera] / [startGallery]: the picked image is delivered to the listener's [Listener.onImagePicked].
 */
interface CameraHelper {

  /**
   * Everything the helper needs from the host screen to launch intents, check installed apps and
   * show toasts; held only between takeView and dropView.
   */
  interface View {
    val applicationContext: Context
    val packageManager: PackageManager
    val packageName: String
    /** Starts the gallery chooser and/or camera via startActivityForResult with the provided intent. */
    fun startActivityForResult(intent: Intent, requestCode: Int)
    /** Displays a toast for [id]. */
    fun toast(id: Int)
    val bundleService: BundleService
  }

  /**
   * One listener receives both outcomes, so it always hears back whether a pick succeeds or is
   * cancelled.
   */
  interface Listener {
    /** Called when the camera or gallery returns an image. */
    fun onImagePicked(image: Uri)

    /** Called when picking an image from the camera or gallery is canceled. */
    fun onImageCanceled()
  }

  /** Set a listener to listen for camera and gallery activity results.*/
  fun setListener(listener: Listener)

  /** Removes a listener. */
  fun dropListener(listener: Listener)

  /** Take a view to call startActivityForResult on. */
  fun takeView(view: View)

  /** Drop a view so it can be collected. */
  fun dropView(view: View)

  /** Emits true if the camera permission is granted to your app */
  fun checkCameraPermission(): Single<Boolean>

  /** Start the camera activity and wait for the onImagePicked() callback. */
  fun startCamera()

  /** Start the gallery activity and wait for the onImagePicked() callback. */
  fun startGallery()
  /**
   * Every availability flag below is false in the no-op implementation, so callers can use them to
   * hide camera and gallery options.
   */
  val isGalleryAvailable: Boolean

  val isCameraOrGalleryAvailable: Boolean

  val isCameraAndGalleryAvailable: Boolean
}
