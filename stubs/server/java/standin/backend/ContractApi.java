/*
 * Part of the dealer-backend stand-in (see BackendServer): an order's contracts, their preview, e-signing and revoking, and the older contract screens.
 */
package standin.backend;

class ContractApi {

    private final BackendServer backend;

    ContractApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
    }
}
