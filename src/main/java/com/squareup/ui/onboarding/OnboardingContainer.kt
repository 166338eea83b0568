/*
 * Provides EXIT, a single memberless ContainerTreeKey object that is also MaybePersistent.
 */
package com.squareup.ui.onboarding

import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent

val EXIT: ContainerTreeKey = object : ContainerTreeKey(), MaybePersistent {
}
