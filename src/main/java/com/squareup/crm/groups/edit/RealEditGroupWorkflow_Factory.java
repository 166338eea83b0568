/*
 * Dagger factory for RealEditGroupWorkflow. It keeps four providers, for the permission workflow,
 * features, the Rolodex service helper and resources. On each get() it reads every one and hands
 * the values to newInstance, which calls the constructor. create() wraps the providers in a new
 * factory, while newInstance lets callers pass dependencies directly.
 */
package com.squareup.crm.groups.edit;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.permissionworkflow.PermissionWorkflow1;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditGroupWorkflow_Factory implements Factory<RealEditGroupWorkflow> {
  /**
   * Providers are stored unread, and their values are fetched on every get(), not at construction.
   */
  private final Provider<PermissionWorkflow1> permissionWorkflowProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Res> resProvider;

  public RealEditGroupWorkflow_Factory(Provider<PermissionWorkflow1> permissionWorkflowProvider,
      Provider<Features> featuresProvider, Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Res> resProvider) {
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.featuresProvider = featuresProvider;
    this.rolodexProvider = rolodexProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealEditGroupWorkflow get() {
    // Returns a new RealEditGroupWorkflow per call; this factory caches nothing.
    return newInstance(permissionWorkflowProvider.get(), featuresProvider.get(), rolodexProvider.get(), resProvider.get());
  }

  public static RealEditGroupWorkflow_Factory create(
      Provider<PermissionWorkflow1> permissionWorkflowProvider, Provider<Features> featuresProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<Res> resProvider) {
    return new RealEditGroupWorkflow_Factory(permissionWorkflowProvider, featuresProvider, rolodexProvider, resProvider);
  }

  /**
   * Parameter order mirrors the RealEditGroupWorkflow constructor.
   */
  public static RealEditGroupWorkflow newInstance(PermissionWorkflow1 permissionWorkflow,
      Features features, RolodexServiceHelper rolodex, Res res) {
    return new RealEditGroupWorkflow(permissionWorkflow, features, rolodex, res);
  }
}
