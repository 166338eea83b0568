/*
 * Supplies RealOrderPermissionWorkflow objects, each built around a PermissionWorkflow1 from one
 * provider. create() stores the provider, and get() resolves it on every call and forwards it to
 * newInstance.
 */
package com.squareup.checkoutflow.core.error;

import com.squareup.permissionworkflow.PermissionWorkflow1;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealOrderPermissionWorkflow.
 */
public final class RealOrderPermissionWorkflow_Factory implements Factory<RealOrderPermissionWorkflow> {
  private final Provider<PermissionWorkflow1> permissionWorkflowProvider;

  public RealOrderPermissionWorkflow_Factory(Provider<PermissionWorkflow1> permissionWorkflowProvider) {
    this.permissionWorkflowProvider = permissionWorkflowProvider;
  }

  @Override
  public RealOrderPermissionWorkflow get() {
    // Each workflow gets the PermissionWorkflow1 the provider hands out at that call. Whether that
    // one is shared or new depends on the provider.
    return newInstance(permissionWorkflowProvider.get());
  }

  public static RealOrderPermissionWorkflow_Factory create(Provider<PermissionWorkflow1> permissionWorkflowProvider) {
    return new RealOrderPermissionWorkflow_Factory(permissionWorkflowProvider);
  }

  public static RealOrderPermissionWorkflow newInstance(PermissionWorkflow1 permissionWorkflow) {
    return new RealOrderPermissionWorkflow(permissionWorkflow);
  }
}
