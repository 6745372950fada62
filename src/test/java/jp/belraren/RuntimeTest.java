/*
 * Integration tests of the distributed runtime against one manager and two machine processes,
 * started once for the class and shared through RuntimeEnvironment. They check machine
 * registration and startup failure, holding and freeing the context, and creating, comparing,
 * notifying and migrating remote objects. They also check that each class object is registered
 * once per machine, remote field accessors, and running a program and then killing every process.
 * The last test starts its own cluster and points RuntimeEnvironment back at the shared one when
 * done.
 */
package jp.belraren;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import uka.karmi.rmi.RemoteClientRef;
import uka.karmi.rmi.server.RemoteStub;

/** The manager and two machines as processes; this JVM is the program using them. */
class RuntimeTest {
    static TestCluster c;

    @BeforeAll
    static void up() throws Exception {
        c = TestCluster.start(2);
    }

    @AfterAll
    static void down() {
        c.close();
    }

    /**
     * A second, separate proxy bound to the same remote reference, so an object can be compared or
     * followed through a different local handle.
     */
    static RemoteObject proxy(RemoteObject o) {
        RemoteObject p = new RemoteObject((Marker)null);
        p._init(o._getRef());
        return p;
    }

    /**
     * Compares stubs by the client reference they hold rather than by stub identity.
     */
    static Object ref(Object stub) {
        return ((RemoteStub)stub).remoteClientRef;
    }

    @Test
    void machinesRegisterAsZeroAndOne_machineWithoutManagerEndsClearly() throws Exception {
        assertTrue(c.output(0).contains("Machine 0 registered"), c.output(0));
        assertTrue(c.output(1).contains("Machine 1 registered"), c.output(1));
        assertEquals(1, c.ctx.getMachine(1).getMachineID());
        TestCluster.Proc lone = TestCluster.launch("jp.belraren.VirtualMachine",
            "-host", TestCluster.HOST, "-port", String.valueOf(TestCluster.freePort()));
        assertNotEquals(0, lone.exit());
        assertTrue(lone.toString().contains("no RuntimeManager reachable"), lone.toString());
        // No line contains a tab and "at ", so no stack trace was printed.
        assertFalse(lone.toString().contains("\tat "), lone.toString());
        ConfigurationException e = assertThrows(ConfigurationException.class, () -> new ConfigVM().init(new String[] { "-bogus" }));
        assertTrue(e.getMessage().contains("VirtualMachine") && e.getMessage().contains("usage"), e.getMessage());
    }

    @Test
    void contextIsHeldByOneProgramAndNeedsAMachine() throws Exception {
        assertEquals(2, c.ctx.getMachineCnt());
        assertEquals(2, DistributedRuntime.getMachineCnt());
        // This program holds the shared context, so allocating again fails until freeContext
        // releases it.
        assertThrows(ConfigurationException.class, () -> c.rm.allocateContext());
        RuntimeEnvironment.rm.freeContext();
        assertEquals(2, c.rm.allocateContext().getMachineCnt());
        try (TestCluster empty = TestCluster.start(0)) {
            // A manager with no machines refuses to hand out a context.
            RuntimeManager alone = new Configuration(false, TestCluster.HOST, empty.port(), null).getRuntimeManager(0);
            assertThrows(ConfigurationException.class, alone::allocateContext);
        }
    }

    @Test
    void remoteObjectsAreCreatedOnTheMachines() throws Exception {
        RemoteObject a = new RemoteObject(), b = new RemoteObject();
        assertNotEquals(a._location(), b._location());           // round robin over 0 and 1
        assertEquals(0, new RemoteObject(c.ctx.getMachine(0))._location());
        assertTrue(a._equals(proxy(a)));
        assertFalse(a._equals(b));
        Thread waiter = new Thread(() -> {
            try { a._wait(); } catch (InterruptedException e) { }
        });
        waiter.start();
        RemoteClientRef r = a._getRef();
        String[] args = { r.host, String.valueOf(r.port), String.valueOf(r.objectNumber) };
        // Repeats the notify from machine 0 up to 100 times, joining 200 ms after each, until the
        // waiter thread has ended.
        for (int i = 0; i < 100 && waiter.isAlive(); i++) {
            RuntimeEnvironment.rm.execute(Notifier.class.getName(), args);  // _notify from machine 0
            waiter.join(200);
        }
        assertFalse(waiter.isAlive());
    }

    /**
     * Run on machine 0 through execute; it rebuilds a proxy from the host, port and object number
     * given as arguments and notifies through it.
     */
    public static class Notifier {
        public static void main(String[] a) {
            RemoteObject o = new RemoteObject((Marker)null);
            o._init(new RemoteClientRef(a[0], Integer.parseInt(a[1]), Integer.parseInt(a[2])));
            o._notify();
        }
    }

