package jp.belraren;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import uka.karmi.rmi.RemoteClientRef;
import uka.karmi.rmi.RemoteException;

/**
 * The runtime manager. Keeps the registered virtual machines (a machine's id is its index in
 * <code>machines</code>), a ClassInfo per remote class with the class object of each machine,
 * and the application context. Served by RuntimeManager_instance_impl_KSkel.
 * <p>
 * All state is guarded by <code>lock</code>; the lock is never held during a call to a machine,
 * since the machine may call back (a class loading registers its class object here).
 */
public class RuntimeManager_instance_impl extends jp.belraren.RemoteObject_instance_impl
  implements jp.belraren.RuntimeManager_instance_intf {

	private final Object lock = new Object();

	private ConfigRM config;
	private Array machines = new Array();
	private int machineCnt;
	private boolean allowsRegistration = true;
	/** class name -> ClassInfo */
	private Hashtable classInfos = new Hashtable();
	/** class name -> location given to the last getClassInitializer without a class object */
	private final Hashtable<String, Integer> pendingLocations = new Hashtable<>();
	/** "class name@machine" while that machine loads the class for getConstructorObject */
	private final Set<String> loading = new HashSet<>();
	/** class name -> reference of the replicated class object, once initialized */
	private Hashtable replicatedClassObjects = new Hashtable();
	/** names of replicated classes being initialized */
	private final Set<String> replicatedInitializing = new HashSet<>();
	private ApplicationContext context;
	private boolean buzzy;
	private Distributor objectDistributor;
	private Distributor classDistributor;
	/** machines that entered the VM kill barrier */
	private int vmKillBarrier;
	/** machines a running kill() waits for */
	private int rmKillBarrier;

	public RuntimeManager_instance_impl(ConfigRM config) throws RemoteException {
		this.config = config;
	}

	protected void __init() {
		_this = new RuntimeManager((Marker)null);
		_this._init(_getRef());
	}

	private boolean verbose() {
		return config != null && config.verbose;
	}

	private void log(String s) {
		if (verbose())
			System.out.println(s);
	}

	private VirtualMachine machine(int node) throws ClassNotFoundException {
		synchronized (lock) {
			if (node < 0 || node >= machines.size())
				throw new ClassNotFoundException("no machine " + node + " (" + machines.size() + " registered)");
			return (VirtualMachine)machines.get(node);
		}
	}

	/* ---------- class objects ---------- */

	/** The class object registered for the class on that machine, or null. Call with lock held. */
	private RemoteObject_class_intf registered(String name, int node) {
		ClassInfo ci = classInfo(name);
		if (ci == null || node < 0 || node >= machines.size())
			return null;
		ConstructorInfo info = ci.getConstructorInfo(node);
		return info == null ? null : info.getConstructorObject();
	}

	/**
	 * The ClassInfo of the class (null if none), its table grown to the machines registered now.
	 * Call with lock held.
	 */
	private ClassInfo classInfo(String name) {
		ClassInfo ci = (ClassInfo)classInfos.get(name);
		int cnt = machines.size();
		if (ci == null || cnt == 0 || holds(ci, cnt - 1))
			return ci;
		ClassInfo grown = new ClassInfo(name, cnt, ci.getClassNode());
		grown.getClassObjectInfo().setConstructorObject(ci.getClassObjectInfo().getConstructorObject());
		for (int i = 0; i < cnt && holds(ci, i); i++) {
			ConstructorInfo old = ci.getConstructorInfo(i);
			if (i != ci.getClassNode() && old != null) {
				ConstructorInfo info = new ConstructorInfo(grown);
				info.setConstructorObject(old.getConstructorObject());
				grown.setConstructorInfo(i, info);
			}
		}
		classInfos.put(name, grown);
		return grown;
	}

	/** Whether the table of the ClassInfo has a slot for machine i. */
	private static boolean holds(ClassInfo ci, int i) {
		try {
			ci.getConstructorInfo(i);
			return true;
		} catch (ArrayIndexOutOfBoundsException e) {
			return false;
		}
	}

	/** Records the class object for that machine (the class node when it is the first). Call with lock held. */
	private void record(String name, int node, RemoteObject_class_intf object) throws IllegalAccessException {
		ClassInfo ci = classInfo(name);
		if (ci == null) {
			ci = new ClassInfo(name, machines.size(), node);
			ci.getClassObjectInfo().setConstructorObject(object);
			classInfos.put(name, ci);
		} else {
			ConstructorInfo info = ci.getConstructorInfo(node);
			if (info != null && info.getConstructorObject() != null)
				throw new IllegalAccessException("class object of " + name + " already registered on machine " + node);
			if (info == null) {
				info = new ConstructorInfo(ci);
				ci.setConstructorInfo(node, info);
			}
			info.setConstructorObject(object);
		}
		log("Class " + name + " registered on machine " + node);
		lock.notifyAll();
	}

	/**
	 * The machine a class object lives on: the one whose JVM exported it (same host and port as
	 * the machine's reference), -1 when it is no machine's. Call with lock held.
	 */
	private int locate(Object object, String name) {
		RemoteClientRef ref = object instanceof uka.karmi.rmi.server.RemoteStub ? ((uka.karmi.rmi.server.RemoteStub)object).remoteClientRef : null;
		Integer pending = pendingLocations.remove(name);
		if (ref == null)
			return pending == null ? -1 : pending;
		for (int i = 0; i < machines.size(); i++) {
			RemoteClientRef m = ((VirtualMachine)machines.get(i))._getRef();
			if (m != null && m.port == ref.port && m.host.equals(ref.host))
				return i;
		}
		return -1;
	}

	public RemoteObject_class_intf getConstructorObject(String name, int node) throws ClassNotFoundException, MovedException {
		_inc();
		try {
			String key = name + "@" + node;
			VirtualMachine vm;
			synchronized (lock) {
				while (true) {
					RemoteObject_class_intf c = registered(name, node);
					if (c != null)
						return c;
					if (loading.add(key))
						break;
					try {
						lock.wait();
					} catch (InterruptedException e) {
						throw new ClassNotFoundException(name + ": interrupted while machine " + node + " loads it", e);
					}
				}
			}
			try {
				vm = machine(node);
				// no lock here: the machine registers the class object through setClassObject
				RemoteObject_class_intf c = vm.loadClass(name);
				synchronized (lock) {
					RemoteObject_class_intf r = registered(name, node);
					if (r == null && c != null) {
						record(name, node, c);
						r = c;
					}
					if (r == null)
						throw new ClassNotFoundException(name + ": machine " + node + " gave no class object");
					return r;
				}
			} catch (IllegalAccessException e) {
				throw new InternalError(e.toString());
			} catch (RemoteError e) {
				throw new ClassNotFoundException(name + ": machine " + node + " unreachable: " + e, e);
			} finally {
				synchronized (lock) {
					loading.remove(key);
					lock.notifyAll();
				}
			}
		} finally { _dec(); }
	}

	public RemoteObject_class_intf getClassObject(String name) throws ClassNotFoundException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				ClassInfo ci = (ClassInfo)classInfos.get(name);
				if (ci != null)
					return ci.getClassObjectInfo().getConstructorObject();
			}
			return getConstructorObject(name, 0);
		} finally { _dec(); }
	}

	public RemoteObject_class_intf getClassInitializer(String name, int location) throws ClassNotFoundException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				RemoteObject_class_intf c = registered(name, location);
				if (c == null)
					pendingLocations.put(name, location);
				return c;
			}
		} finally { _dec(); }
	}

	public void setClassObject(String name, RemoteObject_class_intf object) throws IllegalAccessException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				int node = locate(object, name);
				if (node >= 0 && node < machines.size())
					record(name, node, object);
			}
		} finally { _dec(); }
	}

	public void notifyChangeInClassObjs(int node) throws MovedException {
		_inc();
		try {
			synchronized (lock) {
				log("Class objects changed on machine " + node);
				lock.notifyAll();
			}
		} finally { _dec(); }
	}

	/** The class objects of the class on the machines 0 .. n-1 (at most all registered ones). */
	public Array getConstructorObjectTable(String name, int n) throws ClassNotFoundException, MovedException {
		_inc();
		try {
			int cnt;
			synchronized (lock) {
				cnt = Math.min(n, machines.size());
			}
			Array table = new Array();
			for (int i = 0; i < cnt; i++)
				table.add(getConstructorObject(name, i));
			return table;
		} finally { _dec(); }
	}

	public ClassInfo getClassInfo(String name) throws ClassNotFoundException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				ClassInfo ci = classInfo(name);
				if (ci == null)
					throw new ClassNotFoundException(name);
				return ci;
			}
		} finally { _dec(); }
	}

	public ConstructorInfo getConstructorInfo(String name, int node) throws ClassNotFoundException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				ClassInfo ci = classInfo(name);
				if (ci == null)
					throw new ClassNotFoundException(name);
				return node >= 0 && node < machines.size() ? ci.getConstructorInfo(node) : null;
			}
		} finally { _dec(); }
	}

	/* ---------- replicated classes ---------- */

	public Hashtable jp_belraren_RuntimeManager_replicatedClassObjects_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return replicatedClassObjects; } } finally { _dec(); }
	}

	public Hashtable jp_belraren_RuntimeManager_replicatedClassObjects_set_(Hashtable v) throws MovedException {
		_inc(); try { synchronized (lock) { return replicatedClassObjects = v; } } finally { _dec(); }
	}

	/** True for the first caller of a replicated class, which then initializes it; false after. */
	public boolean replicatedClassInitializing(String name) throws MovedException {
		_inc();
		try {
			synchronized (lock) {
				if (replicatedClassObjects.containsKey(name) || replicatedInitializing.contains(name))
					return false;
				replicatedInitializing.add(name);
				return true;
			}
		} finally { _dec(); }
	}

	/** Ends the initialization of a replicated class with the reference of its class object. */
	public void setReplicatedClassInitializingEnd(String name, Object ref) throws IllegalAccessException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				if (!replicatedInitializing.remove(name))
					throw new IllegalAccessException("replicated class " + name + " is not being initialized");
				if (ref != null)
					replicatedClassObjects.put(name, ref);
				lock.notifyAll();
			}
		} finally { _dec(); }
	}

	/** Whether the initialization of the replicated class has ended. */
	public boolean getReplicatedClassInitializingEnd(String name) throws IllegalAccessException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				if (replicatedClassObjects.containsKey(name))
					return true;
				if (replicatedInitializing.contains(name))
					return false;
				throw new IllegalAccessException("replicated class " + name + " was never initialized");
			}
		} finally { _dec(); }
	}

	public Object getReplicatedClassImplReference(String name) throws MovedException {
		_inc(); try { synchronized (lock) { return replicatedClassObjects.get(name); } } finally { _dec(); }
	}

	/* ---------- fields ---------- */

	public int jp_belraren_RuntimeManager_machineCnt_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return machineCnt; } } finally { _dec(); }
	}

	public int jp_belraren_RuntimeManager_machineCnt_set_(int v) throws MovedException {
		_inc(); try { synchronized (lock) { return machineCnt = v; } } finally { _dec(); }
	}

	public int jp_belraren_RuntimeManager_machineCnt_inc_(int delta, boolean post) throws MovedException {
		_inc();
		try { synchronized (lock) { int old = machineCnt; machineCnt += delta; return post ? old : machineCnt; } } finally { _dec(); }
	}

	public boolean jp_belraren_RuntimeManager_allowsRegistration_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return allowsRegistration; } } finally { _dec(); }
	}

	public boolean jp_belraren_RuntimeManager_allowsRegistration_set_(boolean v) throws MovedException {
		_inc(); try { synchronized (lock) { return allowsRegistration = v; } } finally { _dec(); }
	}

	public Array jp_belraren_RuntimeManager_machines_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return machines; } } finally { _dec(); }
	}

	public Array jp_belraren_RuntimeManager_machines_set_(Array v) throws MovedException {
		_inc(); try { synchronized (lock) { return machines = v; } } finally { _dec(); }
	}

	public Hashtable jp_belraren_RuntimeManager_classInfos_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return classInfos; } } finally { _dec(); }
	}

	public Hashtable jp_belraren_RuntimeManager_classInfos_set_(Hashtable v) throws MovedException {
		_inc(); try { synchronized (lock) { return classInfos = v; } } finally { _dec(); }
	}

	public ConfigRM jp_belraren_RuntimeManager_config_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return config; } } finally { _dec(); }
	}

	public ConfigRM jp_belraren_RuntimeManager_config_set_(ConfigRM v) throws MovedException {
		_inc(); try { synchronized (lock) { return config = v; } } finally { _dec(); }
	}

	public ApplicationContext jp_belraren_RuntimeManager_context_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return context; } } finally { _dec(); }
	}

	public ApplicationContext jp_belraren_RuntimeManager_context_set_(ApplicationContext v) throws MovedException {
		_inc(); try { synchronized (lock) { return context = v; } } finally { _dec(); }
	}

	public int jp_belraren_RuntimeManager_vmKillBarrier_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return vmKillBarrier; } } finally { _dec(); }
	}

	public int jp_belraren_RuntimeManager_vmKillBarrier_set_(int v) throws MovedException {
		_inc(); try { synchronized (lock) { vmKillBarrier = v; lock.notifyAll(); return v; } } finally { _dec(); }
	}

	public int jp_belraren_RuntimeManager_vmKillBarrier_inc_(int delta, boolean post) throws MovedException {
		_inc();
		try { synchronized (lock) { int old = vmKillBarrier; vmKillBarrier += delta; lock.notifyAll(); return post ? old : vmKillBarrier; } } finally { _dec(); }
	}

	public int jp_belraren_RuntimeManager_rmKillBarrier_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return rmKillBarrier; } } finally { _dec(); }
	}

	public int jp_belraren_RuntimeManager_rmKillBarrier_set_(int v) throws MovedException {
		_inc(); try { synchronized (lock) { rmKillBarrier = v; lock.notifyAll(); return v; } } finally { _dec(); }
	}

	public int jp_belraren_RuntimeManager_rmKillBarrier_inc_(int delta, boolean post) throws MovedException {
		_inc();
		try { synchronized (lock) { int old = rmKillBarrier; rmKillBarrier += delta; lock.notifyAll(); return post ? old : rmKillBarrier; } } finally { _dec(); }
	}

	public boolean jp_belraren_RuntimeManager_buzzy_get_() throws MovedException {
		_inc(); try { synchronized (lock) { return buzzy; } } finally { _dec(); }
	}

	public boolean jp_belraren_RuntimeManager_buzzy_set_(boolean v) throws MovedException {
		_inc(); try { synchronized (lock) { return buzzy = v; } } finally { _dec(); }
	}

	/* ---------- manager ---------- */

	public RuntimeManager getHandle() throws MovedException {
		_inc(); try { return (RuntimeManager)_this; } finally { _dec(); }
	}

	public void setConfig(ConfigRM config) throws ConfigurationException, MovedException {
		_inc();
		try {
			if (config == null)
				throw new ConfigurationException("RuntimeManager: no configuration");
			synchronized (lock) { this.config = config; }
		} finally { _dec(); }
	}

	public ConfigRM getConfig() throws MovedException {
		_inc(); try { synchronized (lock) { return config; } } finally { _dec(); }
	}

	public void setObjectDistributor(Distributor distributor) throws MovedException {
		_inc(); try { synchronized (lock) { objectDistributor = distributor; } } finally { _dec(); }
	}

	public void setClassDistributor(Distributor distributor) throws MovedException {
		_inc(); try { synchronized (lock) { classDistributor = distributor; } } finally { _dec(); }
	}

	/** Appends the machine; its index is its id. Refused when registration is not allowed. */
	public int registerMachine(VirtualMachine machine, String nodename) throws ConfigurationException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				if (!allowsRegistration)
					throw new ConfigurationException("RuntimeManager: registration of machines is not allowed");
				int id = machines.size();
				machines.add(machine);
				machineCnt = machines.size();
				if (objectDistributor != null)
					objectDistributor.update();
				if (classDistributor != null)
					classDistributor.update();
				log("Machine " + id + " registered (" + nodename + ")");
				lock.notifyAll();
				return id;
			}
		} finally { _dec(); }
	}

	public VirtualMachine getMachine(int index) throws MovedException {
		_inc(); try { synchronized (lock) { return (VirtualMachine)machines.get(index); } } finally { _dec(); }
	}

	public int getMachineCnt() throws MovedException {
		_inc(); try { synchronized (lock) { return machines.size(); } } finally { _dec(); }
	}

	/** Frees the context and clears the kill barriers; machines and class objects stay. */
	public void reset() throws MovedException {
		_inc();
		try {
			synchronized (lock) {
				buzzy = false;
				context = null;
				vmKillBarrier = 0;
				rmKillBarrier = 0;
				if (objectDistributor != null)
					objectDistributor.reset();
				if (classDistributor != null)
					classDistributor.reset();
				lock.notifyAll();
			}
		} finally { _dec(); }
	}

	/**
	 * A machine that stops enters here; it returns once all machines of the running kill have
	 * entered.
	 */
	public void enterVMKillBarrier() throws InterruptedException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				vmKillBarrier++;
				lock.notifyAll();
				long end = System.currentTimeMillis() + KILL_TIMEOUT;
				while (vmKillBarrier < rmKillBarrier && System.currentTimeMillis() < end)
					lock.wait(Math.max(1, end - System.currentTimeMillis()));
			}
		} finally { _dec(); }
	}

	private static final long KILL_TIMEOUT = 30000;

	/**
	 * Tells every machine to stop (each enters the VM kill barrier and exits with the status),
	 * returns once all have entered; the manager then exits with the status too.
	 */
	public void kill(final int status) throws InterruptedException, MovedException {
		_inc();
		try {
			final Object[] vms;
			synchronized (lock) {
				vms = machines.toArray();
				vmKillBarrier = 0;
				rmKillBarrier = vms.length;
				allowsRegistration = false;
			}
			log("Killing " + vms.length + " machine(s) with status " + status);
			for (final Object vm : vms) {
				Thread t = new Thread(() -> {
					try {
						((VirtualMachine)vm).kill(status);
					} catch (RuntimeException | Error e) {
						// a machine that is gone cannot enter: do not wait for it
						synchronized (lock) {
							rmKillBarrier--;
							lock.notifyAll();
						}
					}
				}, "kill");
				t.setDaemon(true);
				t.start();
			}
			synchronized (lock) {
				long end = System.currentTimeMillis() + KILL_TIMEOUT;
				while (vmKillBarrier < rmKillBarrier && System.currentTimeMillis() < end)
					lock.wait(Math.max(1, end - System.currentTimeMillis()));
			}
			log("RuntimeManager exits (" + status + ")");
			Thread exit = new Thread(() -> {
				try { Thread.sleep(300); } catch (InterruptedException e) { }
				System.exit(status);
			}, "exit");
			exit.start();
		} finally { _dec(); }
	}

	/**
	 * Allocates the application context over the registered machines. Refused while another
	 * context is allocated or no machine is registered.
	 */
	public ApplicationContext allocateContext() throws ConfigurationException, MovedException {
		_inc();
		try {
			synchronized (lock) {
				if (buzzy)
					throw new ConfigurationException("RuntimeManager: a context is already allocated");
				if (machines.size() == 0)
					throw new ConfigurationException("RuntimeManager: no machine registered");
				Distributor distr = objectDistributor != null ? objectDistributor : new ClassDistributor();
				context = new ApplicationContext(machines.subarray(0), distr, config != null && config.debug);
				buzzy = true;
				log("Context allocated (" + machines.size() + " machines)");
				return context;
			}
		} finally { _dec(); }
	}

	public void freeContext() throws MovedException {
		_inc();
		try {
			synchronized (lock) {
				buzzy = false;
				context = null;
				log("Context freed");
			}
		} finally { _dec(); }
	}

	/** Runs main(args) of the class on machine 0, in a thread of its own there. */
	public void execute(String className, String[] args) throws Exception {
		_inc();
		try {
			VirtualMachine vm;
			synchronized (lock) {
				if (machines.size() == 0)
					throw new ConfigurationException("RuntimeManager: no machine registered");
				vm = (VirtualMachine)machines.get(0);
			}
			log("Executing " + className + " on machine 0");
			vm.runMain(className, args);
		} finally { _dec(); }
	}

	public void verbosePrintln(String s) throws MovedException {
		_inc(); try { log(s); } finally { _dec(); }
	}
}
