/*
 * Hands Dagger a LockScreenViewRegistry: get() forwards to the static provide method, which calls
 * ReaderSdk1AnvilActivityModuleAnvilModule and null-checks the result. The object keeps no state.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.teammanagement.auth.lockscreen.LockScreenViewRegistry
import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupTeammanagementAuthLockscreenNoopLockScreenViewRegistryFactory :
    Factory<LockScreenViewRegistry> {
  public override fun `get`(): LockScreenViewRegistry =
      provideComSquareupTeammanagementAuthLockscreenNoopLockScreenViewRegistry()

  /**
   * Returns this same object rather than a new instance, so every create() call yields one shared
   * factory.
   */
  @JvmStatic
  public fun
      create(): ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupTeammanagementAuthLockscreenNoopLockScreenViewRegistryFactory
      = this

  /**
   * A null from the module becomes a NullPointerException carrying the message below, so no caller
   * ever receives null.
   */
  @JvmStatic
  public fun provideComSquareupTeammanagementAuthLockscreenNoopLockScreenViewRegistry():
      LockScreenViewRegistry =
      Preconditions.checkNotNull(ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupTeammanagementAuthLockscreenNoopLockScreenViewRegistry(),
      "Cannot return null from a non-@Nullable @Provides method")
}
