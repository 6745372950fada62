package jp.dalvetec;

/**
 * Class-side object for BarrierNode, one per machine; _new() makes a node on its machine.
 */
public final class BarrierNode_class_impl extends jp.belraren.RemoteObject_class_impl implements jp.dalvetec.BarrierNode_class_intf {
	public static jp.dalvetec.BarrierNode_class_intf _class = null;


	static {
		int _location = jp.belraren.RuntimeEnvironment.getMachineID();
		try {
			// Reuses the class object already registered for this machine; only when there is none
			// is one created and its stub registered.
			_class = (jp.dalvetec.BarrierNode_class_intf)jp.belraren.RuntimeEnvironment.rm.getClassInitializer("jp.dalvetec.BarrierNode", _location);
			if(_class == null) {
				BarrierNode_class_impl _classImpl = new BarrierNode_class_impl(false);
				_class = (jp.dalvetec.BarrierNode_class_intf)_classImpl._getStub();
				jp.belraren.RuntimeEnvironment.rm.setClassObject("jp.dalvetec.BarrierNode", _class);
			}
		} catch(uka.karmi.rmi.RemoteException _e) {
			throw new jp.belraren.RemoteError("BarrierNode_class_impl.<clinit>()", _e);
		} catch(Exception _e) {
			_e.printStackTrace();
			throw new InternalError("BarrierNode_class_impl.<clinit>(): " + _e);
		}
	}

	public BarrierNode_class_impl(boolean _fake) throws uka.karmi.rmi.RemoteException {
		super(_fake);
	}
	protected void _init() {
	}
	public final jp.dalvetec.BarrierNode_class_intf jp_dalvetec_BarrierNode__class_get_() { return _class; }


	public Object _new() throws uka.karmi.rmi.RemoteException {
		BarrierNode_instance_impl _instance = new BarrierNode_instance_impl();
		// The caller receives the new node's reference, which the BarrierNode constructor adopts.
		return _instance._getRef();
	}
}
