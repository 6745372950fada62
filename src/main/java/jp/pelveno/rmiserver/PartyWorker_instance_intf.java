/*
 * Declares the four remote operations of a PartyWorker object: get, set, increment and party. The
 * stub implements them, and each can throw MovedException or RemoteException.
 */
package jp.pelveno.rmiserver;

import jp.belraren.MovedException;
import jp.belraren.RemoteObject_instance_intf;

import uka.karmi.rmi.RemoteException;

/**
 * Remote interface for remote objects of class 'PartyWorker'.
 */
public interface PartyWorker_instance_intf extends RemoteObject_instance_intf
{
  public abstract int jp_pelveno_rmiserver_PartyWorker_nr_get_() throws MovedException, RemoteException;

  public abstract int jp_pelveno_rmiserver_PartyWorker_nr_set_(int nr) throws MovedException, RemoteException;

  public abstract int jp_pelveno_rmiserver_PartyWorker_nr_inc_(int incr, boolean result) throws MovedException, RemoteException;

  public abstract void party() throws MovedException, RemoteException;
}
