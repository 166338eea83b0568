// Stand-in for the shaded picasso library: a memory cache of decoded images.
package shadow.com.squareup.picasso;

import android.graphics.Bitmap;

public interface Cache {
  Bitmap get(String key);

  void set(String key, Bitmap bitmap);

  void clear();
}
