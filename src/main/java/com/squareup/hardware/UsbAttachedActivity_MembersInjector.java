/*
 * Fills the injected fields of UsbAttachedActivity. The constructor, or create, keeps the two
 * providers. injectMembers takes one value from each provider, the discoverer first, and assigns
 * it straight into the activity's lateinit field. The static inject methods each do a single
 * assignment and can be called on their own.
 */
package com.squareup.hardware;

import com.squareup.badbus.BadEventSink;
import com.squareup.usb.UsbDiscoverer;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link UsbAttachedActivity}.
 */
public final class UsbAttachedActivity_MembersInjector implements MembersInjector<UsbAttachedActivity> {
  private final Provider<UsbDiscoverer> usbDiscovererProvider;
  private final Provider<BadEventSink> eventSinkProvider;

  public UsbAttachedActivity_MembersInjector(Provider<UsbDiscoverer> usbDiscovererProvider,
      Provider<BadEventSink> eventSinkProvider) {
    this.usbDiscovererProvider = usbDiscovererProvider;
    this.eventSinkProvider = eventSinkProvider;
  }

  public static MembersInjector<UsbAttachedActivity> create(Provider<UsbDiscoverer> usbDiscovererProvider,
      Provider<BadEventSink> eventSinkProvider) {
    return new UsbAttachedActivity_MembersInjector(usbDiscovererProvider, eventSinkProvider);
  }

  @Override
  public void injectMembers(UsbAttachedActivity instance) {
    // Each call asks its provider again, so whether instances are shared depends on that
    // provider's binding.
    injectUsbDiscoverer(instance, usbDiscovererProvider.get());
    injectEventSink(instance, eventSinkProvider.get());
  }

  public static void injectUsbDiscoverer(UsbAttachedActivity instance, UsbDiscoverer usbDiscoverer) {
    instance.usbDiscoverer = usbDiscoverer;
  }

  public static void injectEventSink(UsbAttachedActivity instance, BadEventSink eventSink) {
    instance.eventSink = eventSink;
  }
}
