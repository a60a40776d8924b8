package internal;

/**
 * Stands in for play-services-base's RemoteCall: a call run against an API's client, completing
 * the TaskSource it is handed.
 */
public interface RemoteCall {

    void accept(Object client, Object listener);
}
