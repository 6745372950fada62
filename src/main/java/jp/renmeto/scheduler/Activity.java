package jp.renmeto.scheduler;

/**
 * The thread that runs one job on a worker and then reports (jobID, throwable) through the
 * worker's notifyAllListeners; the throwable is null when the job ran through.
 */
public class Activity extends Thread {
	private final Worker worker;
	private final Job job;
	private final int jobID;
	private final Job[] requisites;

	public Activity(Worker worker, Job job, int jobID, Job[] requisites) {
		this.worker = worker;
		this.job = job;
		this.jobID = jobID;
		this.requisites = requisites;
	}

	public void run() {
		Throwable thrown = null;
		try {
			job.run(requisites);
		} catch (Throwable t) {
			thrown = t;
		}
		worker.notifyAllListeners(jobID, thrown);
	}
}
