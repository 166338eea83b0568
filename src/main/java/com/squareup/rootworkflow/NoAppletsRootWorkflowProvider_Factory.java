/*
 * Builds a NoAppletsRootWorkflowProvider from six providers, taken in constructor order: applets,
 * the bars container and message bar view registries, the tutorial tips binding, the root workflow
 * factory and the device. get resolves five of them at once but wraps the applets provider in
 * DoubleCheck.lazy, so applets are fetched only when the new provider first asks, and then only
 * once. create and the constructor only store providers; nothing is fetched before get.
 */
package com.squareup.rootworkflow;

import com.squareup.applet.Applets;
import com.squareup.messagebar.v2.MessageBarViewRegistry;
import com.squareup.posbarscontainer.PosBarsContainerViewRegistry;
import com.squareup.posbarscontainer.WithTutorialTips;
import com.squareup.util.Device;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new NoAppletsRootWorkflowProvider.
 */
public final class NoAppletsRootWorkflowProvider_Factory implements Factory<NoAppletsRootWorkflowProvider> {
  private final Provider<Applets> arg0Provider;
  private final Provider<PosBarsContainerViewRegistry> arg1Provider;
  private final Provider<MessageBarViewRegistry> arg2Provider;
  private final Provider<WithTutorialTips.Binding> arg3Provider;
  private final Provider<NoAppletsRootWorkflow.Factory> arg4Provider;
  private final Provider<Device> arg5Provider;

  public NoAppletsRootWorkflowProvider_Factory(Provider<Applets> arg0Provider,
      Provider<PosBarsContainerViewRegistry> arg1Provider,
      Provider<MessageBarViewRegistry> arg2Provider,
      Provider<WithTutorialTips.Binding> arg3Provider,
      Provider<NoAppletsRootWorkflow.Factory> arg4Provider,
      Provider<Device> arg5Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
  }

  @Override
  public NoAppletsRootWorkflowProvider get() {
    // A new Lazy is made on each get, so the applets value is cached for each provider built, not
    // across them.
    return newInstance(DoubleCheck.lazy(arg0Provider), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get());
  }

  public static NoAppletsRootWorkflowProvider_Factory create(Provider<Applets> arg0Provider,
      Provider<PosBarsContainerViewRegistry> arg1Provider,
      Provider<MessageBarViewRegistry> arg2Provider,
      Provider<WithTutorialTips.Binding> arg3Provider,
      Provider<NoAppletsRootWorkflow.Factory> arg4Provider,
      Provider<Device> arg5Provider) {
    return new NoAppletsRootWorkflowProvider_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider);
  }

  /**
   * Takes ready values, so a caller can build the provider without the graph; arg0 must still be a
   * Lazy.
   */
  public static NoAppletsRootWorkflowProvider newInstance(Lazy<Applets> arg0,
      PosBarsContainerViewRegistry arg1,
      MessageBarViewRegistry arg2,
      WithTutorialTips.Binding arg3,
      NoAppletsRootWorkflow.Factory arg4,
      Device arg5) {
    return new NoAppletsRootWorkflowProvider(arg0, arg1, arg2, arg3, arg4, arg5);
  }
}
