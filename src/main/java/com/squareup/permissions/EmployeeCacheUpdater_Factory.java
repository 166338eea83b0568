/*
 * Holds the six dependency providers exactly as given. On every get() it asks each provider for a
 * value, in constructor order, before building the updater, so whether any dependency is shared
 * depends only on how those providers are scoped.
 */
package com.squareup.permissions;

import com.squareup.server.employees.EmployeesService;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new EmployeeCacheUpdater.
 */
public final class EmployeeCacheUpdater_Factory implements Factory<EmployeeCacheUpdater> {
  private final Provider<EmployeeManagementModeDecider> arg0Provider;
  private final Provider<Employees> arg1Provider;
  private final Provider<EmployeesService> arg2Provider;
  /**
   * The two Scheduler providers are told apart only by position; swapping them still compiles but
   * hands the updater its schedulers in the opposite slots.
   */
  private final Provider<Scheduler> arg3Provider;
  private final Provider<Scheduler> arg4Provider;
  private final Provider<MainThread> arg5Provider;

  public EmployeeCacheUpdater_Factory(Provider<EmployeeManagementModeDecider> arg0Provider,
      Provider<Employees> arg1Provider,
      Provider<EmployeesService> arg2Provider,
      Provider<Scheduler> arg3Provider,
      Provider<Scheduler> arg4Provider,
      Provider<MainThread> arg5Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
  }

  @Override
  public EmployeeCacheUpdater get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get());
  }

  public static EmployeeCacheUpdater_Factory create(Provider<EmployeeManagementModeDecider> arg0Provider,
      Provider<Employees> arg1Provider,
      Provider<EmployeesService> arg2Provider,
      Provider<Scheduler> arg3Provider,
      Provider<Scheduler> arg4Provider,
      Provider<MainThread> arg5Provider) {
    return new EmployeeCacheUpdater_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider);
  }

  /**
   * Builds an updater from dependencies the caller already holds, bypassing the providers; get()
   * delegates here, so both paths construct it the same way.
   */
  public static EmployeeCacheUpdater newInstance(EmployeeManagementModeDecider arg0,
      Employees arg1,
      EmployeesService arg2,
      Scheduler arg3,
      Scheduler arg4,
      MainThread arg5) {
    return new EmployeeCacheUpdater(arg0, arg1, arg2, arg3, arg4, arg5);
  }
}
