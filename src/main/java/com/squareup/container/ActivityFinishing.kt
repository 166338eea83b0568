package com.squareup.container

import android.app.Activity

/** Ends an activity the way a back press past its first screen does, after its exit transition. */
val finishAfterTransition: (Activity) -> Unit = { it.finishAfterTransition() }
