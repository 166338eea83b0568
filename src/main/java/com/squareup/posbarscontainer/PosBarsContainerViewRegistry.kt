package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.ViewRegistry

/** The view registry that shows [PosBarsContainerScreen]s. */
interface PosBarsContainerViewRegistry : ViewRegistry
