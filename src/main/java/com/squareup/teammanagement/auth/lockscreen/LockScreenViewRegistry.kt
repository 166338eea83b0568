package com.squareup.teammanagement.auth.lockscreen

import com.squareup.workflow1.ui.ViewRegistry

/** The views of the [LockScreenWorkflow]'s screens. */
interface LockScreenViewRegistry : ViewRegistry
