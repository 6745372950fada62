/*
 * Checks SimpleSchedule without a cluster: an item is handed out only once all its requisites are
 * done, and a job may sit on only one item at a time.
 */
package jp.renmeto.scheduler;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SimpleScheduleTest {
	@Test
	void handsOutItemsInDependencyOrderOfADiamond() {
		SimpleSchedule s = new SimpleSchedule();
		// A diamond: b and c under root, with d shared below both.
		Schedule.Item root = s.getRoot(), b = root.createRequisite(), c = root.createRequisite();
		Schedule.Item d = b.createRequisite();
		((SimpleSchedule.SimpleItem) c).addRequisite((SimpleSchedule.SimpleItem) d);
		assertSame(d, s.selectItemForScheduling());
		// A null here means nothing is ready yet; items are still waiting.
		assertNull(s.selectItemForScheduling(), "b and c wait for d");
		d.setDone();
		assertSame(b, s.selectItemForScheduling());
		assertSame(c, s.selectItemForScheduling());
		b.setDone();
		assertNull(s.selectItemForScheduling(), "root waits for c");
		c.setDone();
		assertSame(root, s.selectItemForScheduling());
		assertNull(s.selectItemForScheduling());
	}

	@Test
	void refusesAJobSetOnTwoItems() {
		SimpleSchedule s = new SimpleSchedule();
		Schedule.Item b = s.getRoot().createRequisite(), c = s.getRoot().createRequisite();
		Job j = r -> { };
		b.setJob(j);
		// The refused setJob leaves c without a job.
		assertThrows(IllegalArgumentException.class, () -> c.setJob(j));
		assertSame(j, b.getJob());
		assertNull(c.getJob());
		// a job replaced on its item is free for another item
		Job k = r -> { };
		// Replacing b's job frees j for c.
		b.setJob(k);
		c.setJob(j);
		assertSame(b, s.searchItem(k));
		assertSame(c, s.searchItem(j));
	}
}
