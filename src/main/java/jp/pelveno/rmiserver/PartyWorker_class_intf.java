package jp.pelveno.rmiserver;

import jp.belraren.RemoteObject_class_intf;

import uka.karmi.rmi.RemoteException;

/**
 * Remote interface of the class object of 'PartyWorker'.
 */
public interface PartyWorker_class_intf extends RemoteObject_class_intf
{
  public abstract PartyWorker_class_intf jp_pelveno_rmiserver_PartyWorker__class_get_() throws RemoteException;

  public abstract Object _new(int nr) throws RemoteException;
}
