package jp.pelveno.rmiserver;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import jp.belraren.RuntimeEnvironment;
import jp.belraren.TestCluster;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The party example on a manager and two machines started as the README starts them. */
class PartyTest {
  static TestCluster cluster;

  @BeforeAll
  static void start() throws Exception {
    cluster = TestCluster.start(2);
  }

  @AfterAll
  static void stop() {
    if (cluster != null) cluster.close();
  }

  /** Waits until machine m has printed the line of worker nr. */
  static void awaitLine(int m, int nr) throws InterruptedException {
    String line = "Worker " + nr + " is partying on machine " + m;
    for (int i = 0; i < 100 && !cluster.output(m).contains(line); i++) Thread.sleep(100);
    assertTrue(cluster.output(m).contains(line), "machine " + m + " printed: " + cluster.output(m));
  }

  @Test
  void serverAndClientPartyInRoundRobin() throws Exception {
    // PartyServer allocates the context itself, so the one the test JVM attached with is freed.
    RuntimeEnvironment.rm.freeContext();
    String[] serverArgs = { "-host", "127.0.0.1", "-port", String.valueOf(cluster.port()) };
    PartyServer.main(serverArgs);
    for (int i = 0; i < 3; i++) PartyClient.main(new String[0]);
    // The class distributor starts at machine 1: workers 0, 1, 2 go to machines 1, 0, 1.
    awaitLine(1, 0);
    awaitLine(0, 1);
    awaitLine(1, 2);
    // a client given the server's options (-port of the manager) still finds the registry on 1099
    assertTimeoutPreemptively(Duration.ofSeconds(30), () -> PartyClient.main(serverArgs));
    awaitLine(0, 3);
    assertFalse(cluster.output(0).contains("Worker 0 "), cluster.output(0));
  }

  @Test
  void accessorsGoThroughTheRemotePath() {
    PartyWorker w = new PartyWorker(5);
    assertNull(w._getImpl(), "the worker lives on a machine, not in the test JVM");
    assertTrue(w._location() >= 0);
    assertEquals(5, w.jp_pelveno_rmiserver_PartyWorker_nr_get_());
    assertEquals(7, w.jp_pelveno_rmiserver_PartyWorker_nr_set_(7));
    assertEquals(7, w.jp_pelveno_rmiserver_PartyWorker_nr_inc_(3, true));
    assertEquals(12, w.jp_pelveno_rmiserver_PartyWorker_nr_inc_(2, false));
    assertEquals(12, w.jp_pelveno_rmiserver_PartyWorker_nr_get_());
  }
}
