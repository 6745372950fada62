/*
 * Declares the two scheduler operations that the stub and skeleton carry; both can fail with
 * RemoteException.
 */
package jp.renmeto.scheduler;

import jp.belraren.RemoteObject_class_intf;

import uka.karmi.rmi.RemoteException;

public
interface
Scheduler_class_intf
extends
RemoteObject_class_intf
{
	 public Scheduler_class_intf  jp_renmeto_scheduler_Scheduler__class_get_()
		  throws RemoteException;

	 public Object  _new(Schedule a1, int a2)
		  throws RemoteException;
}
