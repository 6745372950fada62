/*
 * Tests LocalBarrier and ChainBarrier with real threads. Each member is a thread started by sync()
 * that blocks on the barrier and then drops its result or exception into a shared queue. The test
 * thread reads that queue with timeouts to see who got through, and a null from a short poll means
 * the remaining members are still blocked.
 */
package jp.dalvetec;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.*;

import org.junit.jupiter.api.Test;

/** Barriers for the threads of one JVM. */
class LocalBarrierTest {
  /** Starts a thread that syncs on b and puts its result or exception into q. */
  static Thread sync(Barrier b, BlockingQueue<Object> q) {
    Thread t = new Thread(() -> {
      // Catching Exception also puts an InterruptedException into the queue, which the interrupt
      // test reads.
      try { q.add(b.sync()); } catch (Exception e) { q.add(e); }
    });
    t.start();
    return t;
  }

  @Test
  void roundClosesAtMaxEnterAndLaterCallersWaitForTheNextRound() throws Exception {
    int[] calls = { 0 };
    // The callback's return value is the round's result: round 1 gives 1, round 2 gives 2.
    LocalBarrier b = new LocalBarrier(2, () -> ++calls[0]);
    BlockingQueue<Object> q = new LinkedBlockingQueue<>();
    // With a maximum of 2, three callers release two with 1, and the third waits.
    for (int i = 0; i < 3; i++) sync(b, q);
    assertEquals(1, q.poll(5, SECONDS));
    assertEquals(1, q.poll(5, SECONDS));
    assertNull(q.poll(300, MILLISECONDS), "the third caller waits for the next round");
    // A fourth caller fills round 2 together with the waiting third.
    sync(b, q);
    assertEquals(2, q.poll(5, SECONDS));
    assertEquals(2, q.poll(5, SECONDS));
    assertEquals(2, calls[0], "the callback runs once per round");
  }

  @Test
  void chainBarrierLetsTheNextRoundInOnlyAfterTheLastThreadLeft() throws Exception {
    ChainBarrier b = new ChainBarrier();
    b.setMax(2);
    b.setCallback(() -> "r");
    BlockingQueue<Object> q = new LinkedBlockingQueue<>();
    b.setEnterMode(); // the first call proceeds at once
    sync(b, q);
    // This setEnterMode has to block until the round that is in progress has fully left.
    Thread opener = new Thread(() -> {
      try { b.setEnterMode(); } catch (InterruptedException e) { }
    });
    opener.start();
    opener.join(300);
    assertTrue(opener.isAlive(), "setEnterMode waits while a round is in progress");
    sync(b, q);
    assertEquals("r", q.poll(5, SECONDS));
    assertEquals("r", q.poll(5, SECONDS));
    opener.join(5000);
    assertFalse(opener.isAlive(), "the round's last thread has left");
    sync(b, q);
    sync(b, q);
    assertEquals("r", q.poll(5, SECONDS));
    assertEquals("r", q.poll(5, SECONDS));
    // No setEnterMode after the last round, so these two must stay blocked.
    sync(b, q);
    sync(b, q);
    assertNull(q.poll(300, MILLISECONDS), "closed until setEnterMode lets the next round in");
    b.setEnterMode();
    assertEquals("r", q.poll(5, SECONDS));
    assertEquals("r", q.poll(5, SECONDS));
  }

  @Test
  void interruptedMemberEndsWithInterruptedException() throws Exception {
    BlockingQueue<Object> q = new LinkedBlockingQueue<>();
    // With a maximum of 2 and no callback, a lone member never completes, so only the interrupt
    // can end it.
    Thread t = sync(new LocalBarrier(2, null), q);
    Thread.sleep(200);
    t.interrupt();
    assertInstanceOf(InterruptedException.class, q.poll(5, SECONDS));
  }
}
