/*
 * Supplies AddressLayoutRunner.Factory instances to Dagger: create() wraps a provider of
 * AccessibilityDelegateProvider, and each get() resolves it and passes the result to newInstance,
 * which calls the constructor.
 */
package com.squareup.address.workflow;

import com.squareup.accessibility.AccessibilityDelegateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a factory to create the factory holder that would create [AddressLayoutRunner]
 */
@SuppressWarnings("unchecked") public final class AddressLayoutRunner_Factory_Factory
    implements Factory<AddressLayoutRunner.Factory> {
 private final Provider<AccessibilityDelegateProvider> accessibilityDelegateProvider;

 public AddressLayoutRunner_Factory_Factory(
     Provider<AccessibilityDelegateProvider> accessibilityDelegateProvider) {
  this.accessibilityDelegateProvider = accessibilityDelegateProvider;
 }

 /**
  * The dependency is resolved on every get() rather than once in the constructor, so the
  * provider's own scoping decides whether callers share an AccessibilityDelegateProvider.
  */
 @Override public AddressLayoutRunner.Factory get() {
  return newInstance(accessibilityDelegateProvider.get());
 }

 public static AddressLayoutRunner_Factory_Factory create(
     Provider<AccessibilityDelegateProvider> accessibilityDelegateProvider) {
  return new AddressLayoutRunner_Factory_Factory(accessibilityDelegateProvider);
 }

 public static AddressLayoutRunner.Factory newInstance(
     AccessibilityDelegateProvider accessibilityDelegateProvider) {
  return new AddressLayoutRunner.Factory(accessibilityDelegateProvider);
 }
}
