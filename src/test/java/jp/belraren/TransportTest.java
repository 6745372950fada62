/*
 * Checks that objects of the project's own classes survive two copy paths: a round trip through
 * the byte transport (wire) and DeepClone. Every travel test loops over WAYS, so both paths face
 * the same assertions on values, shared references and cycles. One test expects both paths to fail
 * on a class they cannot copy, and the last two check Array editing and ClassDistributor's order
 * directly, without copying.
 */
package jp.belraren;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

import jp.dalvetec.ChainBarrier;
import jp.dalvetec.ChainCallback;
import jp.dalvetec.LocalBarrier;
import jp.pelveno.rmiserver.PartyConfig;
import jp.renmeto.scheduler.Job;
import jp.renmeto.scheduler.Schedule;
import jp.renmeto.scheduler.SimpleSchedule;
import jp.renmeto.scheduler.WorkerEvent;
import uka.transport.BinaryInputStream;
import uka.transport.BinaryOutputStream;
import uka.transport.DeepClone;

/** The project's transportable classes through the byte transport and through deep copies. */
class TransportTest {
    /**
     * Gives both copy paths one shape, so a test body runs once per path; it throws Exception
     * because the two paths fail with different checked exceptions.
     */
    interface Copier { Object copy(Object o) throws Exception; }

    /**
     * Writes the whole graph reachable from o, then rebuilds it with a reader over the produced
     * bytes starting at offset 0, so the result is a new graph and not the argument.
     */
    static Object wire(Object o) throws Exception {
        BinaryOutputStream out = new BinaryOutputStream();
        out.writeReference(o);
        return new BinaryInputStream(out.toByteArray(), 0).readReference();
    }

    /**
     * A fresh DeepClone is made for each copy.
     */
    static final List<Copier> WAYS = List.of(TransportTest::wire, o -> new DeepClone().doDeepClone(o));

    /**
     * A job whose class the schedule test can recognise with instanceof after copying; run does
     * nothing.
     */
    static class NoJob implements Job {
        public void run(Job[] requisites) {
        }
    }

    /**
     * Has no no-argument constructor and implements nothing; the failure test expects it to stop
     * both copy paths.
     */
    static class Unmovable {
        Unmovable(int x) {
        }
    }

    @Test
    void arrayKeepsSharedReferencesAndCycles() throws Exception {
        Array a = new Array();
        // new String keeps the element from being the interned literal, so the identity check on
        // the copy depends on the copier keeping one shared instance.
        String s = new String("shared");
        a.add(s);
        a.add(s);
        // The cast picks the add overload taking Object, so a itself becomes the third element and
        // the graph has a cycle.
        a.add((Object)a);
        for (Copier way : WAYS) {
            Array b = (Array)way.copy(a);
            assertNotSame(a, b);
            assertEquals(3, b.size());
            assertEquals("shared", b.get(0));
            assertSame(b.get(0), b.get(1));
            assertSame(b, b.get(2));
        }
    }

    @Test
    void contextAndClassInfoTravel() throws Exception {
        ClassDistributor d = new ClassDistributor();
        // After these two calls the copy is expected to report getNext() == 2, so the
        // distributor's counter has to travel with the context.
        d.target(3, "x");
        d.target(3, "x");
        // The test expects the empty Array to give a machine count of 0 and the true to come back
        // as debug.
        ApplicationContext ctx = new ApplicationContext(new Array(), d, true);
        ClassInfo info = new ClassInfo("a.B", 2, 1);
        for (Copier way : WAYS) {
            ApplicationContext c = (ApplicationContext)way.copy(ctx);
            assertTrue(c.debug);
            assertEquals(0, c.getMachineCnt());
            assertEquals(2, ((ClassDistributor)c.objDistr).getNext());
            ClassInfo i = (ClassInfo)way.copy(info);
            assertEquals("a.B", i.getClassName());
            assertEquals(1, i.getClassNode());
            assertNotNull(i.getConstructorInfo(1));
        }
    }

