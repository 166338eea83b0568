// Stand-in for the shaded picasso library: how a request may use the network and the disk cache.
package shadow.com.squareup.picasso;

public enum NetworkPolicy {
  /** Serves the image from the disk cache only. */
  OFFLINE(1);

  public final int index;

  NetworkPolicy(int index) {
    this.index = index;
  }

  public static boolean isOfflineOnly(int networkPolicy) {
    return (networkPolicy & OFFLINE.index) != 0;
  }
}
