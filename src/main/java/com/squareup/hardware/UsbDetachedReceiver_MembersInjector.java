/*
 * Sets the two injected fields of UsbDetachedReceiver. The providers are kept from construction,
 * or from create, and injectMembers draws one value from each, discoverer then event sink, and
 * assigns it directly. The static inject methods each write one field and can be used apart from
 * injectMembers.
 */
package com.squareup.hardware;

import com.squareup.badbus.BadEventSink;
import com.squareup.usb.UsbDiscoverer;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link UsbDetachedReceiver}.
 */
public final class UsbDetachedReceiver_MembersInjector implements MembersInjector<UsbDetachedReceiver> {
  private final Provider<UsbDiscoverer> usbDiscovererProvider;
  private final Provider<BadEventSink> eventSinkProvider;

  public UsbDetachedReceiver_MembersInjector(Provider<UsbDiscoverer> usbDiscovererProvider,
      Provider<BadEventSink> eventSinkProvider) {
    this.usbDiscovererProvider = usbDiscovererProvider;
    this.eventSinkProvider = eventSinkProvider;
  }

  public static MembersInjector<UsbDetachedReceiver> create(Provider<UsbDiscoverer> usbDiscovererProvider,
      Provider<BadEventSink> eventSinkProvider) {
    return new UsbDetachedReceiver_MembersInjector(usbDiscovererProvider, eventSinkProvider);
  }

  @Override
  public void injectMembers(UsbDetachedReceiver instance) {
    // Values come from the providers at the time of this call, not at construction, so each
    // injection may get new instances.
    injectUsbDiscoverer(instance, usbDiscovererProvider.get());
    injectEventSink(instance, eventSinkProvider.get());
  }

  public static void injectUsbDiscoverer(UsbDetachedReceiver instance, UsbDiscoverer usbDiscoverer) {
    instance.usbDiscoverer = usbDiscoverer;
  }

  public static void injectEventSink(UsbDetachedReceiver instance, BadEventSink eventSink) {
    instance.eventSink = eventSink;
  }
}
