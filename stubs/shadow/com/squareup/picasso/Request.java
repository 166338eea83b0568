// Stand-in for the shaded picasso library: what to load, and the size it is wanted at (0 for any).
package shadow.com.squareup.picasso;

import android.net.Uri;

public final class Request {
  public final Uri uri;
  public final int targetWidth;
  public final int targetHeight;

  public Request(Uri uri, int targetWidth, int targetHeight) {
    this.uri = uri;
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
  }
}
