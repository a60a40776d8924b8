/*
 * A list of location requests plus two flags, built through LocationSettingsRequestBuilder and
 * sent in SafeParcel form. writeToParcel writes the list under field id 1 and the flags under ids
 * 2 and 3, matching LocationSettingsRequestCreator.
 */
package location.api;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest  extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new LocationSettingsRequestCreator();

    private final List locationRequests;

    private final boolean alwaysShow;

    private final boolean needsBle;

    LocationSettingsRequest(List locationRequests,
                            boolean alwaysShow,
                            boolean needsBle) {
        this.locationRequests =  locationRequests;
        this.alwaysShow = alwaysShow;
        this.needsBle = needsBle;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader( dest);
        SafeParcelWriter.writeTypedList( dest,1, Collections.unmodifiableList( locationRequests), false);
        SafeParcelWriter.writeBoolean( dest, 2, alwaysShow);
        SafeParcelWriter.writeBoolean( dest, 3, needsBle);
        SafeParcelWriter.finishObjectHeader( dest, header);
    }


    public static final class LocationSettingsRequestBuilder {
        private final ArrayList locationRequests = new ArrayList();
        private boolean alwaysShow = false;
        private boolean needsBle = false;

        /**
         * Null requests are ignored, so the builder never puts a null entry in the list.
         */
        public final LocationSettingsRequestBuilder addLocationRequest(LocationRequest request) {
            if (request != null) {
                this.locationRequests.add(request);
            }

            return this;
        }

        /**
         * The builder has no setters for the two flags, so every built request carries false for
         * both. The request keeps the builder's own list rather than a copy, so requests added
         * after build show up in it.
         */
        public final LocationSettingsRequest build() {
            return new LocationSettingsRequest(this.locationRequests,
                    this.alwaysShow, this.needsBle);
        }
    }
}
