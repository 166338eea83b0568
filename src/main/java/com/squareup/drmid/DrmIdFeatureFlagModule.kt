/*
 * Adds DrmIdFeatureFlag, as a Scoped, to the LoggedInScope-qualified set of Scoped bindings in the
 * logged-in component.
 */
package com.squareup.drmid

import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.mortar.Scoped

@ContributesTo(scope = LoggedInScope::class)
@Module
abstract class DrmIdFeatureFlagModule {
  @Binds @IntoSet @ForScope(LoggedInScope::class)
  abstract fun bindDrmIdFeatureFlagAsScoped(drmIdFeatureFlag: DrmIdFeatureFlag): Scoped
}
