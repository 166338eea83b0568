/*
 * Dagger factory for RealChooseGroupsWorkflow. It stores three providers, and each get() reads
 * them in order (edit-group workflow, permission workflow, features) and passes the values to
 * newInstance, which calls the constructor. create() wraps the providers in a new factory, while
 * newInstance serves callers that already hold the dependencies.
 */
package com.squareup.crm.groups.choose;

import com.squareup.crm.groups.edit.EditGroupWorkflow;
import com.squareup.permissionworkflow.PermissionWorkflow1;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealChooseGroupsWorkflow_Factory implements Factory<RealChooseGroupsWorkflow> {
  /**
   * Providers are held instead of values, so dependencies resolve only when get() is called.
   */
  private final Provider<EditGroupWorkflow> editGroupWorkflowProvider;

  private final Provider<PermissionWorkflow1> permissionWorkflowProvider;

  private final Provider<Features> featuresProvider;

  public RealChooseGroupsWorkflow_Factory(Provider<EditGroupWorkflow> editGroupWorkflowProvider,
      Provider<PermissionWorkflow1> permissionWorkflowProvider,
      Provider<Features> featuresProvider) {
    this.editGroupWorkflowProvider = editGroupWorkflowProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealChooseGroupsWorkflow get() {
    // Each call builds a new workflow, and nothing is cached here.
    return newInstance(editGroupWorkflowProvider.get(), permissionWorkflowProvider.get(),
        featuresProvider.get());
  }

  public static RealChooseGroupsWorkflow_Factory create(
      Provider<EditGroupWorkflow> editGroupWorkflowProvider,
      Provider<PermissionWorkflow1> permissionWorkflowProvider,
      Provider<Features> featuresProvider) {
    return new RealChooseGroupsWorkflow_Factory(editGroupWorkflowProvider, permissionWorkflowProvider, featuresProvider);
  }

  /**
   * Argument order must match the RealChooseGroupsWorkflow constructor.
   */
  public static RealChooseGroupsWorkflow newInstance(EditGroupWorkflow editGroupWorkflow,
      PermissionWorkflow1 permissionWorkflow, Features features) {
    return new RealChooseGroupsWorkflow(editGroupWorkflow, permissionWorkflow, features);
  }
}
