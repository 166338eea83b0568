/*
 * Supplies a SystemPermissionsWorkflow to Dagger by asking
 * ReaderSdk1AnvilActivityModuleAnvilModule for one and rejecting null. The object holds no state,
 * so every caller shares this single factory.
 */
package anvil.module.com.squareup.sdk.reader.anvil

import com.squareup.systempermissions.workflow.SystemPermissionsWorkflow
import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupSystempermissionsWorkflowNoopSystemPermissionsWorkflowFactory :
    Factory<SystemPermissionsWorkflow> {
  /**
   * Calls the module on every request and keeps nothing between calls.
   */
  public override fun `get`(): SystemPermissionsWorkflow =
      provideComSquareupSystempermissionsWorkflowNoopSystemPermissionsWorkflow()

  @JvmStatic
  public fun
      create(): ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupSystempermissionsWorkflowNoopSystemPermissionsWorkflowFactory
      = this

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below
   * instead of handing null onward.
   */
  @JvmStatic
  public fun provideComSquareupSystempermissionsWorkflowNoopSystemPermissionsWorkflow():
      SystemPermissionsWorkflow =
      Preconditions.checkNotNull(ReaderSdk1AnvilActivityModuleAnvilModule.provideComSquareupSystempermissionsWorkflowNoopSystemPermissionsWorkflow(),
      "Cannot return null from a non-@Nullable @Provides method")
}
