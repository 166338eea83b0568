package com.squareup.securetouchkeypad

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the secure touch keypad's view. */
interface SecureTouchKeypadViewFactory : PosViewBuilder
