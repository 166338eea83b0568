// Stand-in for the shaded picasso library: changes a loaded image before it is shown.
package shadow.com.squareup.picasso;

import android.graphics.Bitmap;

public interface Transformation {
  /** The changed image; the source may be recycled when a new one is returned. */
  Bitmap transform(Bitmap source);

  /** Tells this change apart in the memory cache's keys. */
  String key();
}
