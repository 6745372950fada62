/* Replacement of the outside library uka.karmi.rmi, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi;

import uka.transport.BinaryInputStream;

/** The called side of one call: the arguments arrive in a whole request, the result goes back. */
public class ServerConnection extends Connection {
    ServerConnection(int mid, BinaryInputStream in) {
        this.mid = mid;
        this.in = in;
    }

    public void closeReceiveCall() {
    }

    /** Starts the reply; false means a Throwable follows instead of a result. */
    public void openSendResult(boolean normal) {
        out = newOutput();
        sendBoolean(normal);
    }
}
