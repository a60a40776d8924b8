/*
 * Holds a swappable ListenerHolder for a location registration and can release it.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public interface LocationClientHolder
{
	ListenerHolder getListenerHolder();

	void setListenerHolder(ListenerHolder listenerHolder);

	void release();

}
