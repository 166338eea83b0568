package com.squareup.posbarscontainer

import com.squareup.dagger.ActivityScope
import shadow.com.squareup.anvil.annotations.ContributesTo

/** Lets the activity's graph inject each [PosBarsContainer] it inflates. */
@ContributesTo(ActivityScope::class)
interface PosBarsContainerComponent : PosBarsContainer.Component
