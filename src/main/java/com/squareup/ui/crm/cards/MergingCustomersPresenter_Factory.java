/*
 * Builds a MergingCustomersPresenter from five providers: the merge flow, resources, rolodex
 * helper, main scheduler and thread enforcer. The instance keeps the providers. Each get() reads
 * each one once, in the constructor's order, and hands the values to newInstance, so every call
 * returns a new presenter. create is the static way to build the factory, and newInstance is the
 * only place that calls the presenter constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.flow.MergeCustomersFlow;
import com.squareup.util.Res;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new MergingCustomersPresenter.
 */
public final class MergingCustomersPresenter_Factory implements Factory<MergingCustomersPresenter> {
  private final Provider<MergeCustomersFlow> flowProvider;
  private final Provider<Res> resProvider;
  /**
   * The wildcard lets a provider of any RolodexServiceHelper subtype be used.
   */
  private final Provider<? extends RolodexServiceHelper> rolodexProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public MergingCustomersPresenter_Factory(Provider<MergeCustomersFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public MergingCustomersPresenter get() {
    // The argument order matches the Kotlin constructor's parameter order.
    return newInstance(flowProvider.get(), resProvider.get(), rolodexProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get());
  }

  public static MergingCustomersPresenter_Factory create(Provider<MergeCustomersFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new MergingCustomersPresenter_Factory(flowProvider, resProvider, rolodexProvider, mainSchedulerProvider, threadEnforcerProvider);
  }

  public static MergingCustomersPresenter newInstance(MergeCustomersFlow flow,
      Res res,
      RolodexServiceHelper rolodex,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer) {
    return new MergingCustomersPresenter(flow, res, rolodex, mainScheduler, threadEnforcer);
  }
}
