/*
 * Remote interface clients call; its one method is gotoParty.
 */
package jp.pelveno.rmiserver;

public interface PartyServer_intf extends java.rmi.Remote {
  public abstract void gotoParty()
    throws ClassNotFoundException, java.rmi.RemoteException;
}
