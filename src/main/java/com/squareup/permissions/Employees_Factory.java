/*
 * Supplies Employees to Dagger by wrapping the EmployeesStore that arg0Provider returns.
 */
package com.squareup.permissions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Employees.
 */
public final class Employees_Factory implements Factory<Employees> {
  private final Provider<EmployeesStore> arg0Provider;

  public Employees_Factory(Provider<EmployeesStore> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public Employees get() {
    // Asks arg0Provider for a store on every call, so two Employees built here share a store only
    // if that provider returns the same one.
    return newInstance(arg0Provider.get());
  }

  public static Employees_Factory create(Provider<EmployeesStore> arg0Provider) {
    return new Employees_Factory(arg0Provider);
  }

  public static Employees newInstance(EmployeesStore arg0) {
    return new Employees(arg0);
  }
}
