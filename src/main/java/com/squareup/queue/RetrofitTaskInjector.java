package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;

import shadow.com.squareup.tape.TaskInjector;
import shadow.mortar.MortarScope;

/**
 * Injects tasks taken from a queue with a Dagger component; the calls they make live in the given
 * Mortar scope. Each task picks from the component the inject method of its own type.
 */
public class RetrofitTaskInjector implements TaskInjector<RetrofitTask> {
  private final Object component;
  private final MortarScope scope;

  public RetrofitTaskInjector(Object component, MortarScope scope) {
    this.component = component;
    this.scope = scope;
  }

  @SuppressWarnings("unchecked")
  @Override public void injectMembers(RetrofitTask task) {
    task.inject(component, scope);
  }
}
