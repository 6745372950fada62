package jp.belraren;

/**
 * A remote call failed in transport. Proxies throw it in place of the RemoteException, which their
 * methods do not declare.
 */
public class RemoteError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RemoteError(String where, uka.karmi.rmi.RemoteException cause) {
        super(where + ": " + cause.getMessage(), cause);
    }
}
