package jp.belraren;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * A runtime for tests: a manager on a free loopback port and n machine processes (same class
 * path as this JVM), started as a user would; this JVM then attaches as a client
 * (RuntimeEnvironment.init with the context it allocates). close() ends the processes.
 */
public final class TestCluster implements AutoCloseable {
    static final String HOST = "127.0.0.1";
    static final long TIMEOUT = 30000;

    /** A started program and its output (stdout and stderr) so far. */
    static final class Proc {
        final Process process;
        final StringBuffer out = new StringBuffer();
        final Thread reader;

        Proc(String main, String... args) throws IOException {
            List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), main));
            cmd.addAll(List.of(args));
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            reader = new Thread(() -> {
                try (Reader r = new InputStreamReader(process.getInputStream())) {
                    char[] b = new char[4096];
                    for (int n; (n = r.read(b)) > 0; )
                        out.append(b, 0, n);
                } catch (IOException e) {
                    // process gone
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        /** Waits until the output contains text. */
        void await(String text) throws Exception {
            long end = System.currentTimeMillis() + TIMEOUT;
            while (!out.toString().contains(text)) {
                if (!process.isAlive() || System.currentTimeMillis() > end) {
                    Thread.sleep(200);
                    if (!out.toString().contains(text))
                        throw new IllegalStateException("no '" + text + "' in output:\n" + out);
                }
                Thread.sleep(20);
            }
        }

        /** Waits for the end of the process and of its output, and returns its exit code. */
        int exit() throws Exception {
            if (!process.waitFor(TIMEOUT, java.util.concurrent.TimeUnit.MILLISECONDS))
                throw new IllegalStateException("process still running:\n" + out);
            reader.join(TIMEOUT);
            return process.exitValue();
        }

        void destroy() {
            ProcessHandle.of(process.pid()).ifPresent(ProcessHandle::destroyForcibly);
        }

        public String toString() {
            return out.toString();
        }
    }

    private final int port;
    private Proc manager;
    private final List<Proc> machines = new ArrayList<>();
    /** The manager's proxy and the context this JVM allocated (null with no machine). */
    RuntimeManager rm;
    ApplicationContext ctx;

    private TestCluster(int port) {
        this.port = port;
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            return s.getLocalPort();
        }
    }

    static Proc launch(String main, String... args) throws IOException {
        return new Proc(main, args);
    }

    /** Starts a manager and n machines (ids 0 .. n-1); with n > 0 this JVM attaches. */
    public static TestCluster start(int n) throws Exception {
        TestCluster c = new TestCluster(freePort());
        Runtime.getRuntime().addShutdownHook(new Thread(c::close));   // also when a run is cut short
        String[] args = { "-host", HOST, "-port", String.valueOf(c.port), "-verbose" };
        try {
            c.manager = launch("jp.belraren.RuntimeManager", args);
            c.manager.await("RuntimeManager ready");
            for (int i = 0; i < n; i++) {
                Proc m = launch("jp.belraren.VirtualMachine", args);
                c.machines.add(m);
                m.await("Machine " + i + " registered");
            }
            if (n > 0) {
                c.rm = new Configuration(false, HOST, c.port, null).getRuntimeManager(0);
                c.ctx = c.rm.allocateContext();
                RuntimeEnvironment.init(c.rm, c.ctx);
            }
            return c;
        } catch (Exception | Error e) {
            c.close();
            throw e;
        }
    }

    public int port() {
        return port;
    }

    Proc manager() {
        return manager;
    }

    Proc machine(int i) {
        return machines.get(i);
    }

    public String output(int i) {
        return machines.get(i).toString();
    }

    public String managerOutput() {
        return manager.toString();
    }

    public void close() {
        for (Proc m : machines)
            m.destroy();
        if (manager != null)
            manager.destroy();
    }
}
