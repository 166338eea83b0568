package com.squareup.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a popup shows when it carries no data of its own: only that it is showing. */
@Parcelize
class Showing : Parcelable