    @Test
    void barriersTravel() throws Exception {
        LocalBarrier lb = new LocalBarrier(3, new ChainCallback());
        ChainBarrier cb = new ChainBarrier();
        cb.setMax(4);
        for (Copier way : WAYS) {
            LocalBarrier l = (LocalBarrier)way.copy(lb);
            assertEquals(3, l.getMax());
            assertEquals(4, ((ChainBarrier)way.copy(cb)).getMax());
        }
    }

    @Test
    void scheduleKeepsItsItemsAndRequisites() throws Exception {
        SimpleSchedule s = new SimpleSchedule();
        // The root plus this requisite give the size of 2 checked on the copy.
        Schedule.Item req = s.getRoot().createRequisite();
        req.setJob(new NoJob());
        for (Copier way : WAYS) {
            SimpleSchedule c = (SimpleSchedule)way.copy(s);
            assertEquals(2, c.getSize());
            Schedule.Item r = c.getRoot().getRequisites()[0];
            assertTrue(r.getJob() instanceof NoJob);
            // searchItem must find the copied item, so the copy's job-to-item lookup points into
            // the new graph.
            assertSame(r, c.searchItem(r.getJob()));
            // The requisite comes first because the root waits for it.
            assertSame(r, c.selectItemForScheduling());
        }
    }

    @Test
    void eventAndConfigTravel() throws Exception {
        WorkerEvent e = new WorkerEvent(null, 7, new IllegalStateException("boom"));
        PartyConfig p = new PartyConfig();
        p.init(new String[] {"-host", "127.0.0.1", "-port", "1100", "-verbose"});
        for (Copier way : WAYS) {
            WorkerEvent f = (WorkerEvent)way.copy(e);
            assertEquals(7, f.getJobID());
            assertEquals("boom", f.getThrowable().getMessage());
            PartyConfig q = (PartyConfig)way.copy(p);
            assertEquals("127.0.0.1", q.host);
            assertEquals(1100, q.port);
            assertTrue(q.verbose);
        }
    }

    @Test
    void objectThatCannotTravelFails() {
        Array a = new Array();
        a.add(new Unmovable(1));
        // The byte transport fails with IOException and the deep copy with
        // CloneNotSupportedException.
        assertThrows(IOException.class, () -> wire(a));
        assertThrows(CloneNotSupportedException.class, () -> new DeepClone().doDeepClone(a));
    }

    @Test
    void arrayGrowsInsertsRemovesAndCuts() {
        // With the constructor argument 0, the ten adds have to grow the array.
        Array a = new Array(0);
        for (int i = 0; i < 10; i++)
            a.add(i);
        Array b = new Array();
        b.add("x");
        b.add("y");
        // b's two elements go in at index 1: 10 + 2 = 12 elements, starting 0, x, y, 1.
        a.insert(b, 1);
        assertEquals(12, a.size());
        assertArrayEquals(new Object[] {0, "x", "y", 1}, a.subarray(0, 4).toArray());
        // The end index is exclusive, so only x and y go and 10 elements remain; dropping the last
        // one then leaves 0 to 8.
        a.remove(1, 3);
        a.remove(a.size() - 1);
        assertArrayEquals(new Object[] {0, 1, 2, 3, 4, 5, 6, 7, 8}, a.toArray());
        // From index 7 to the end of the nine elements.
        assertArrayEquals(new Object[] {7, 8}, a.subarray(7).toArray());
        // Index 10 is past the last index, 8.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> a.get(10));
    }

    @Test
    void classDistributorGoesRoundRobin() {
        ClassDistributor d = new ClassDistributor();
        int[] got = new int[4];
        // With 3 machines the targets start at 1 and wrap: 1, 2, 0, 1.
        for (int i = 0; i < 4; i++)
            got[i] = d.target(3, "any");
        assertArrayEquals(new int[] {1, 2, 0, 1}, got);
    }
}
