/*
 * Hosts the point-of-sale container and passes the activity's lifecycle to it and to injected
 * helpers. After inject fills the lateinit fields, doCreate hands the activity to the API request
 * controller, the permission and secure-scope presenters and any extra delegates, then gives the
 * container its content and restored state. Resume, pause, back presses, new intents, saving,
 * permission results and finish each go to the container or a presenter. onDestroy releases what
 * doCreate took.
 */
package com.squareup.ui.main

import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import com.squareup.api.ApiRequestController
import com.squareup.camerahelper.CameraHelper
import com.squareup.development.drawer.DevDrawerDialogHelper
import com.squareup.development.drawer.DevDrawerSection
import com.squareup.pauses.PauseAndResumePresenter
import com.squareup.payment.OfflineModeMonitor
import com.squareup.secure.SecureScopeManager
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.AndroidNfcState
import com.squareup.ui.SquareActivity
import com.squareup.ui.StatusBarHelper
import com.squareup.ui.UserInteraction
import com.squareup.ui.systempermissions.SystemPermissionsPresenter
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.usb.UsbDiscoverer
import com.squareup.util.BrowserLauncher
import com.squareup.util.ToastFactory
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import javax.inject.Inject

/**
 * The activity of the point of sale's screens: its [PosContainer] shows the history of screens
 * (and the workflows) that the logged-in seller goes through. It hands the container its
 * lifecycle, and the activity's pauses and resumes to whatever registered for them.
 */
open class MainActivity : SquareActivity() {
  /**
   * inject fills every lateinit field, and reading one before that throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var cameraHelper: CameraHelper
  @Inject lateinit var devDrawerDialogHelper: DevDrawerDialogHelper
  @Inject lateinit var devDrawerSections: Set<@JvmSuppressWildcards DevDrawerSection>
  @Inject lateinit var locationPresenter: LocationPresenter
  @Inject lateinit var pauseNarcPresenter: PauseAndResumePresenter
  @Inject lateinit var activityVisibilityPresenter: ActivityVisibilityPresenter
  @Inject lateinit var offlineModeMonitor: OfflineModeMonitor
  @Inject lateinit var permissionsPresenter: SystemPermissionsPresenter
  @Inject lateinit var posContainer: PosContainer
  @Inject lateinit var statusBarHelper: StatusBarHelper
  @Inject lateinit var toastFactory: ToastFactory
  /**
   * Not private, because ApiMainActivity's finish checks it for an unanswered request.
   */
  @Inject lateinit var apiRequestController: ApiRequestController
  @Inject lateinit var nfcState: AndroidNfcState
  @Inject lateinit var browserLauncher: BrowserLauncher
  @Inject lateinit var secureScopeManager: SecureScopeManager
  @Inject lateinit var invoiceShareUrlLauncher: InvoiceShareUrlLauncher
  @Inject lateinit var usbDiscoverer: UsbDiscoverer
  @Inject lateinit var userInteraction: UserInteraction
  @Inject lateinit var additionalActivityDelegates: Set<@JvmSuppressWildcards ActivityDelegate>

  /**
   * component must implement this class's Component; any other object fails the cast with
   * ClassCastException.
   */
  override fun inject(component: Any) {
    (component as Component).inject(this)
  }

  override fun doCreate(savedInstanceState: Bundle?) {
    // The request controller sees the launching intent before it is registered with the scope and
    // before the container is built.
    apiRequestController.onActivityCreated(this, intent)
    scope.register(apiRequestController)
    // Each presenter that takes the activity here drops it again in onDestroy.
    permissionsPresenter.takeView(this)
    secureScopeManager.takeView(this)
    additionalActivityDelegates.forEach { it.onCreate(this) }
    // Runs after the delegates' onCreate. The bundle is null on a first start; on a restore it
    // holds what onActivitySave wrote.
    posContainer.setContent(this, savedInstanceState)
    takeUsbDevice(intent)
  }

  /** A USB device plugged in while the activity runs comes in its intent: the discoverer takes it. */
  private fun takeUsbDevice(intent: Intent) {
    // Only attach intents carry a device, so any other action returns at once.
    if (intent.action != UsbManager.ACTION_USB_DEVICE_ATTACHED) return
    // When the extra is missing, getParcelableExtra gives null and the discoverer is not called.
    intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)?.let(usbDiscoverer::deviceAttached)
  }

  override fun onResume() {
    // super runs first, so listeners hear of the resume after the framework's. onPause reverses
    // this order and notifies before super.
    super.onResume()
    pauseNarcPresenter.activityResumed()
    activityVisibilityPresenter.setActivityVisible(true)
    nfcState.onActivityResumed(this)
  }

  override fun onPause() {
    // NFC stops first here, mirroring onResume, where it starts last.
    nfcState.onActivityPaused(this)
    pauseNarcPresenter.activityPaused()
    activityVisibilityPresenter.setActivityVisible(false)
    super.onPause()
  }

  override fun onUserInteraction() {
    super.onUserInteraction()
    userInteraction.onUserInteraction()
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // super is not called, so the framework's default of finishing the activity does not run; the
    // container decides what back does.
    posContainer.onActivityBackPressed()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // setIntent makes later reads of intent return this one rather than the launching intent.
    setIntent(intent)
    // A USB device reaches the discoverer before the container handles the intent.
    takeUsbDevice(intent)
    posContainer.onActivityNewIntent(intent)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The container writes into the same bundle after super, and doCreate passes that bundle back
    // to setContent on a restore.
    posContainer.onActivitySave(outState)
  }

  @Deprecated("Deprecated in Java")
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only the request code is passed on; the permission names and grant results are not.
    permissionsPresenter.onRequestPermissionsResult(requestCode)
  }

  override fun finish() {
    // The container hears of the finish before the framework acts on it. ApiMainActivity's finish
    // settles an unanswered API request before it reaches here.
    posContainer.onActivityFinish()
    super.finish()
  }

  override fun onDestroy() {
    // The delegates are told first, then both presenters drop the activity, then the container,
    // all before super.
    additionalActivityDelegates.forEach { it.onDestroy(this) }
    permissionsPresenter.dropView(this)
    secureScopeManager.dropView(this)
    posContainer.onActivityDestroyed(this)
    super.onDestroy()
  }

  /**
   * The component type that inject casts to; ApiMainActivity declares its own for its extra
   * fields.
   */
  interface Component {
    fun inject(activity: MainActivity)
  }
}
