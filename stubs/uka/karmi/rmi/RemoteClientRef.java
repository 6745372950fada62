/* Replacement of the outside library uka.karmi.rmi, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi;

import java.io.Serializable;

/** Names an exported object: the host and port of its JVM's export point and its number there. */
public final class RemoteClientRef implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String host;
    public final int port;
    public final int objectNumber;

    public RemoteClientRef(String host, int port, int objectNumber) {
        this.host = host;
        this.port = port;
        this.objectNumber = objectNumber;
    }

    /** A connection for one call of method mid on the object. */
    public ClientConnection getContext(int mid) throws RemoteException {
        return new ClientConnection(this, mid);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RemoteClientRef && ((RemoteClientRef) o).port == port
            && ((RemoteClientRef) o).objectNumber == objectNumber && ((RemoteClientRef) o).host.equals(host);
    }

    @Override
    public int hashCode() {
        return (host.hashCode() * 31 + port) * 31 + objectNumber;
    }

    @Override
    public String toString() {
        return host + ":" + port + "/" + objectNumber;
    }
}
