/*
 * A factory that builds a RealDialogueServiceHelper around one DialogueService taken from its
 * provider.
 */
package com.squareup.crm.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDialogueServiceHelper_Factory implements Factory<RealDialogueServiceHelper> {
  private final Provider<DialogueService> dialogueProvider;

  public RealDialogueServiceHelper_Factory(Provider<DialogueService> dialogueProvider) {
    this.dialogueProvider = dialogueProvider;
  }

  @Override
  public RealDialogueServiceHelper get() {
    // Each call reads the provider and constructs a new helper; the factory keeps no reference to
    // what it builds.
    return newInstance(dialogueProvider.get());
  }

  public static RealDialogueServiceHelper_Factory create(
      Provider<DialogueService> dialogueProvider) {
    return new RealDialogueServiceHelper_Factory(dialogueProvider);
  }

  public static RealDialogueServiceHelper newInstance(DialogueService dialogue) {
    return new RealDialogueServiceHelper(dialogue);
  }
}