    @Test
    void migrationMovesTheObjectAndOldProxiesFollow() {
        RemoteObject o = new RemoteObject(c.ctx.getMachine(0));
        RemoteObject old = proxy(o);
        // old was made before the move and reports the new location afterwards.
        assertTrue(o._migrateTo(c.ctx.getMachine(1)));
        assertEquals(1, o._location());
        assertEquals(1, old._location());
        // Migrating to the machine the object is already on returns false.
        assertFalse(o._migrateTo(c.ctx.getMachine(1)));
    }

    static final String PROBE = "jp.belraren.RuntimeTest$Probe";

    /** A remote class whose static block registers its class object, as the libraries' do. */
    public static final class Probe_class_impl extends RemoteObject_class_impl {
        static {
            // Registers only if no class object is known for this machine, so the constructor's
            // line is printed once per machine.
            try {
                if (RuntimeEnvironment.rm.getClassInitializer(PROBE, RuntimeEnvironment.getMachineID()) == null)
                    RuntimeEnvironment.rm.setClassObject(PROBE, (RemoteObject_class_intf)new Probe_class_impl(false)._getStub());
            } catch (Exception e) {
                throw new InternalError(e);
            }
        }

        public Probe_class_impl(boolean b) throws uka.karmi.rmi.RemoteException {
            super(b);
            System.out.println("Probe class object created");
        }
    }

    @Test
    void classObjectsAreRegisteredOncePerMachine() throws Exception {
        RuntimeManager_instance_intf rm = RuntimeEnvironment.rm;
        Object p1 = ref(rm.getConstructorObject(PROBE, 1));
        assertEquals(p1, ref(rm.getConstructorObject(PROBE, 1)));
        assertEquals(p1, ref(rm.getClassInitializer(PROBE, 1)));
        // Asking for machine 1 created and registered the class object there only; machine 0 has
        // none.
        assertNull(rm.getClassInitializer(PROBE, 0));
        c.machine(1).await("Probe class object created");   // the output reaches this JVM later
        c.manager().await("Class " + PROBE + " registered on machine 1");
        // split with limit -1 keeps trailing empty strings, so pieces minus one counts the
        // occurrences, even one at the very end.
        assertEquals(1, c.output(1).split("Probe class object created", -1).length - 1);
        // split takes a regular expression, so the $ in the nested class name is escaped.
        assertEquals(1, c.managerOutput().split("Class " + PROBE.replace("$", "\\$") + " registered on machine 1", -1).length - 1);
        assertEquals(1, rm.getClassInfo(PROBE).getClassNode());
        Object r0 = ref(rm.getConstructorObject("jp.belraren.RemoteObject", 0));   // no static block
        assertEquals(r0, ref(rm.getConstructorObject("jp.belraren.RemoteObject", 0)));
        assertThrows(ClassNotFoundException.class, () -> rm.getConstructorObject("no.such.Thing", 0));
    }

    @Test
    void fieldAccessorsAndRefusedRegistration() throws Exception {
        RuntimeManager_instance_intf rm = RuntimeEnvironment.rm;
        // Trace: setting 5 returns 5; inc by 2 with post true returns the old 5 and leaves 7; inc
        // by 2 with post false returns the new 9.
        assertEquals(5, rm.jp_belraren_RuntimeManager_rmKillBarrier_set_(5));
        assertEquals(5, rm.jp_belraren_RuntimeManager_rmKillBarrier_inc_(2, true));
        assertEquals(9, rm.jp_belraren_RuntimeManager_rmKillBarrier_inc_(2, false));
        assertEquals(9, rm.jp_belraren_RuntimeManager_rmKillBarrier_get_());
        // Both values are put back, since the manager is shared by all tests of the class.
        rm.jp_belraren_RuntimeManager_rmKillBarrier_set_(0);
        rm.jp_belraren_RuntimeManager_allowsRegistration_set_(false);
        assertThrows(ConfigurationException.class, () -> rm.registerMachine(c.ctx.getMachine(0), "again"));
        rm.jp_belraren_RuntimeManager_allowsRegistration_set_(true);
        assertEquals(2, rm.getMachineCnt());
        assertEquals(c.port(), rm.getConfig().port);
    }

    public static class Hello {
        public static void main(String[] a) {
            System.out.println("hello " + a[0] + " on machine " + RuntimeEnvironment.getMachineID());
        }
    }

    @Test
    void executeRunsOnMachineZeroAndKillStopsAll() throws Exception {
        try (TestCluster k = TestCluster.start(2)) {
            // Inside the try, RuntimeEnvironment.rm reaches k's processes, as the output awaited
            // on k.machine(0) shows; kill(3) ends each of them with exit code 3.
            RuntimeEnvironment.rm.execute(Hello.class.getName(), new String[] { "there" });
            k.machine(0).await("hello there on machine 0");
            RuntimeEnvironment.rm.kill(3);
            assertEquals(3, k.machine(0).exit());
            assertEquals(3, k.machine(1).exit());
            assertEquals(3, k.manager().exit());
        } finally {
            // Points RuntimeEnvironment back at the shared cluster's manager and context for the
            // other tests.
            RuntimeEnvironment.init(c.rm, c.ctx);
        }
    }
}
