package app.location;

import com.google.android.gms.common.api.Status;

/**
 * The service's answer to an updates request: its status.
 */
public final class ResultHolder {

	private final Status status;

	public ResultHolder(Status status) {
		this.status = status;
	}

	public Status getResult() {
		return status;
	}

}
