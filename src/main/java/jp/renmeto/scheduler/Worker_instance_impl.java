/*
 * Holds the state and operations of one Worker instance: a single listener, event notification and
 * the starting of jobs. Every public method wraps its body in _inc() and _dec(), with _dec() in
 * finally, so the pair stays balanced even when the body throws. Jobs run in an Activity that is
 * given the Worker facade _this, which __init creates and binds to this object's reference.
 * _cleanup clears the listener after the parent cleanup.
 */
package jp.renmeto.scheduler;

public class Worker_instance_impl extends jp.belraren.RemoteObject_instance_impl implements jp.renmeto.scheduler.Worker_instance_intf {




	public final WorkerListener jp_renmeto_scheduler_Worker_listener_get_() throws jp.belraren.MovedException {
		{ _inc(); try { return listener; }finally { _dec(); } }
	}

	public final WorkerListener jp_renmeto_scheduler_Worker_listener_set_(WorkerListener _v) throws jp.belraren.MovedException {
		{ _inc(); try { return (this.listener = _v); }finally { _dec(); } }
	}


	public Worker_instance_impl() throws uka.karmi.rmi.RemoteException {
	}



	public void addListener(WorkerListener l) throws jp.belraren.MovedException {
		_inc();
		// There is only one listener field, so each call replaces the previous listener instead of
		// adding another.
		try { this .listener = l; } finally { _dec(); }
	}
	public void notifyAllListeners(int jobID,Throwable throwable) throws jp.belraren.MovedException {
		_inc();
		// With no listener set, the call does nothing; otherwise one event is built from the
		// facade _this and passed synchronously to jobDone.
		try { if (listener != null) { listener.jobDone( new WorkerEvent((Worker)_this,jobID,throwable)); } } finally { _dec(); }
	}
	public void startActivity(Job job,int jobID,Job[] dependencies) throws jp.belraren.MovedException {
		_inc();
		// A new Activity is built for each call and started at once.
		try { Activity a = new Activity((Worker)_this,job,jobID,dependencies);a.start(); } finally { _dec(); }
	}
	protected void __init() {
		// The facade is made with a null Marker and then bound to this object's reference; _this
		// must be set before startActivity or notifyAllListeners use it.
		_this = new jp.renmeto.scheduler.Worker((jp.belraren.Marker)(null));
		_this._init(_getRef());
	}



	protected void _cleanup() {
		super._cleanup();



		// Dropping the listener keeps a cleaned-up worker from notifying it.
		listener = null;

	}
	private WorkerListener listener;
}
