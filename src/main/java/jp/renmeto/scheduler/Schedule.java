package jp.renmeto.scheduler;

/**
 * A tree of items, each carrying at most one job, that a Scheduler works off from the leaves up
 * to the root.
 */
public interface Schedule {
	public Item getRoot();

	/**
	 * Returns an orphan item whose requisites are all done, now marked scheduled, or null if
	 * there is none at the moment.
	 */
	public Item selectItemForScheduling();

	/**
	 * One node of a schedule: ORPHANE -> SCHEDULED -> DONE.
	 */
	public interface Item {
		public Item[] getRequisites();

		public void setJob(Job job);

		public Job getJob();

		public Item createRequisite();

		public void setScheduled();

		public void setDone();

		public boolean isDone();
	}
}
