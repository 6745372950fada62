package jp.dalvetec;

/**
 * A barrier: each caller of sync() waits until the round it entered is full, then all of them
 * leave with the same result. LocalBarrier is the one for threads of one JVM, TreeBarrier the one
 * for members on several machines.
 */
public interface Barrier {

  /**
   * Run once per round, by the last thread to enter, before any thread of the round leaves. What
   * it returns is what sync() returns to every thread of that round.
   */
  public interface Callback {
    public Object completed() throws InterruptedException;
  }

  /**
   * Waits until the current round is full and returns the result of the round's callback (null
   * without a callback).
   */
  public Object sync() throws InterruptedException;
}
