package jp.pelveno.rmiserver;

import jp.belraren.MovedException;

/**
 * The party worker itself; it lives on the machine its class object created it on.
 */
public class PartyWorker_instance_impl extends jp.belraren.RemoteObject_instance_impl
  implements PartyWorker_instance_intf
{
  private int nr;

  public PartyWorker_instance_impl(int nr) throws uka.karmi.rmi.RemoteException {
    // The superclass constructor has already exported this object; nr is set before any call.
    this.nr = nr;
  }

  public final int jp_pelveno_rmiserver_PartyWorker_nr_get_() throws MovedException {
    _inc(); try { return nr; } finally { _dec(); }
  }

  public final int jp_pelveno_rmiserver_PartyWorker_nr_set_(int _v) throws MovedException {
    _inc(); try { return (this.nr = _v); } finally { _dec(); }
  }

  public final int jp_pelveno_rmiserver_PartyWorker_nr_inc_(int _delta, boolean _post) throws MovedException {
    _inc();
    try {
      int _old = nr;
      nr += _delta;
      return _post ? _old : nr;
    } finally { _dec(); }
  }

  /**
   * Prints one line on the machine holding this worker.
   */
  public void party() throws MovedException {
    _inc();
    try {
      System.out.println("Worker " + nr + " is partying on machine " + jp.belraren.RuntimeEnvironment.getMachineID());
    } finally { _dec(); }
  }

  protected void __init() {
    _this = new PartyWorker((jp.belraren.Marker)(null));
    _this._init(_getRef());
  }
}
