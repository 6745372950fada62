/*
 * A callback that receives a WorkerEvent when a job is done.
 */
package jp.renmeto.scheduler;

public interface WorkerListener {
	public void jobDone(WorkerEvent event);
}
