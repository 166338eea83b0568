/*
 * Asks Android for permission to use a USB device and polls hasPermission every 100 ms until
 * permission is granted, cancel is called, the thread is interrupted or the timeout passes. A
 * static timestamp shared by all instances throttles the system request to once every 3000 ms. A
 * call inside that window neither prompts nor waits, and returns the current permission. A grant
 * resets the timestamp, so the next request can prompt at once.
 */
package shadow.com.starmicronics.stario;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

final class UsbPermissionRequester {
    private static final String USB_PERMISSION_ACTION = "com.StarMicronics.StarIO.USB_PERMISSION";
    private static final int PERMISSION_REQUEST_INTERVAL_MS = 3000;
    private static final int DEFAULT_TIMEOUT_MS = 5000;
    /**
     * Static so the throttle holds across all instances; zero means there was no recent request.
     */
    private static long lastRequestTime;
    private long timeoutMs;
    /**
     * Volatile so a cancel from another thread is seen by the polling loop, which checks it every
     * 100 ms.
     */
    private volatile boolean cancelled = false;
    private Context context;

    UsbPermissionRequester(Context context) {
        this(context, 5000);
    }

    UsbPermissionRequester(Context context, int timeout) {
        this.context = context;

        this.timeoutMs = timeout;
        // Negative timeouts become zero, so the loop sleeps 100 ms once, checks, and gives up.
        if (this.timeoutMs < 0L)
            this.timeoutMs = 0L;
    }

    void cancel() {
        this.cancelled = true;
    }

    boolean requestPermission(UsbDevice device) {
        // Reset on each call so a cancel from an earlier request does not end this one.
        this.cancelled = false;

        UsbManager usbManager = (UsbManager)this.context.getSystemService("usb");
        if (usbManager == null) {
            return false;
        }
        boolean skipWait = false;

        if ((device != null) && (!usbManager.hasPermission(device))) {
            PendingIntent permissionIntent = PendingIntent.getBroadcast(this.context, 0, new Intent("com.StarMicronics.StarIO.USB_PERMISSION"), 0);
            // Only ask again if the last request is older than the interval
            if (PERMISSION_REQUEST_INTERVAL_MS < System.currentTimeMillis() - lastRequestTime) {
                lastRequestTime = System.currentTimeMillis();
                usbManager.requestPermission(device, permissionIntent);
            } else {
                // For example, a second call made 1000 ms after the first skips both the prompt
                // and the wait.
                skipWait = true;
            }
            long startTime = System.currentTimeMillis();
            while ((!usbManager.hasPermission(device)) && (!skipWait)) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller and stops waiting.
                    Thread.currentThread().interrupt();
                    break;
                }
                // Keeps polling only while the request is not cancelled, permission is not yet
                // granted, and timeoutMs has not passed; with the default of 5000 it gives up
                // about 5 s after the prompt.
                if (!this.cancelled && !usbManager.hasPermission(device) && this.timeoutMs >= System.currentTimeMillis() - startTime)
                    continue;
                if (usbManager.hasPermission(device))
                    lastRequestTime = 0L;
                break;
            }
        }

        return usbManager.hasPermission(device);
    }
}
