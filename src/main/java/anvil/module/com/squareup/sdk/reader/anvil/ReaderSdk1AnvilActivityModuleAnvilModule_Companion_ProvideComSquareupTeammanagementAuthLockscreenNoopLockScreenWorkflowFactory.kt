/*
 * Provides a LockScreenWorkflow binding: each get() goes through the static provide method to
 * ReaderSdk1AnvilActivityModuleAnvilModule and fails on null. Because the object is stateless,
 * create() hands back the same object every time.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.teammanagement.auth.lockscreen.LockScreenWorkflow
import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupTeammanagementAuthLockscreenNoopLockScreenWorkflowFactory :
    Factory<LockScreenWorkflow> {
  /**
   * Nothing is cached here, so each call asks the module again.
   */
  public override fun `get`(): LockScreenWorkflow =
      provideComSquareupTeammanagementAuthLockscreenNoopLockScreenWorkflow()

  @JvmStatic
  public fun
      create(): ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupTeammanagementAuthLockscreenNoopLockScreenWorkflowFactory
      = this

  /**
   * checkNotNull throws a NullPointerException with the message below when the module returns
   * null.
   */
  @JvmStatic
  public fun provideComSquareupTeammanagementAuthLockscreenNoopLockScreenWorkflow():
      LockScreenWorkflow =
      Preconditions.checkNotNull(ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupTeammanagementAuthLockscreenNoopLockScreenWorkflow(),
      "Cannot return null from a non-@Nullable @Provides method")
}
