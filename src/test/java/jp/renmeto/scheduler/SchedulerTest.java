/*
 * Runs Worker and Scheduler against a manager and two machine processes. Jobs are LogJobs that
 * print start and end lines with a timestamp and machine id on whichever machine runs them, and
 * log() rebuilds order and placement by parsing both machines' output. Recorder acts as a
 * WorkerListener inside this JVM and collects the events that workers send back. All tests share
 * one cluster, so each test names its jobs with its own prefix to keep its lines apart.
 */
package jp.renmeto.scheduler;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import jp.belraren.RuntimeEnvironment;
import jp.belraren.TestCluster;

import org.junit.jupiter.api.*;

/** Manager and two machines as processes; jobs log to the machines' output. */
@Timeout(120)
class SchedulerTest {
	static TestCluster cluster;

	/** Logs "JOB start|end NAME millis mMACHINE reqs=..." on the machine that runs it. */
	public static class LogJob implements Job, java.io.Serializable {
		/**
		 * With fail set, run throws after printing its end line, so tests see both lines and then
		 * the throwable.
		 */
		final String name; final long ms; final boolean fail;
		LogJob(String name, long ms, boolean fail) { this.name = name; this.ms = ms; this.fail = fail; }
		public void run(Job[] reqs) throws Exception {
			StringBuilder r = new StringBuilder();
			// Each requisite name is followed by a comma and a null becomes "-", so a single
			// requisite w-0 prints "reqs=w-0,", which the tests match.
			for (Job j : reqs) r.append(j == null ? "-" : ((LogJob) j).name).append(',');
			System.out.println("JOB start " + name + " " + System.currentTimeMillis() + " m" + RuntimeEnvironment.getMachineID() + " reqs=" + r);
			Thread.sleep(ms);
			System.out.println("JOB end " + name + " " + System.currentTimeMillis() + " m" + RuntimeEnvironment.getMachineID());
			if (fail) throw new IllegalStateException("boom " + name);
		}
	}

	/** A remote listener in this JVM (served by Scheduler_instance_impl_KSkel). */
	static class Recorder extends Scheduler_instance_impl {
		final BlockingQueue<WorkerEvent> events = new LinkedBlockingQueue<>();
		/**
		 * The superclass needs a schedule and a number; these tests use it only as a remote
		 * object.
		 */
		Recorder() throws Exception { super(new SimpleSchedule(), 0); }
		/**
		 * The worker gets this proxy, so each event reaches jobDone through a remote call.
		 */
		WorkerListener proxy() { return (WorkerListener) _this; }
		public void jobDone(WorkerEvent e) { events.add(e); }
	}

	@BeforeAll static void start() throws Exception { cluster = TestCluster.start(2); }
	@AfterAll static void stop() throws Exception { if (cluster != null) cluster.close(); }

	static LogJob job(String name) { return new LogJob(name, 200, false); }

	/** name -> {start, end, machine} of the lines with that prefix, once `count` jobs have ended. */
	static Map<String, long[]> log(String prefix, int count) throws Exception {
		// Groups: 1 is start or end, 2 the job name, 3 the millis, 4 the machine id.
		Pattern p = Pattern.compile("JOB (start|end) (" + prefix + "\\S*) (\\d+) m(\\d+)");
		for (int tries = 0; ; tries++) {
			Map<String, long[]> m = new HashMap<>();
			int ends = 0;
			// The newline keeps the last line of machine 0 from running into the first line of
			// machine 1.
			Matcher x = p.matcher(cluster.output(0) + "\n" + cluster.output(1));
			while (x.find()) {
				long[] t = m.computeIfAbsent(x.group(2), k -> new long[3]);
				boolean start = x.group(1).equals("start");
				// A start or end slot that is already set means a second line for that job.
				assertEquals(0, t[start ? 0 : 1], "job ran more than once: " + x.group(2));
				t[start ? 0 : 1] = Long.parseLong(x.group(3));
				t[2] = Long.parseLong(x.group(4));
				if (!start) ends++;
			}
			// Gives up after about 51 tries, roughly 5 s, and returns what it has; callers then
			// fail on their own assertions.
			if (ends >= count || tries > 50) return m;
			Thread.sleep(100);
		}
	}

