/*
 * Offers a view registry that delegates every lookup to a registry holding only
 * PosBarsContainerViewBinding.
 */
package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.ViewRegistry
import javax.inject.Inject

internal class RealPosBarsContainerViewRegistry @Inject constructor() : PosBarsContainerViewRegistry,
  ViewRegistry by ViewRegistry(PosBarsContainerViewBinding)
