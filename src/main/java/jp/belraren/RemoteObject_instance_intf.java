/*
 * Declares the eight calls every remote object serves, each a counterpart of a wait, notify or
 * equals method plus location and migration; every call may throw MovedException or
 * RemoteException.
 */
package jp.belraren;

import uka.karmi.rmi.RemoteException;

/**
 * Instance interface for <b>jp.belraren.RemoteObject</b>: the methods 2 to 9 every remote object
 * serves.
 */
public interface RemoteObject_instance_intf {
    void _wait() throws InterruptedException, MovedException, RemoteException;
    void _wait(long timeout) throws InterruptedException, MovedException, RemoteException;
    /**
     * Both time parts arrive together, as one 12-byte block in the skeleton.
     */
    void _wait(long timeout, int nanos) throws InterruptedException, MovedException, RemoteException;
    void _notify() throws MovedException, RemoteException;
    void _notifyAll() throws MovedException, RemoteException;
    boolean _equals(Object other) throws MovedException, RemoteException;
    int _location() throws MovedException, RemoteException;
    Object _migrateTo(VirtualMachine vm) throws MovedException, RemoteException;
}
