/*
 * Builds ReaderSdkCrmRunner for Dagger from two providers: one of the add-card-on-file flow and
 * one of the API add-card-on-file controller. create only wraps the providers; get() takes one
 * value from each and hands them to newInstance, which calls the runner's constructor, so
 * construction goes through that one static method.
 */
package com.squareup.ui.crm.flow;

import com.squareup.api.ApiAddCardOnFileController;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of {@link ReaderSdkCrmRunner}. */
public final class ReaderSdkCrmRunner_Factory implements Factory<ReaderSdkCrmRunner> {
  private final Provider<? extends AddCardOnFileFlow> addCardOnFileFlowProvider;
  private final Provider<? extends ApiAddCardOnFileController> apiAddCardOnFileControllerProvider;

  public ReaderSdkCrmRunner_Factory(Provider<? extends AddCardOnFileFlow> addCardOnFileFlowProvider,
      Provider<? extends ApiAddCardOnFileController> apiAddCardOnFileControllerProvider) {
    this.addCardOnFileFlowProvider = addCardOnFileFlowProvider;
    this.apiAddCardOnFileControllerProvider = apiAddCardOnFileControllerProvider;
  }

  @Override public ReaderSdkCrmRunner get() {
    // Nothing is cached here: each call reads both providers and builds a new runner around
    // whatever they return at that moment.
    return newInstance(addCardOnFileFlowProvider.get(), apiAddCardOnFileControllerProvider.get());
  }

  public static ReaderSdkCrmRunner_Factory create(
      Provider<? extends AddCardOnFileFlow> addCardOnFileFlowProvider,
      Provider<? extends ApiAddCardOnFileController> apiAddCardOnFileControllerProvider) {
    return new ReaderSdkCrmRunner_Factory(addCardOnFileFlowProvider,
        apiAddCardOnFileControllerProvider);
  }

  public static ReaderSdkCrmRunner newInstance(AddCardOnFileFlow addCardOnFileFlow,
      ApiAddCardOnFileController apiAddCardOnFileController) {
    return new ReaderSdkCrmRunner(addCardOnFileFlow, apiAddCardOnFileController);
  }
}
