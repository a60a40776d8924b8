// Stand-in for play-services-base's com.google.android.gms.common.api.internal.RemoteCall.
package internal;

/**
 * A call run against an API's client, completing the TaskSource it is handed.
 */
public interface RemoteCall {

    void accept(Object client, Object source);
}
