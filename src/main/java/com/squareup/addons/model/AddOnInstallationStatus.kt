package com.squareup.addons.model

import com.squareup.addons.AddOnInstallationState

/** An add-on's installation status is its [AddOnInstallationState]. */
typealias AddOnInstallationStatus = AddOnInstallationState
