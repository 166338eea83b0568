package com.squareup.ui.settings.checkout

import com.squareup.applet.SectionAccess
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features

/**
 * Access to a checkout settings section: it needs the permission to manage checkout settings, or
 * one of [permissions]; with device settings on, the device profile owns these settings instead.
 */
open class CheckoutSettingsSectionAccess(
  protected val features: Features,
  vararg permissions: Permission
) : SectionAccess(Permission.MANAGE_CHECKOUT_SETTINGS, *permissions) {
  override fun determineVisibility(): Boolean = !features.isEnabled(Features.Feature.DEVICE_SETTINGS)
}
