package com.squareup.widgets.warning

import android.os.Parcelable

/**
 * A warning to show the user, kept in a screen's state.
 */
interface Warning : Parcelable
