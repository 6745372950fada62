/* Replacement of the outside library uka.karmi.rmi, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import uka.transport.BinaryInputStream;

/**
 * The caller's side of one call. It takes an idle socket to the object's JVM, or opens a new one,
 * and gives it back once a whole reply is read, so that calls that block run side by side.
 */
public class ClientConnection extends Connection {
    private static final Map<String, Deque<Socket>> idle = new HashMap<>();

    private final RemoteClientRef ref;
    private Socket socket;
    private boolean replied;

    ClientConnection(RemoteClientRef ref, int mid) throws RemoteException {
        this.ref = ref;
        this.mid = mid;
        synchronized (idle) {
            Deque<Socket> free = idle.get(ref.host + ":" + ref.port);
            socket = free == null ? null : free.poll();
        }
        if (socket == null) {
            try {
                socket = new Socket(ref.host, ref.port);
                socket.setTcpNoDelay(true);
            } catch (IOException e) {
                throw new RemoteException("KaRMI: cannot connect to " + ref.host + ":" + ref.port, e);
            }
        }
    }

    public void openSendCall() {
        out = newOutput();
        sendInt(ref.objectNumber);
        sendInt(mid);
    }

    public void closeSendCall() throws IOException {
        socket.getOutputStream().write(frame());
    }

    /** Reads the whole reply; false means it carries the Throwable the call ended with. */
    public boolean openReceiveResult() throws IOException {
        DataInputStream din = new DataInputStream(socket.getInputStream());
        byte[] reply = new byte[din.readInt()];
        din.readFully(reply);
        replied = true;
        in = new BinaryInputStream(reply, 1);
        return reply[0] != 0;
    }

    public void closeReceiveResult() {
        if (socket == null) {
            return;
        }
        if (replied) {
            synchronized (idle) {
                idle.computeIfAbsent(ref.host + ":" + ref.port, k -> new ArrayDeque<>()).push(socket);
            }
        } else {
            close();
        }
        socket = null;
    }

    public void closeExceptionally() {
        if (socket != null) {
            close();
            socket = null;
        }
    }

    private void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already gone
        }
    }
}
