package com.squareup.ui.systempermissions

import com.squareup.dagger.SingleIn
import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory
import com.squareup.pauses.PauseAndResumePresenter
import com.squareup.ui.main.PosContainer
import com.squareup.ui.systempermissions.SystemPermissionsPresenter.PrimaryPermissionsStatus.NEVER_ASKED_FOR_PRIMARY
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Asks for the primary permissions. Once the user has answered (granting them, or refusing them
 * as [SystemPermissionRevokedScreen] then says), the container starts over from its history.
 */
@SingleIn(EnableDeviceSettingsScreen::class)
class EnableDeviceSettingsPresenter @Inject constructor(
  private val pauseAndResumePresenter: PauseAndResumePresenter,
  private val flow: Flow,
  private val container: PosContainer,
  private val systemPermissionsPresenter: SystemPermissionsPresenter,
  private val hideNavigationBarScopeRunnerFactory: HideNavigationBarScopeRunnerFactory
) : ViewPresenter<EnableDeviceSettingsView>() {

  override fun onEnterScope(scope: MortarScope) {
    scope.register(hideNavigationBarScopeRunnerFactory.create(EnableDeviceSettingsScreen.INSTANCE.name))
    // An answer comes back while the activity is paused behind the system's prompt; it is acted
    // on once the activity runs again.
    systemPermissionsPresenter.permissionsChanged().subscribeWith(scope) {
      if (pauseAndResumePresenter.isRunningState().blockingFirst() &&
          systemPermissionsPresenter.getPrimaryPermissionsStatus() != NEVER_ASKED_FOR_PRIMARY
      ) {
        container.resetHistory()
      }
    }
  }

  fun onEnableClicked() = systemPermissionsPresenter.requestPrimaryPermissions()

  fun onLearnMoreClicked() = flow.set(AboutDeviceSettingsScreen)
}
