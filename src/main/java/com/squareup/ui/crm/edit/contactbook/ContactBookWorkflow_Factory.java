/*
 * Dagger factory for ContactBookWorkflow: it keeps providers of the system-permissions workflow
 * and of ContactBookWorker.Factory, and each get() pulls one of each and builds a new workflow
 * through newInstance. create wraps the providers, while newInstance builds from values already in
 * hand.
 */
package com.squareup.ui.crm.edit.contactbook;

import com.squareup.systempermissions.workflow.SystemPermissionsWorkflow;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactBookWorkflow_Factory implements Factory<ContactBookWorkflow> {
  private final Provider<SystemPermissionsWorkflow> systemPermissionsWorkflowProvider;

  private final Provider<ContactBookWorker.Factory> workerFactoryProvider;

  public ContactBookWorkflow_Factory(
      Provider<SystemPermissionsWorkflow> systemPermissionsWorkflowProvider,
      Provider<ContactBookWorker.Factory> workerFactoryProvider) {
    this.systemPermissionsWorkflowProvider = systemPermissionsWorkflowProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public ContactBookWorkflow get() {
    // Both providers are resolved on every call, in the order the workflow's constructor takes
    // them.
    return newInstance(systemPermissionsWorkflowProvider.get(), workerFactoryProvider.get());
  }

  public static ContactBookWorkflow_Factory create(
      Provider<SystemPermissionsWorkflow> systemPermissionsWorkflowProvider,
      Provider<ContactBookWorker.Factory> workerFactoryProvider) {
    return new ContactBookWorkflow_Factory(systemPermissionsWorkflowProvider,
        workerFactoryProvider);
  }

  public static ContactBookWorkflow newInstance(SystemPermissionsWorkflow systemPermissionsWorkflow,
      ContactBookWorker.Factory workerFactory) {
    return new ContactBookWorkflow(systemPermissionsWorkflow, workerFactory);
  }
}
