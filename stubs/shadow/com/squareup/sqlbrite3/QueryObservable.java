// Stand-in for the shaded sqlbrite3 library: the stream of a query, with helpers that read its rows.
package shadow.com.squareup.sqlbrite3;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class QueryObservable extends Observable<SqlBrite.Query> {
  private final Observable<SqlBrite.Query> upstream;

  QueryObservable(Observable<SqlBrite.Query> upstream) {
    this.upstream = upstream;
  }

  @Override protected void subscribeActual(Observer<? super SqlBrite.Query> observer) {
    upstream.subscribe(observer);
  }
}
