package jp.belraren;

import uka.karmi.rmi.RemoteException;

/**
 * Class interface for <b>jp.belraren.RemoteObject</b>, extended by every class interface.
 */
public interface RemoteObject_class_intf {
    /** Creates a plain remote object and returns its reference. */
    Object _new(Marker _mark) throws RemoteException;
}
