package com.squareup.ui.systempermissions

import com.squareup.dagger.SingleIn
import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory
import com.squareup.systempermissions.SystemPermission
import com.squareup.ui.main.PosContainer
import com.squareup.ui.systempermissions.SystemPermissionsPresenter.PrimaryPermissionsStatus.GRANTED_PRIMARY
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/** Once the primary permissions are given back, the container starts over from its history. */
@SingleIn(SystemPermissionRevokedScreen::class)
class SystemPermissionRevokedPresenter @Inject constructor(
  private val systemPermissionsPresenter: SystemPermissionsPresenter,
  private val container: PosContainer,
  private val hideNavigationBarScopeRunnerFactory: HideNavigationBarScopeRunnerFactory
) : ViewPresenter<SystemPermissionRevokedView>() {

  override fun onEnterScope(scope: MortarScope) {
    scope.register(hideNavigationBarScopeRunnerFactory.create(SystemPermissionRevokedScreen.INSTANCE.name))
    systemPermissionsPresenter.permissionsChanged().subscribeWith(scope) {
      if (systemPermissionsPresenter.getPrimaryPermissionsStatus() == GRANTED_PRIMARY) {
        container.resetHistory()
      }
    }
  }

  /**
   * Asks again when the system still would; otherwise (the user chose not to be asked again)
   * returns false, and the permission can only be given back in the app's settings.
   */
  fun askAgain(): Boolean {
    val refused = SystemPermissionsPresenter.PRIMARY_PERMISSIONS
        .filterNot { systemPermissionsPresenter.hasPermission(it) }
    if (!refused.all { systemPermissionsPresenter.canAskFor(it) }) return false
    systemPermissionsPresenter.requestPrimaryPermissions()
    return true
  }
}
