// Stand-in for play-services-base's com.google.android.gms.common.api.internal.RegistrationMethods.
package internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * The calls that register and unregister a held listener, each handed an app.task.TaskSource.
 */
public final class RegistrationMethods {

    public final RemoteCall register;
    public final RemoteCall unregister;
    public final ListenerHolder holder;

    private RegistrationMethods(RemoteCall register, RemoteCall unregister, ListenerHolder holder) {
        this.register = register;
        this.unregister = unregister;
        this.holder = holder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private RemoteCall register;
        private RemoteCall unregister;
        private ListenerHolder holder;

        public Builder register(RemoteCall register) {
            this.register = register;
            return this;
        }

        public Builder unregister(RemoteCall unregister) {
            this.unregister = unregister;
            return this;
        }

        public Builder withHolder(ListenerHolder holder) {
            this.holder = holder;
            return this;
        }

        /**
         * Method keys only label calls in Play services' own statistics; they are not kept.
         */
        public Builder setMethodKey(int methodKey) {
            return this;
        }

        public RegistrationMethods build() {
            return new RegistrationMethods(register, unregister, holder);
        }
    }
}
