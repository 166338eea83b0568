package shadow.com.squareup.shared.serum.network;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Contract for one sync service: creating sessions, fetching changes and, for writable services,
 * pushing changes.
 */
public interface SerumEndpoint {
  /** Indicates that the streams to process messages of this type should be sequential.
   */
  @interface StrictOrder {}

  // <editor-fold desc="General Serum endpoint implementation interface">
  /**
   * @return if this is a fully or mostly read only service.
   */
  boolean readOnly();

  /** The service whose proto messages this can speak */
  String serviceName();

  /** If this client happily instantiates a session without your intervention */
  boolean shouldCreateSession();

  /** Creates a {@link CreateSessionResponse}.
   */
  Single<CreateSessionResponse> createSession();


  // </editor-fold>


  // <editor-fold desc="Readable Serum endpoint implementation interface">

  /**
   * Fetch changes from the server since the version your client already knows about.
   */
  Single<GetResponse> get(GetRequest getRequest);

  /**
   * Class for building get requests.
   */
  abstract class GetRequest {
    /**
     * Boxed but required: create rejects null with NullPointerException.
     */
    public abstract Long getLastAppliedServerVersion();
    public abstract String getSyncToken();
    public abstract String getCursor();

    /**
     * syncToken and cursor may each be null.
     */
    public static GetRequest create(Long lastAppliedServerVersion, String syncToken, String cursor) {
      return new AutoValue_SerumEndpoint_GetRequest(lastAppliedServerVersion, syncToken, cursor);
    }
  }

  /**
   * Response for a get operation
   */
  abstract class GetResponse {
    public abstract long getCurrentServerVersion();
    public abstract ObjectChangeSet getObjectChangeSet();
    public abstract String getCursor();
    public abstract String getSyncToken();
    public abstract boolean getShouldSyncAgainImmediately();

    /**
     * Builds a paged fetch: the cursor is set, syncToken is null and no immediate re-sync is
     * requested.
     */
    public static GetResponse createForCursor(
        long currentServerVersion, ObjectChangeSet objectChangeSet, String cursor) {
      return new AutoValue_SerumEndpoint_GetResponse(
          currentServerVersion, objectChangeSet, cursor, null, false);
    }

    /**
     * Builds a fetch that ends on a token: cursor is null, so hasCursor is false, and the flag
     * says whether to fetch again at once.
     */
    public static GetResponse createForToken(
        long currentServerVersion,
        ObjectChangeSet objectChangeSet,
        String syncToken,
        boolean shouldSyncAgainImmediately) {
      return new AutoValue_SerumEndpoint_GetResponse(
          currentServerVersion,
          objectChangeSet,
          null,
          syncToken,
          shouldSyncAgainImmediately);
    }

    /**
     * True only for responses built by createForCursor with a non-null cursor.
     */
    public boolean hasCursor() {
      return getCursor() != null;
    }
  }
  // </editor-fold>

  // <editor-fold desc="Writable Serum endpoint implementation interface">

  /**
   * Attempt to persist changes on the server.
   */
  Completable put(PutRequest putRequest);

  /**
   * Class for building put requests.
   */
  abstract class PutRequest {
    public abstract WritableSessionState getWritableSessionState();
    public abstract ObjectChangeSet getObjectChangeSet();

    /**
     * Both arguments are required; null throws NullPointerException.
     */
    public static PutRequest create(
        WritableSessionState writableSessionState, ObjectChangeSet objectChangeSet) {
      return new AutoValue_SerumEndpoint_PutRequest(writableSessionState, objectChangeSet);
    }
  }
  // </editor-fold>

  abstract class CreateSessionResponse {
    public abstract long getSessionId();

    /**
     * Delegates to the generated value class.
     */
    public static CreateSessionResponse create(long sessionId) {
      return new AutoValue_SerumEndpoint_CreateSessionResponse(sessionId);
    }
  }
}
