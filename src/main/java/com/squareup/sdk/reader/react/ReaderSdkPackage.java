/*
 * Registers the Reader SDK's native modules with React Native: createNativeModules builds a fresh
 * list of four modules, each given the supplied application context, and createViewManagers
 * contributes no native views.
 */
package com.squareup.sdk.reader.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReaderSdkPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // A new list and new module instances are made on every call; the order they are added is the
    // order returned.
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new AuthorizationModule(reactContext));
    modules.add(new CheckoutModule(reactContext));
    modules.add(new ReaderSettingsModule(reactContext));
    modules.add(new StoreCustomerCardModule(reactContext));
    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
