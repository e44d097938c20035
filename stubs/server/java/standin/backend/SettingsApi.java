/*
 * Part of the dealer-backend stand-in (see BackendServer): settings and account screens: password, messages, default shop and brand, overdue-delivery reasons, user management.
 */
package standin.backend;

class SettingsApi {

    private final BackendServer backend;

    SettingsApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
    }
}
