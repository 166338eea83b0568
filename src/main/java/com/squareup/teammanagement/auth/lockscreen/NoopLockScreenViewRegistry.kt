/*
 * Activity-scoped LockScreenViewRegistry binding that hands every ViewRegistry call to an empty
 * ViewRegistry(), so it registers no view factories.
 */
package com.squareup.teammanagement.auth.lockscreen

import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.ui.ViewRegistry
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class, boundType = LockScreenViewRegistry::class)
object NoopLockScreenViewRegistry : LockScreenViewRegistry, ViewRegistry by ViewRegistry()
