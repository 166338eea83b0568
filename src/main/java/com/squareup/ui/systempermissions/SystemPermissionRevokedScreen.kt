package com.squareup.ui.systempermissions

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope

/**
 * Shown in place of everything else while the user has refused or taken back a permission the
 * app can't take payments without: sends them to the app's settings to give it back.
 */
@WithComponent(SystemPermissionRevokedScreen.Component::class)
class SystemPermissionRevokedScreen private constructor() : InMainActivityScope(), LayoutScreen, Parcelable {
  companion object {
    @JvmField val INSTANCE = SystemPermissionRevokedScreen()

    @JvmField val CREATOR: Parcelable.Creator<SystemPermissionRevokedScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }

  override fun screenLayout(): Int = R.layout.system_permission_revoked_view

  interface ParentComponent {
    fun systemPermissionRevokedScreenComponent(): Component
  }

  @SingleIn(SystemPermissionRevokedScreen::class)
  interface Component {
    fun inject(view: SystemPermissionRevokedView)
  }
}
