/* Replacement of the outside library uka.karmi.rmi, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import uka.karmi.rmi.server.RemoteStub;
import uka.transport.BasicIO;
import uka.transport.BinaryInputStream;

/**
 * The server socket of this JVM and the objects exported at it. Every accepted connection gets a
 * thread of its own that serves its calls one after the other, each through the skeleton of the
 * called object.
 */
public final class ExportPoint {
    private static ServerSocket server;
    private static String host;
    private static int port;
    private static final AtomicInteger nextNumber = new AtomicInteger(1);
    private static final Map<Integer, Remote> objects = new ConcurrentHashMap<>();
    private static final Map<Object, RemoteClientRef> refs = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Object, RemoteSkeleton> skeletons = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Class<?>, Class<?>> stubClasses = new ConcurrentHashMap<>();

    private ExportPoint() {
    }

    /** Opens this JVM's server socket at host:port; port 0 takes a free one. */
    public static synchronized void open(String host, int port) throws IOException {
        if (server != null) {
            throw new IOException("KaRMI: this JVM already exports at " + ExportPoint.host + ":" + ExportPoint.port);
        }
        server = new ServerSocket(port, 50, InetAddress.getByName(host));
        ExportPoint.host = host;
        ExportPoint.port = server.getLocalPort();
        Thread acceptor = new Thread(ExportPoint::accept, "karmi-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Exports obj under the next object number and returns its reference. */
    public static RemoteClientRef export(Remote obj) throws RemoteException {
        synchronized (ExportPoint.class) {
            if (server == null) {
                try {
                    open("localhost", 0);
                } catch (IOException e) {
                    throw new RemoteException("KaRMI: cannot open the export point", e);
                }
            }
        }
        int number = nextNumber.getAndIncrement();
        objects.put(number, obj);
        RemoteClientRef ref = new RemoteClientRef(host, port, number);
        refs.put(obj, ref);
        return ref;
    }

    /** Serves an exported object under a fixed number too, e.g. the runtime manager as number 0. */
    public static void bind(int number, Remote obj) {
        objects.put(number, obj);
    }

    /** The exported object that ref names, when it lives in this JVM; else null. */
    public static Object getLocal(RemoteClientRef ref) {
        if (ref == null || server == null || ref.port != port || !ref.host.equals(host)) {
            return null;
        }
        return objects.get(ref.objectNumber);
    }

    /** An exported object as a stub bound to it; anything else as it is. */
    public static Object toStub(Object obj) {
        RemoteClientRef ref = obj instanceof RemoteStub ? null : refs.get(obj);
        if (ref == null) {
            return obj;
        }
        try {
            Class<?> c = stubClasses.computeIfAbsent(obj.getClass(), k -> companion(k, "_KStub"));
            RemoteStub stub = (RemoteStub) c.getDeclaredConstructor().newInstance();
            stub._KARMI_setRemoteClientRef(ref);
            return stub;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("KaRMI: no stub for " + obj.getClass().getName(), e);
        }
    }

    /** The class named after c or its nearest superclass plus suffix. */
    private static Class<?> companion(Class<?> c, String suffix) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                return Class.forName(k.getName() + suffix, true, k.getClassLoader());
            } catch (ClassNotFoundException e) {
                // try the superclass
            }
        }
        throw new IllegalStateException("KaRMI: no " + suffix + " class for " + c.getName());
    }

    private static void accept() {
        while (true) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                Thread t = new Thread(() -> serve(s), "karmi-call");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket s) {
        try (s) {
            DataInputStream din = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            OutputStream os = s.getOutputStream();
            while (true) {
                byte[] request;
                try {
                    request = new byte[din.readInt()];
                } catch (EOFException e) {
                    return;
                }
                din.readFully(request);
                ServerConnection con = new ServerConnection(BasicIO.extractInt(request, 4), new BinaryInputStream(request, 8));
                call(objects.get(BasicIO.extractInt(request, 0)), con);
                os.write(con.frame());
            }
        } catch (IOException e) {
            // the caller went away
        }
    }

    private static void call(Remote obj, ServerConnection con) {
        try {
            if (obj == null) {
                throw new IllegalStateException("KaRMI: no such object exported at " + host + ":" + port);
            }
            RemoteSkeleton skel;
            synchronized (skeletons) {
                skel = skeletons.get(obj);
                if (skel == null) {
                    skel = (RemoteSkeleton) companion(obj.getClass(), "_KSkel").getDeclaredConstructor().newInstance();
                    skel.setRemoteObject(obj);
                    skeletons.put(obj, skel);
                }
            }
            skel.doApplicationCall(con);
            if (con.out == null) {
                throw new IllegalStateException("KaRMI: the skeleton sent no result");
            }
        } catch (Throwable t) {
            // The call could not be served: the caller gets the failure as the call's exception.
            Throwable sent = t instanceof Error || t instanceof RuntimeException ? t
                : new IllegalStateException("KaRMI: the call failed on the server: " + t);
            try {
                con.openSendResult(false);
                con.sendObject(sent);
            } catch (IOException e) {
                con.openSendResult(false);
                try {
                    con.sendObject(new IllegalStateException("KaRMI: the call failed on the server: " + t));
                } catch (IOException never) {
                    throw new IllegalStateException(never);
                }
            }
        }
    }
}
