/*
 * Worker_instance_impl_KSkel dispatches numbers 10 to 14 onto these methods in the listed order.
 */
package jp.renmeto.scheduler;

import jp.belraren.MovedException;
import jp.belraren.RemoteObject_instance_intf;

import uka.karmi.rmi.RemoteException;

/**
 * Remote interface for remote objects of class 'Worker' (numbered from 10 in this order).
 */
public interface Worker_instance_intf extends RemoteObject_instance_intf {
	public WorkerListener jp_renmeto_scheduler_Worker_listener_get_() throws MovedException, RemoteException;

	public WorkerListener jp_renmeto_scheduler_Worker_listener_set_(WorkerListener value) throws MovedException, RemoteException;

	public void addListener(WorkerListener listener) throws MovedException, RemoteException;

	/**
	 * Activity calls it with a null throwable when the job ran without throwing.
	 */
	public void notifyAllListeners(int jobID, Throwable throwable) throws MovedException, RemoteException;

	/**
	 * jobID becomes the index that Scheduler_instance_impl uses in jobDone to find the item again.
	 */
	public void startActivity(Job job, int jobID, Job[] requisites) throws MovedException, RemoteException;
}
