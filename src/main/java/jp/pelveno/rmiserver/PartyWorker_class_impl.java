/*
 * Class object for PartyWorker, shared through the runtime manager. The static initialiser asks
 * the manager for a class initializer at this machine's location; if there is none, it exports a
 * new one and registers its stub. Proxy constructors call _new on it to build a
 * PartyWorker_instance_impl and get back its reference.
 */
package jp.pelveno.rmiserver;

/**
 * Class object of the party worker.
 */
public final class PartyWorker_class_impl extends jp.belraren.RemoteObject_class_impl
  implements PartyWorker_class_intf
{
  private static final PartyWorker_class_impl _ClassType_(PartyWorker x) { return null; }

  public final PartyWorker_class_intf jp_pelveno_rmiserver_PartyWorker__class_get_() {
    return _class;
  }

  protected void _init(){
  }

  /** 
   * Creates an instance of jp.pelveno.rmiserver.PartyWorker and returns its reference.<br> 
   */ 
  public Object _new(int  nr) throws uka.karmi.rmi.RemoteException{
    // The new implementation is built here, in the JVM holding this class object, and only its
    // reference is returned to the caller.
    final PartyWorker_instance_impl _impl = new PartyWorker_instance_impl(nr);
    return _impl._getRef();
  }


  static public PartyWorker_class_intf _class; 
  static {
    // Machine ID of this runtime; the lookup below is made for this location.
    int _location = jp.belraren.RuntimeEnvironment.getMachineID();
    try {
	_class = (PartyWorker_class_intf) 
            jp.belraren.RuntimeEnvironment.rm.getClassInitializer("jp.pelveno.rmiserver.PartyWorker",_location);
    
        if (_class == null) { 

          // Creates the object class
          PartyWorker_class_impl _impl = new PartyWorker_class_impl(false); 
          _class = ((PartyWorker_class_intf)_impl._getStub()); 

          jp.belraren.RuntimeEnvironment.rm.setClassObject("jp.pelveno.rmiserver.PartyWorker",_class);
    }
    } catch (uka.karmi.rmi.RemoteException _e) {
      throw new jp.belraren.RemoteError("PartyWorker_class_impl.<clinit>()",_e); 
    } catch (Exception _e) {
      // Any other failure is printed and rethrown as InternalError, so initialising this class
      // fails and later uses of it get NoClassDefFoundError.
      _e.printStackTrace();
      throw new InternalError("PartyWorker_class_impl.<clinit>(): "+_e);
    }
   }

  public PartyWorker_class_impl(boolean __id) throws uka.karmi.rmi.RemoteException{
    super(__id); 
  }

}
