/*
 * Part of the dealer-backend stand-in (see BackendServer): stock and order reports, GP reports, sales and GO+ rankings, the older analysis screens.
 */
package standin.backend;

class ReportApi {

    private final BackendServer backend;

    ReportApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
    }
}
