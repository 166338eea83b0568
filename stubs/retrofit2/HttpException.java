// Part of the Retrofit stand-in: the error of a call whose response is not 2xx.
package retrofit2;

public class HttpException extends RuntimeException {
  private final transient Response<?> response;

  public HttpException(Response<?> response) {
    super("HTTP " + response.code() + " " + response.message());
    this.response = response;
  }

  public int code() {
    return response.code();
  }

  public Response<?> response() {
    return response;
  }
}
