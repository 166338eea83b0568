/*
 * The notifier has no dependencies, so one shared factory with no state serves every caller, and
 * each get() constructs a new notifier through newInstance.
 */
package com.squareup.ui.crm.eventnotifiers;

import dagger.internal.Factory;

/** Dagger factory of {@link ViewCustomerWrapperWorkflowEventNotifier}. */
public final class ViewCustomerWrapperWorkflowEventNotifier_Factory
    implements Factory<ViewCustomerWrapperWorkflowEventNotifier> {
  /**
   * A single instance is enough because the factory holds no fields.
   */
  private static final ViewCustomerWrapperWorkflowEventNotifier_Factory INSTANCE =
      new ViewCustomerWrapperWorkflowEventNotifier_Factory();

  @Override public ViewCustomerWrapperWorkflowEventNotifier get() {
    return newInstance();
  }

  public static ViewCustomerWrapperWorkflowEventNotifier_Factory create() {
    return INSTANCE;
  }

  public static ViewCustomerWrapperWorkflowEventNotifier newInstance() {
    return new ViewCustomerWrapperWorkflowEventNotifier();
  }
}
