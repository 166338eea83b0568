/*
 * Supplies NoAppletsRootWorkflow.Factory, the nested builder, from one message bar workflow
 * provider. create returns a new factory on every call, and each get asks the provider again, so
 * whether builders share a message bar workflow depends on that provider's binding.
 */
package com.squareup.rootworkflow;

import com.squareup.messagebar.v2.MessageBarWorkflow;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class NoAppletsRootWorkflow_Factory_Factory implements Factory<NoAppletsRootWorkflow.Factory> {
  private final Provider<MessageBarWorkflow> arg0Provider;

  public NoAppletsRootWorkflow_Factory_Factory(Provider<MessageBarWorkflow> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public NoAppletsRootWorkflow.Factory get() {
    return newInstance(arg0Provider.get());
  }

  public static NoAppletsRootWorkflow_Factory_Factory create(Provider<MessageBarWorkflow> arg0Provider) {
    return new NoAppletsRootWorkflow_Factory_Factory(arg0Provider);
  }

  public static NoAppletsRootWorkflow.Factory newInstance(MessageBarWorkflow arg0) {
    return new NoAppletsRootWorkflow.Factory(arg0);
  }
}
