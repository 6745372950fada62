package jp.dalvetec;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import jp.belraren.RuntimeEnvironment;
import jp.belraren.TestCluster;
import jp.renmeto.scheduler.Job;
import jp.renmeto.scheduler.Worker;

import org.junit.jupiter.api.*;

/** Manager and two machines as processes; code on the machines runs as jobs of workers. */
class ClusterSyncTest {
  static TestCluster cluster;
  static Worker[] workers = new Worker[2];

  @BeforeAll static void start() throws Exception {
    cluster = TestCluster.start(2);
    for (int i = 0; i < 2; i++) workers[i] = new Worker(RuntimeEnvironment.getContext().getMachine(i));
  }
  @AfterAll static void stop() { if (cluster != null) cluster.close(); }

  static void run(int machine, Job job) { workers[machine].startActivity(job, 0, new Job[0]); }

  /** Waits until the machines have printed n lines matching regex; returns their groups. */
  static List<String[]> lines(String regex, int n) throws Exception {
    for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(100)) {
      List<String[]> r = new ArrayList<>();
      Matcher m = Pattern.compile(regex).matcher(cluster.output(0) + cluster.output(1));
      while (m.find()) {
        String[] g = new String[m.groupCount()];
        for (int i = 0; i < g.length; i++) g[i] = m.group(i + 1);
        r.add(g);
      }
      if (r.size() >= n) return r;
      assertTrue(System.currentTimeMillis() < end, r.size() + " of " + n + " lines " + regex + ":\n" + cluster.output(0) + cluster.output(1));
    }
  }

  /** Adds 1 to the number in a file, `times` times, each time inside the monitor. */
  public static class Locker implements Job {
    Monitor m; String file; int times;
    public Locker() { }
    Locker(Monitor m, String file, int times) { this.m = m; this.file = file; this.times = times; }
    public void run(Job[] r) throws Exception {
      for (int i = 0; i < times; i++) {
        m.enter();
        try {
          int v = Integer.parseInt(Files.readString(Path.of(file)));
          Thread.sleep(5);
          Files.writeString(Path.of(file), String.valueOf(v + 1));
        } finally { m.exit(); }
      }
      System.out.println("LOCKER done");
    }
  }

  @Test
  void monitorLetsOneCallerInAtATime() throws Exception {
    Monitor m = new Monitor();
    assertFalse(m.jp_dalvetec_Monitor_owned_get_());
    m.enter();
    assertTrue(m.jp_dalvetec_Monitor_owned_get_());
    Future<?> waiter = ForkJoinPool.commonPool().submit(() -> { m.enter(); return null; });
    Thread.sleep(500);
    assertFalse(waiter.isDone(), "enter waits while the monitor is owned");
    m.exit();
    waiter.get(10, TimeUnit.SECONDS);
    assertTrue(m.jp_dalvetec_Monitor_owned_get_(), "the waiter took it");
    m.exit();
    assertFalse(m.jp_dalvetec_Monitor_owned_get_());

    Path f = Files.createTempFile("monitor", ".txt");
    Files.writeString(f, "0");
    for (int i = 0; i < 2; i++) run(i, new Locker(m, f.toString(), 10));
    new Locker(m, f.toString(), 10).run(null);
    lines("LOCKER done", 2);
    assertEquals("30", Files.readString(f), "no two callers were inside at once");
  }

  /** Root callback: names the machine it runs on and counts its rounds. */
  public static class Count implements Barrier.Callback {
    int n;
    public Object completed() { return "m" + RuntimeEnvironment.getMachineID() + "r" + ++n; }
  }

  /** A member: registers (rounds 0) or syncs `rounds` times, logging when it entered and left. */
  public static class Member implements Job {
    TreeBarrier b; int rounds, delay;
    public Member() { }
    Member(TreeBarrier b, int rounds, int delay) { this.b = b; this.rounds = rounds; this.delay = delay; }
    public void run(Job[] r) throws Exception {
      if (rounds == 0) {
        b.register();
        System.out.println("REG");
      }
      for (int k = 0; k < rounds; k++) {
        Thread.sleep(delay);
        long in = System.nanoTime();
        Object res = b.sync();
        System.out.println("SYNC " + in + " " + System.nanoTime() + " " + res);
      }
    }
  }

  /**
   * Runs 4 members (2 per machine) for `rounds` rounds; in each round all entered before any left
   * (System.nanoTime: one clock for the processes of a host) and all got the same root result.
   */
  static void rounds(TreeBarrier b, int rounds, int root) throws Exception {
    int before = lines("SYNC (\\d+) (\\d+) (\\S+)", 0).size();
    for (int i = 0; i < 4; i++) run(i % 2, new Member(b, rounds, 40 * i));
    List<String[]> l = lines("SYNC (\\d+) (\\d+) (\\S+)", before + 4 * rounds);
    for (int k = 1; k <= rounds; k++) {
      long lastIn = 0, firstOut = Long.MAX_VALUE;
      int n = 0;
      for (String[] g : l) if (g[2].equals("m" + root + "r" + k)) {
        n++;
        lastIn = Math.max(lastIn, Long.parseLong(g[0]));
        firstOut = Math.min(firstOut, Long.parseLong(g[1]));
      }
      assertEquals(4, n, "every member gets the root callback's result of round " + k);
      assertTrue(lastIn < firstOut, "no member leaves round " + k + " before all have entered");
    }
  }

  @Test
  void treeBarrierSyncsMembersOnBothMachines() throws Exception {
    TreeBarrier b = new TreeBarrier(new Count());
    for (int i = 0; i < 4; i++) run(i % 2, new Member(b, 0, 0));
    lines("REG", 4);
    rounds(b, 3, 0);
    b.setRootRank(1);
    rounds(b, 2, 1);
  }
}
