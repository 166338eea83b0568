/*
 * Writes each dependency into a field of an existing MainActivity. Every static method stores its
 * argument in the matching field of the instance it is given, with no null check and no copy of a
 * set, so the activity holds exactly the object that was passed. Nothing here fixes the order of
 * the calls, and the activity can rely on a field only after its method has run.
 */
package com.squareup.ui.main;

import com.squareup.api.ApiRequestController;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.development.drawer.DevDrawerDialogHelper;
import com.squareup.development.drawer.DevDrawerSection;
import com.squareup.pauses.PauseAndResumePresenter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.secure.SecureScopeManager;
import com.squareup.settings.server.Features;
import com.squareup.ui.ActivityDelegate;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.StatusBarHelper;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.url.InvoiceShareUrlLauncher;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.ToastFactory;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;
import java.util.Set;

/**
 * Dagger members injector of {@link MainActivity}, after {@link com.squareup.ui.SquareActivity_MembersInjector}.
 * The features it hands in again are the ones the activity inherits.
 */
public final class MainActivity_MembersInjector {
  /**
   * Private, so code outside the class cannot create an instance, and all use goes through the
   * static methods.
   */
  private MainActivity_MembersInjector() {
  }

  /**
   * Like every method below, this is one assignment with no return value, and a null argument is
   * stored as null.
   */
  public static void injectCameraHelper(MainActivity instance, CameraHelper cameraHelper) {
    instance.cameraHelper = cameraHelper;
  }

  public static void injectDevDrawerDialogHelper(MainActivity instance, DevDrawerDialogHelper devDrawerDialogHelper) {
    instance.devDrawerDialogHelper = devDrawerDialogHelper;
  }

  /**
   * Stores the set reference itself, so an empty set reaches the activity as an empty set.
   */
  public static void injectDevDrawerSections(MainActivity instance, Set<DevDrawerSection> devDrawerSections) {
    instance.devDrawerSections = devDrawerSections;
  }

  public static void injectLocationPresenter(MainActivity instance, LocationPresenter locationPresenter) {
    instance.locationPresenter = locationPresenter;
  }

  public static void injectPauseNarcPresenter(MainActivity instance, PauseAndResumePresenter pauseNarcPresenter) {
    instance.pauseNarcPresenter = pauseNarcPresenter;
  }

  public static void injectActivityVisibilityPresenter(MainActivity instance, ActivityVisibilityPresenter activityVisibilityPresenter) {
    instance.activityVisibilityPresenter = activityVisibilityPresenter;
  }

  public static void injectOfflineModeMonitor(MainActivity instance, OfflineModeMonitor offlineModeMonitor) {
    instance.offlineModeMonitor = offlineModeMonitor;
  }

  public static void injectPermissionsPresenter(MainActivity instance, SystemPermissionsPresenter permissionsPresenter) {
    instance.permissionsPresenter = permissionsPresenter;
  }

  /**
   * R12BlockingUpdateScreenLauncher also takes a PosContainer and checks its current path before
   * it shows its warning.
   */
  public static void injectPosContainer(MainActivity instance, PosContainer posContainer) {
    instance.posContainer = posContainer;
  }

  public static void injectFeatures(MainActivity instance, Features features) {
    instance.features = features;
  }

  public static void injectStatusBarHelper(MainActivity instance, StatusBarHelper statusBarHelper) {
    instance.statusBarHelper = statusBarHelper;
  }

  public static void injectToastFactory(MainActivity instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  /**
   * MainActivityScopeRegistrar lists an ApiRequestController among its services too; whether both
   * get the same object depends on how Dagger scopes it.
   */
  public static void injectApiRequestController(MainActivity instance, ApiRequestController apiRequestController) {
    instance.apiRequestController = apiRequestController;
  }

  public static void injectNfcState(MainActivity instance, AndroidNfcState nfcState) {
    instance.nfcState = nfcState;
  }

  public static void injectBrowserLauncher(MainActivity instance, BrowserLauncher browserLauncher) {
    instance.browserLauncher = browserLauncher;
  }

  public static void injectSecureScopeManager(MainActivity instance, SecureScopeManager secureScopeManager) {
    instance.secureScopeManager = secureScopeManager;
  }

  public static void injectInvoiceShareUrlLauncher(MainActivity instance, InvoiceShareUrlLauncher invoiceShareUrlLauncher) {
    instance.invoiceShareUrlLauncher = invoiceShareUrlLauncher;
  }

  public static void injectUsbDiscoverer(MainActivity instance, UsbDiscoverer usbDiscoverer) {
    instance.usbDiscoverer = usbDiscoverer;
  }

  public static void injectUserInteraction(MainActivity instance, UserInteraction userInteraction) {
    instance.userInteraction = userInteraction;
  }

  /**
   * Like the dev drawer sections, the delegates arrive as a Set stored by reference, and a Set
   * holds each delegate at most once.
   */
  public static void injectAdditionalActivityDelegates(MainActivity instance, Set<ActivityDelegate> additionalActivityDelegates) {
    instance.additionalActivityDelegates = additionalActivityDelegates;
  }
}
