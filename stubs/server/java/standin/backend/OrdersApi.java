/*
 * Part of the dealer-backend stand-in (see BackendServer): the order list, order details, approval, loan amount, agreements and the pick-up person.
 */
package standin.backend;

class OrdersApi {

    private final BackendServer backend;

    OrdersApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
    }
}
