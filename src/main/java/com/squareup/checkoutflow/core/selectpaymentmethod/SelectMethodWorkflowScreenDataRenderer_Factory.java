/*
 * Builds SelectMethodWorkflowScreenDataRenderer objects for Dagger from a single
 * SelectMethodWorkflowRenderer provider. Each get() resolves that provider and wraps the renderer
 * it returns, so how many renderer objects exist depends on how the renderer is bound.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMethodWorkflowScreenDataRenderer_Factory implements Factory<SelectMethodWorkflowScreenDataRenderer> {
  private final Provider<SelectMethodWorkflowRenderer> rendererProvider;

  public SelectMethodWorkflowScreenDataRenderer_Factory(
      Provider<SelectMethodWorkflowRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public SelectMethodWorkflowScreenDataRenderer get() {
    // Without scoping upstream, each call here also builds a fresh SelectMethodWorkflowRenderer
    // through its own factory.
    return newInstance(rendererProvider.get());
  }

  public static SelectMethodWorkflowScreenDataRenderer_Factory create(
      Provider<SelectMethodWorkflowRenderer> rendererProvider) {
    return new SelectMethodWorkflowScreenDataRenderer_Factory(rendererProvider);
  }

  public static SelectMethodWorkflowScreenDataRenderer newInstance(
      SelectMethodWorkflowRenderer renderer) {
    return new SelectMethodWorkflowScreenDataRenderer(renderer);
  }
}
