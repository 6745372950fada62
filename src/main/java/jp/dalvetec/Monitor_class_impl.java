/*
 * Holds the single class object for Monitor on each machine. The static initializer asks the
 * runtime for an existing class object at this machine ID and, if there is none, makes one and
 * registers its stub under the class name. _new makes a fresh Monitor_instance_impl and returns
 * its reference, which Monitor's constructors install as their client reference.
 */
package jp.dalvetec;

import jp.belraren.RuntimeEnvironment;

import uka.karmi.rmi.RemoteException;

public final class Monitor_class_impl
  extends jp.belraren.RemoteObject_class_impl
  implements jp.dalvetec.Monitor_class_intf {

  public static Monitor_class_intf _class
    ;

  public Monitor_class_impl (boolean needNewName)
    throws RemoteException
  {
    super(needNewName);
  }

  protected void _init() {
  }

  // helper object for type resolution

  
  private final static Monitor_class_impl _ClassType_(Monitor x) {
    return null;
  }
  

  public final jp.dalvetec.Monitor_class_intf jp_dalvetec_Monitor__class_get_() {
    return _class;
  }
  
  static {
    int _location = RuntimeEnvironment.getMachineID();
    try {
      _class = (jp.dalvetec.Monitor_class_intf)
        RuntimeEnvironment.rm.getClassInitializer("jp.dalvetec.Monitor",_location);
      // A null result means no class object exists yet here, so one is made with false and its
      // stub is published.
      if (_class == null) {
        jp.dalvetec.Monitor_class_impl _classImpl
          = new jp.dalvetec.Monitor_class_impl(false);
        _class = (jp.dalvetec.Monitor_class_intf) _classImpl._getStub();
        RuntimeEnvironment.rm.setClassObject("jp.dalvetec.Monitor",_class);
      }
    } catch (RemoteException _e) {
      throw new jp.belraren.RemoteError("Monitor_class_impl.<clinit>()",_e);
    } catch (java.lang.Exception _e) { 
      _e.printStackTrace();
      throw new java.lang.InternalError("Monitor_class_impl.<clinit>(): "+_e);
    }
  }

  public Object _new() throws RemoteException {
  	return new Monitor_instance_impl()._getRef();
  }

}