	@Test
	void workerRunsJobInBackgroundAndReportsItToItsListener() throws Exception {
		Recorder rec = new Recorder();
		Worker w = new Worker();
		w.addListener(rec.proxy());
		// The 1500 ms job makes sure no event can have arrived when startActivity returns.
		w.startActivity(new LogJob("w-1", 1500, false), 7, new Job[] { job("w-0") });
		assertTrue(rec.events.isEmpty(), "startActivity returns before the job ends");
		WorkerEvent e = rec.events.poll(30, TimeUnit.SECONDS);
		assertEquals(7, e.getJobID());
		assertNull(e.getThrowable());
		assertTrue(w._equals(e.getSource()));
		// The machine that ran the job has to show the requisite w-0 that was passed in.
		assertTrue((cluster.output(0) + cluster.output(1)).contains("m" + w._location() + " reqs=w-0,"));

		w.startActivity(new LogJob("w-2", 0, true), 8, new Job[0]);
		e = rec.events.poll(30, TimeUnit.SECONDS);
		assertEquals(8, e.getJobID());
		assertEquals("boom w-2", e.getThrowable().getMessage());
		assertNull(rec.events.poll(500, TimeUnit.MILLISECONDS), "one event per job");
	}

	@Test
	void schedulerRunsEveryJobOnceAfterItsRequisites() throws Exception {
		SimpleSchedule s = new SimpleSchedule();
		// Tree: d under a, with b also depending on d; e under g; only a, b, d and e have jobs.
		Schedule.Item root = s.getRoot(); // no job, like g
		Schedule.Item a = root.createRequisite(), b = root.createRequisite(), g = root.createRequisite();
		Schedule.Item d = a.createRequisite(), e = g.createRequisite();
		((SimpleSchedule.SimpleItem) b).addRequisite((SimpleSchedule.SimpleItem) d);
		for (Schedule.Item i : new Schedule.Item[] { a, b, d, e })
			i.setJob(job("s-" + (i == a ? "a" : i == b ? "b" : i == d ? "d" : "e")));
		new Scheduler(s, 3).run();
		Map<String, long[]> t = log("s-", 4);
		assertEquals(Set.of("s-a", "s-b", "s-d", "s-e"), t.keySet());
		// A start time at or after d's end time shows the ordering.
		assertTrue(t.get("s-a")[0] >= t.get("s-d")[1] && t.get("s-b")[0] >= t.get("s-d")[1], "a and b after d");
		assertNotEquals(t.get("s-d")[2], t.get("s-e")[2], "workers are spread over the machines");
		// b's start line has to list s-d as its requisite job.
		assertTrue(Pattern.compile("s-b \\d+ m\\d reqs=s-d,\n").matcher(cluster.output(0) + cluster.output(1)).find(), "jobs of the requisites");
	}

	@Test
	void failedJobEndsRunWithItsThrowableAndStartsNothingMore() throws Exception {
		SimpleSchedule s = new SimpleSchedule();
		s.getRoot().setJob(job("f-root"));
		s.getRoot().createRequisite().setJob(new LogJob("f-bad", 0, true));
		s.getRoot().createRequisite().setJob(job("f-next"));
		// The exception's cause is the throwable of the failed job.
		RuntimeException x = assertThrows(RuntimeException.class, () -> new Scheduler(s, 1).run());
		assertEquals("boom f-bad", x.getCause().getMessage());
		// The pause lets any job that started anyway print its lines; only f-bad may appear,
		// neither f-next nor f-root.
		Thread.sleep(1000);
		assertEquals(Set.of("f-bad"), log("f-", 1).keySet());
	}
}
