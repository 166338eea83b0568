/*
 * Serves a PermissionScreenWorkflow to Dagger: get() calls the static provide method, which
 * fetches the value from ReaderSdk1AnvilActivityModuleAnvilModule and null-checks it. The object
 * holds no state, so all callers share one factory.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenWorkflow
import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupTeammanagementAuthPermissionscreenNoopPermissionScreenWorkflowFactory :
    Factory<PermissionScreenWorkflow> {
  /**
   * Delegates on every call and stores nothing, so whether instances repeat depends only on the
   * module method.
   */
  public override fun `get`(): PermissionScreenWorkflow =
      provideComSquareupTeammanagementAuthPermissionscreenNoopPermissionScreenWorkflow()

  @JvmStatic
  public fun
      create(): ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupTeammanagementAuthPermissionscreenNoopPermissionScreenWorkflowFactory
      = this

  /**
   * A null return from the module throws a NullPointerException with the message below rather than
   * reaching the caller.
   */
  @JvmStatic
  public fun provideComSquareupTeammanagementAuthPermissionscreenNoopPermissionScreenWorkflow():
      PermissionScreenWorkflow =
      Preconditions.checkNotNull(ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupTeammanagementAuthPermissionscreenNoopPermissionScreenWorkflow(),
      "Cannot return null from a non-@Nullable @Provides method")
}
