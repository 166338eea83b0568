// Stand-in for Retrofit's Callback: hears how an enqueued Call ended.
package retrofit2;

public interface Callback<T> {
  void onResponse(Call<T> call, Response<T> response);

  void onFailure(Call<T> call, Throwable t);
}
