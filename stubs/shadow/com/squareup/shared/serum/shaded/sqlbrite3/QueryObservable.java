// Stand-in for the copy of sqlbrite3 shaded into serum: the stream of a query, with helpers that read its rows.
package shadow.com.squareup.shared.serum.shaded.sqlbrite3;

import android.database.Cursor;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

public final class QueryObservable extends Observable<SqlBrite.Query> {
  private final Observable<SqlBrite.Query> upstream;

  QueryObservable(Observable<SqlBrite.Query> upstream) {
    this.upstream = upstream;
  }

  @Override protected void subscribeActual(Observer<? super SqlBrite.Query> observer) {
    upstream.subscribe(observer);
  }

  /** Each run as the list of its rows, each row mapped. */
  public <T> Observable<List<T>> mapToList(final Function<Cursor, T> mapper) {
    return map(query -> {
      List<T> rows = new ArrayList<>();
      try (Cursor cursor = query.run()) {
        if (cursor != null) {
          while (cursor.moveToNext()) rows.add(mapper.apply(cursor));
        }
      }
      return rows;
    });
  }

  /** Each run as its first row mapped, or defaultValue when it has none. */
  public <T> Observable<T> mapToOneOrDefault(final Function<Cursor, T> mapper, final T defaultValue) {
    return map(query -> {
      try (Cursor cursor = query.run()) {
        if (cursor != null && cursor.moveToFirst()) return mapper.apply(cursor);
      }
      return defaultValue;
    });
  }
}
