/*
 * Part of the dealer-backend stand-in (see BackendServer): the profit and loan calculators and the remaining home and order screens.
 */
package standin.backend;

class ToolApi {

    private final BackendServer backend;

    ToolApi(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
    }
}
