// Stand-in for the shaded pollexor library: builds image URLs on a Thumbor server.
package shadow.com.squareup.pollexor;

public final class Thumbor {
  private final String host;

  public Thumbor(String host) {
    this.host = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
  }

  public String getHost() {
    return host;
  }

  /** The URL of image resized to width x height (0 keeps that side's proportion). */
  public String resizedUrl(String image, int width, int height) {
    String size = width > 0 || height > 0 ? width + "x" + height + "/" : "";
    return host + "/unsafe/" + size + image;
  }
}
