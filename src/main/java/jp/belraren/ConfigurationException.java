package jp.belraren;

/**
 * A program or the runtime is not set up the way an operation needs: a wrong command line option,
 * a context that is already allocated, no machine registered, registration not allowed.
 */
public class ConfigurationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ConfigurationException(String message) {
        super(message);
    }
}
