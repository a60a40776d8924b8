// Stand-in for play-services-base's com.google.android.gms.common.api.internal.TaskUtil.
package internal;

import app.task.TaskSource;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

/**
 * Completes an app.task.TaskSource from a service status.
 */
public final class TaskUtil {

    private TaskUtil() {
    }

    /**
     * A successful status completes the task with null.
     */
    public static void setResultOrApiException(Status status, TaskSource source) {
        setResultOrApiException(status, null, source);
    }

    /**
     * A successful status completes the task with the result, any other fails it with the status's
     * ApiException.
     */
    public static void setResultOrApiException(Status status, Object result, TaskSource source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
