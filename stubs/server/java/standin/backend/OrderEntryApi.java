/*
 * Part of the dealer-backend stand-in (see BackendServer): stock query and order entry: vehicles in stock, the order form's sections, save and submit, ZSGO pre-orders.
 */
package standin.backend;

class OrderEntryApi {

    private final BackendServer backend;

    OrderEntryApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
    }
}
