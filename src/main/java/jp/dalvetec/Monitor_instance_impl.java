package jp.dalvetec;

import jp.belraren.Marker;
import jp.belraren.MovedException;

import uka.karmi.rmi.RemoteException;

/**
 * The monitor itself, living on one machine. It is a plain lock without an owner thread: calls
 * come from any JVM, each on a thread of its own, so whoever entered may exit. The lock's state is
 * guarded by the Java monitor of this object (the same one _wait/_notify use, so waits loop on
 * the state and exit wakes all waiters).
 */
public class Monitor_instance_impl extends jp.belraren.RemoteObject_instance_impl {

  /** True while some caller holds the monitor. */
  boolean owned;

  public Monitor_instance_impl() throws RemoteException {
  }

  protected void __init() {
    _this = new Monitor((Marker) null);
    _this._init(_getRef());
  }

  public final boolean jp_dalvetec_Monitor_owned_get_() throws MovedException {
    _inc();
    try { synchronized (this) { return owned; } } finally { _dec(); }
  }

  public final boolean jp_dalvetec_Monitor_owned_set_(boolean _v) throws MovedException {
    _inc();
    try {
      synchronized (this) {
        owned = _v;
        // a monitor set free by hand lets a waiter in, as exit() does
        if (!_v)
          notifyAll();
        return owned;
      }
    } finally { _dec(); }
  }

  /**
   * Waits until the monitor is free and takes it. An interrupt while waiting ends the call with
   * InterruptedException and leaves the monitor as it was.
   */
  public void enter() throws InterruptedException, MovedException {
    _inc();
    try {
      synchronized (this) {
        while (owned)
          wait();
        owned = true;
      }
    } finally { _dec(); }
  }

  /** Frees the monitor and wakes the callers waiting in enter() (one of them takes it). */
  public void exit() throws MovedException {
    _inc();
    try {
      synchronized (this) {
        owned = false;
        notifyAll();
      }
    } finally { _dec(); }
  }
}
