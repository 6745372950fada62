package jp.dalvetec;

import uka.karmi.rmi.RemoteException;

/**
 * Remote view of the BarrierNode class object: method 1 is the class getter, 2 creates a node on
 * the class object's machine and returns its reference.
 */
public interface BarrierNode_class_intf extends jp.belraren.RemoteObject_class_intf {
  public BarrierNode_class_intf jp_dalvetec_BarrierNode__class_get_() throws RemoteException;

  public Object _new() throws RemoteException;
}
