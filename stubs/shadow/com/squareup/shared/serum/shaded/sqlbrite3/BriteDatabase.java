// Stand-in for the copy of sqlbrite3 shaded into serum: a database whose queries emit again when their tables change.
package shadow.com.squareup.shared.serum.shaded.sqlbrite3;

import android.database.Cursor;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;
import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

public final class BriteDatabase implements Closeable {
  private final SupportSQLiteOpenHelper helper;
  private final Scheduler scheduler;
  private final PublishSubject<Set<String>> triggers = PublishSubject.create();
  /** Tables changed inside each open transaction, innermost last. */
  private final Deque<Set<String>> transactions = new ArrayDeque<>();

  public BriteDatabase(SupportSQLiteOpenHelper helper, Scheduler scheduler) {
    this.helper = helper;
    this.scheduler = scheduler;
  }

  public SupportSQLiteDatabase getReadableDatabase() {
    return helper.getReadableDatabase();
  }

  public SupportSQLiteDatabase getWritableDatabase() {
    return helper.getWritableDatabase();
  }

  /**
   * Emits query at once and again after each change to any of tables; a change inside a transaction
   * is told when the outermost transaction ends successfully.
   */
  public QueryObservable createQuery(Iterable<String> tables, final SupportSQLiteQuery query) {
    final Set<String> watched = new LinkedHashSet<>();
    for (String table : tables) watched.add(table);
    final SqlBrite.Query runnable = new SqlBrite.Query() {
      @Override public Cursor run() {
        return getReadableDatabase().query(query);
      }
    };
    Observable<SqlBrite.Query> queries = triggers
        .filter(changed -> !Collections.disjoint(changed, watched))
        .map(changed -> runnable)
        .startWith(runnable)
        .observeOn(scheduler);
    return new QueryObservable(queries);
  }

  public long executeInsert(String table, SupportSQLiteStatement statement) {
    long rowId = statement.executeInsert();
    if (rowId != -1) changed(table);
    return rowId;
  }

  public int executeUpdateDelete(String table, SupportSQLiteStatement statement) {
    int rows = statement.executeUpdateDelete();
    if (rows > 0) changed(table);
    return rows;
  }

  /** Runs sql, which returns no rows; no query is told of it. */
  public void execute(String sql) {
    getWritableDatabase().execSQL(sql);
  }

  /** Begins a transaction; end() it in a finally block, after markSuccessful() to commit. */
  public Transaction newTransaction() {
    getWritableDatabase().beginTransactionNonExclusive();
    transactions.push(new LinkedHashSet<>());
    return new Transaction();
  }

  @Override public void close() {
    helper.close();
  }

  private void changed(String table) {
    if (transactions.isEmpty()) {
      triggers.onNext(Collections.singleton(table));
    } else {
      transactions.peek().add(table);
    }
  }

  public final class Transaction implements Closeable {
    private boolean successful;
    private boolean ended;

    public void markSuccessful() {
      getWritableDatabase().setTransactionSuccessful();
      successful = true;
    }

    public void end() {
      if (ended) return;
      ended = true;
      getWritableDatabase().endTransaction();
      Set<String> tables = transactions.pop();
      if (!successful || tables.isEmpty()) return;
      if (transactions.isEmpty()) {
        triggers.onNext(tables);
      } else {
        transactions.peek().addAll(tables);
      }
    }

    @Override public void close() {
      end();
    }
  }
}
