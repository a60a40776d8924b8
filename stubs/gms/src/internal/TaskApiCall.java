// Stand-in for play-services-base's com.google.android.gms.common.api.internal.TaskApiCall.
package internal;

import app.task.TaskSource;
import common.ApiClient;

/**
 * One call against an API's client, handed the app.task.TaskSource whose task the caller gets.
 */
public final class TaskApiCall {

    private final RemoteCall call;

    private TaskApiCall(RemoteCall call) {
        this.call = call;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void run(ApiClient client, TaskSource source) {
        call.accept(client, source);
    }

    public static final class Builder {

        private RemoteCall call;

        public Builder run(RemoteCall call) {
            this.call = call;
            return this;
        }

        /**
         * Method keys only label calls in Play services' own statistics; they are not kept.
         */
        public Builder setMethodKey(int methodKey) {
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(call);
        }
    }
}
