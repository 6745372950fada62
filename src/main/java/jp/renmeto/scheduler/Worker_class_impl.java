/*
 * Provides the class-level object for Worker on each machine and creates Worker instances on
 * request. When the class is first loaded, it asks the runtime for an existing class object at the
 * current machine ID. Only if none exists does it build a local one, take its stub and register
 * that stub under the Worker name. _new builds a Worker_instance_impl and returns its reference.
 */
package jp.renmeto.scheduler;

public final class Worker_class_impl extends jp.belraren.RemoteObject_class_impl implements jp.renmeto.scheduler.Worker_class_intf {
	public static jp.renmeto.scheduler.Worker_class_intf _class = null;


	static {
		int _location = jp.belraren.RuntimeEnvironment.getMachineID();
		try {
			// A class object found here is reused, so the local implementation below is only built
			// when the lookup returns null.
			_class = (jp.renmeto.scheduler.Worker_class_intf)jp.belraren.RuntimeEnvironment.rm.getClassInitializer("jp.renmeto.scheduler.Worker", _location);
			if(_class == null) {
				Worker_class_impl _classImpl = new Worker_class_impl(false);
				_class = (jp.renmeto.scheduler.Worker_class_intf)_classImpl._getStub();
				jp.belraren.RuntimeEnvironment.rm.setClassObject("jp.renmeto.scheduler.Worker", _class);			}
		} catch(uka.karmi.rmi.RemoteException _e) {
			// A remote failure becomes a RemoteError; any other exception is printed and then
			// turned into an InternalError, so class loading fails either way.
			throw new jp.belraren.RemoteError("Worker_class_impl.<clinit>()", _e);
		} catch(Exception _e) {
			_e.printStackTrace();
			throw new InternalError("Worker_class_impl.<clinit>(): " + _e);
		}
	}

	public Worker_class_impl(boolean _fake) throws uka.karmi.rmi.RemoteException {
		super(_fake);
	}
	private static final Worker_class_impl _ClassType_(jp.renmeto.scheduler.Worker _t) { return null; };
	protected void _init() {
	}
	public final jp.renmeto.scheduler.Worker_class_intf jp_renmeto_scheduler_Worker__class_get_() { return _class; }


	public Object _new() throws uka.karmi.rmi.RemoteException {
		Worker_instance_impl _instance = new Worker_instance_impl();
		return _instance._getRef();
	}



}
