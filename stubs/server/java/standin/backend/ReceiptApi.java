/*
 * Part of the dealer-backend stand-in (see BackendServer): receipts and refunds.
 */
package standin.backend;

class ReceiptApi {

    private final BackendServer backend;

    ReceiptApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
    }
}
