package jp.renmeto.scheduler;

import jp.belraren.RemoteObject_class_intf;

import uka.karmi.rmi.RemoteException;

/**
 * Remote view of the worker class object.
 */
public interface Worker_class_intf extends RemoteObject_class_intf {
	public Worker_class_intf jp_renmeto_scheduler_Worker__class_get_() throws RemoteException;

	public Object _new() throws RemoteException;
}
