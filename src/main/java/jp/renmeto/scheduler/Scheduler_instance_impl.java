package jp.renmeto.scheduler;

import java.util.Vector;

/**
 * Runs a schedule on its own workers; it is their listener, so it learns of every finished job.
 */
public class Scheduler_instance_impl extends jp.belraren.RemoteObject_instance_impl {
	private Schedule schedule;
	/** Workers without a running job, in the order they became free. */
	private Vector free;
	/** The item handed out under each job id (the index). */
	private Vector items;
	/** The throwable of the first job that failed. */
	private Throwable failure;

	/**
	 * Creates the workers (spread over the machines as the context's distributor places them)
	 * and listens to them.
	 */
	public Scheduler_instance_impl(Schedule schedule, int workers) throws uka.karmi.rmi.RemoteException {
		this.schedule = schedule;
		free = new Vector();
		items = new Vector();
		for (int i = 0; i < workers; i++) {
			Worker w = new Worker();
			w.addListener((WorkerListener)_this);
			free.addElement(w);
		}
	}

	/**
	 * Gives each free worker a schedulable item with the jobs of its requisites (an item without
	 * a job is done at once) until the root is done. A failed job ends it with a RuntimeException
	 * whose cause is the job's throwable, and nothing more is started.
	 */
	public void run() throws jp.belraren.MovedException {
		_inc();
		try { runSchedule(); } finally { _dec(); }
	}

	private synchronized void runSchedule() {
		Schedule.Item root = schedule.getRoot();
		Schedule.Item next = null;
		while (!root.isDone()) {
			if (failure != null)
				throw new RuntimeException(failure);
			if (next == null)
				next = schedule.selectItemForScheduling();
			if (next != null && next.getJob() == null) {
				next.setDone();
				next = null;
			} else if (next != null && !free.isEmpty()) {
				start(next);
				next = null;
			} else {
				try {
					wait();
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	private void start(Schedule.Item item) {
		Schedule.Item[] rs = item.getRequisites();
		Job[] requisites = new Job[rs.length];
		for (int i = 0; i < rs.length; i++)
			requisites[i] = rs[i].getJob();
		Worker w = (Worker)free.remove(0);
		items.addElement(item);
		w.startActivity(item.getJob(), items.size() - 1, requisites);
	}

	/**
	 * A worker finished the job with that id: its item is done, or, if it threw, run() fails.
	 */
	public void jobDone(WorkerEvent event) throws jp.belraren.MovedException {
		_inc();
		try {
			synchronized (this) {
				if (event.getThrowable() != null) {
					if (failure == null)
						failure = event.getThrowable();
				} else {
					((Schedule.Item)items.elementAt(event.getJobID())).setDone();
				}
				free.addElement(event.getSource());
				notifyAll();
			}
		} finally { _dec(); }
	}

	protected void __init() {
		_this = new jp.renmeto.scheduler.Scheduler((jp.belraren.Marker)(null));
		_this._init(_getRef());
	}

	protected void _cleanup() {
		super._cleanup();
		schedule = null;
		free = null;
		items = null;
	}
}
