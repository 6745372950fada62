package jp.dalvetec;

import uka.karmi.rmi.RemoteException;

/**
 * Remote view of the Monitor class object: method 1 is the class getter, 2 creates a monitor on
 * the class object's machine and returns its reference (numbers as in Monitor_class_impl_KStub).
 */
public interface Monitor_class_intf extends jp.belraren.RemoteObject_class_intf {
  public Monitor_class_intf jp_dalvetec_Monitor__class_get_() throws RemoteException;

  public Object _new() throws RemoteException;
}
