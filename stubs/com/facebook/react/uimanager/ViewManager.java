// Stand-in for React Native's ViewManager: a native view type offered to JavaScript.
package com.facebook.react.uimanager;

/** Makes one kind of native view for JavaScript, under its name. */
public abstract class ViewManager {
  public abstract String getName();
}
