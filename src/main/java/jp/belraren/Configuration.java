package jp.belraren;

import uka.karmi.rmi.RemoteClientRef;

/**
 * Where a program finds the runtime manager: host and port it serves at.
 */
public class Configuration {
    public final boolean debug;
    public final String host;
    public final int port;
    /** Code location, kept as given. */
    public final String code;

    public Configuration(boolean debug, String host, int port, String code) {
        this.debug = debug;
        this.host = host;
        this.port = port;
        this.code = code;
    }

    /**
     * The proxy of the object number n at host:port; the runtime manager is number 0. Nothing is
     * sent yet: an absent manager shows at the first call.
     */
    public RuntimeManager getRuntimeManager(int n) {
        RuntimeManager rm = new RuntimeManager((Marker)null);
        rm._init(new RemoteClientRef(host, port, n));
        return rm;
    }
}
