// Stand-in for the copy of sqldelight shaded into serum: the names of the tables a query reads.
package shadow.com.squareup.shared.serum.shaded.sqldelight.internal;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class TableSet extends LinkedHashSet<String> {
  public TableSet(String... tables) {
    super(Arrays.asList(tables));
  }
}
