// Stand-in for Retrofit's RxJava 2 call adapter: service methods returning Observable, Flowable, Single, Maybe or
// Completable run their call on subscription (on the given scheduler), emitting the body or Response<T>.
package retrofit2.adapter.rxjava2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
  private final Scheduler scheduler;

  private RxJava2CallAdapterFactory(Scheduler scheduler) {
    this.scheduler = scheduler;
  }

  /** Calls run on the thread that subscribes. */
  public static RxJava2CallAdapterFactory create() {
    return new RxJava2CallAdapterFactory(null);
  }

  /** Calls run on {@code scheduler}. */
  public static RxJava2CallAdapterFactory createWithScheduler(Scheduler scheduler) {
    if (scheduler == null) throw new NullPointerException("scheduler == null");
    return new RxJava2CallAdapterFactory(scheduler);
  }

  @Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      Retrofit retrofit) {
    final Class<?> rawType = getRawType(returnType);
    if (rawType == Completable.class) return new RxCallAdapter(rawType, Void.class, false);
    if (rawType != Observable.class && rawType != Flowable.class && rawType != Single.class
        && rawType != Maybe.class) {
      return null;
    }
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalStateException(rawType.getSimpleName()
          + " return type must be parameterized as " + rawType.getSimpleName() + "<Foo>");
    }
    Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
    // Retrofit's own factory also unwraps Result<Foo>, but here Result is not recognised and
    // becomes the body type handed to the converter.
    if (getRawType(observableType) == Response.class) {
      if (!(observableType instanceof ParameterizedType)) {
        throw new IllegalStateException("Response must be parameterized as Response<Foo>");
      }
      return new RxCallAdapter(rawType,
          getParameterUpperBound(0, (ParameterizedType) observableType), true);
    }
    return new RxCallAdapter(rawType, observableType, false);
  }

  private final class RxCallAdapter implements CallAdapter<Object, Object> {
    private final Class<?> rawType;
    private final Type responseType;
    private final boolean wantsResponse;

    RxCallAdapter(Class<?> rawType, Type responseType, boolean wantsResponse) {
      this.rawType = rawType;
      this.responseType = responseType;
      this.wantsResponse = wantsResponse;
    }

    @Override public Type responseType() {
      return responseType;
    }

    @Override public Object adapt(final Call<Object> call) {
      // Each subscription runs its own copy of the call, and disposing cancels it.
      Observable<Object> observable = Observable.create(emitter -> {
        Call<Object> copy = call.clone();
        emitter.setCancellable(copy::cancel);
        Response<Object> response = copy.execute();
        if (wantsResponse) {
          emitter.onNext(response);
        } else if (!response.isSuccessful()) {
          emitter.tryOnError(new HttpException(response));
          return;
        } else if (response.body() != null) {
          emitter.onNext(response.body());
        }
        emitter.onComplete();
      });
      if (scheduler != null) observable = observable.subscribeOn(scheduler);
      if (rawType == Flowable.class) return observable.toFlowable(BackpressureStrategy.LATEST);
      if (rawType == Single.class) return observable.singleOrError();
      if (rawType == Maybe.class) return observable.singleElement();
      if (rawType == Completable.class) return observable.ignoreElements();
      return observable;
    }
  }
}
