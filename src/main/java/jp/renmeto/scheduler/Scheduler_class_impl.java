package jp.renmeto.scheduler;

public final class Scheduler_class_impl extends jp.belraren.RemoteObject_class_impl implements jp.renmeto.scheduler.Scheduler_class_intf {
	public static jp.renmeto.scheduler.Scheduler_class_intf _class = null;


	static {
		int _location = jp.belraren.RuntimeEnvironment.getMachineID();
		try {
			// Reuses a Scheduler class object already registered on this machine. One is created
			// and its stub registered only when none exists.
			_class = (jp.renmeto.scheduler.Scheduler_class_intf)jp.belraren.RuntimeEnvironment.rm.getClassInitializer("jp.renmeto.scheduler.Scheduler", _location);
			if(_class == null) {
				Scheduler_class_impl _classImpl = new Scheduler_class_impl(false);
				_class = (jp.renmeto.scheduler.Scheduler_class_intf)_classImpl._getStub();
				jp.belraren.RuntimeEnvironment.rm.setClassObject("jp.renmeto.scheduler.Scheduler", _class);
			}
		} catch(uka.karmi.rmi.RemoteException _e) {
			throw new jp.belraren.RemoteError("Scheduler_class_impl.<clinit>()", _e);
		} catch(Exception _e) {
			_e.printStackTrace();
			throw new InternalError("Scheduler_class_impl.<clinit>(): " + _e);
		}
	}

	public Scheduler_class_impl(boolean _fake) throws uka.karmi.rmi.RemoteException {
		super(_fake);
	}
	protected void _init() {
	}
	public final jp.renmeto.scheduler.Scheduler_class_intf jp_renmeto_scheduler_Scheduler__class_get_() { return _class; }


	/**
	 * Makes a scheduler that runs the schedule on that many new workers and returns its
	 * reference.
	 */
	public Object _new(Schedule schedule, int workers) throws uka.karmi.rmi.RemoteException {
		Scheduler_instance_impl _instance = new Scheduler_instance_impl(schedule, workers);
		return _instance._getRef();
	}
}
