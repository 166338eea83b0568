// Stand-in for the shaded picasso library: told whether an image reached its view.
package shadow.com.squareup.picasso;

public interface Callback {
  void onSuccess();

  void onError();
}
