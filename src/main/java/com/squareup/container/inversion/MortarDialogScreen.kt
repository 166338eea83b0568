package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey

/** A dialog of the legacy container: the [key] of a dialog screen, shown by [MortarDialogContainer]. */
class MortarDialogScreen(key: ContainerTreeKey) : MortarScreen(key)
