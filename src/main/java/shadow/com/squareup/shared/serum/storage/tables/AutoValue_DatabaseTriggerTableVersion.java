/*
 * Immutable value pairing a table name with its version number, with equality and hashing over
 * both fields so that rows read from the version table can be compared or used as map keys.
 */
package shadow.com.squareup.shared.serum.storage.tables;

final class AutoValue_DatabaseTriggerTableVersion extends DatabaseTriggerTableVersion {

  private final String table_name_;
  private final long version;

  AutoValue_DatabaseTriggerTableVersion(
      String table_name_,
      long version) {
    // Rejecting null here is what lets equals and hashCode call methods on table_name_ without
    // checking it.
    if (table_name_ == null) {
      throw new NullPointerException("Null table_name_");
    }
    this.table_name_ = table_name_;
    this.version = version;
  }

  @Override
  public String table_name_() {
    return table_name_;
  }

  @Override
  public long version() {
    return version;
  }

  @Override
  public String toString() {
    return "DatabaseTriggerTableVersion{"
        + "table_name_=" + table_name_ + ", "
        + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DatabaseTriggerTableVersion) {
      DatabaseTriggerTableVersion that = (DatabaseTriggerTableVersion) o;
      return (this.table_name_.equals(that.table_name_()))
           && (this.version == that.version());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.table_name_.hashCode();
    h *= 1000003;
    // Folds the upper 32 bits into the lower ones before the int cast, so versions that differ
    // only above bit 31 still give different hashes.
    h ^= (version >>> 32) ^ version;
    return h;
  }

}
