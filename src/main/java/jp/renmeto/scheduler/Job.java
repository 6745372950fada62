package jp.renmeto.scheduler;

/**
 * The unit of work a Worker runs. It travels by value to the worker's machine, so an
 * implementation must be transportable (e.g. Serializable).
 */
public interface Job {
	/**
	 * Runs the job; requisites are the jobs of the items it depends on, as handed to
	 * Worker.startActivity. Whatever it throws is reported to the worker's listener.
	 */
	public void run(Job[] requisites) throws Exception;
}
