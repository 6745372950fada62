package jp.belraren;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import uka.karmi.rmi.RemoteException;

/**
 * A virtual machine: hosts the remote objects of its JVM. The manager has it load classes,
 * run a main, take migrating objects and stop.
 */
public class VirtualMachine_instance_impl extends jp.belraren.RemoteObject_instance_impl {

	private final ConfigVM config;
	private int machineID = -1;

	public VirtualMachine_instance_impl(ConfigVM config) throws RemoteException {
		this.config = config;
	}

	protected void __init() {
		_this = new VirtualMachine((Marker)null);
		_this._init(_getRef());
	}

	/** Registers with the manager; the index it hands back is this machine's id. */
	void register() throws RemoteException, ConfigurationException {
		String nodename;
		try {
			nodename = java.net.InetAddress.getLocalHost().getHostName();
		} catch (java.io.IOException e) {
			nodename = config == null ? "localhost" : config.host;
		}
		try {
			machineID = RuntimeEnvironment.rm.registerMachine((VirtualMachine)_this, nodename);
		} catch (MovedException e) {
			throw new RemoteException("runtime manager moved", e);
		}
		RuntimeEnvironment.setMachineID(machineID);
	}

	public int getMachineID() throws MovedException {
		_inc();
		try { return machineID; } finally { _dec(); }
	}

	/**
	 * Loads the remote class (its <code>_class_impl</code>, whose static block registers the
	 * class object of this machine with the manager) and returns that class object. A class
	 * whose class object is not registered for this machine afterwards (no static block, or one
	 * that already ran) gets one here through its (boolean) constructor.
	 */
	public RemoteObject_class_intf loadClass(String className) throws ClassNotFoundException, MovedException {
		_inc();
		try {
			Class<?> implClass;
			try {
				implClass = Class.forName(className + "_class_impl");
			} catch (LinkageError e) {
				throw new ClassNotFoundException("cannot load " + className + ": " + e, e);
			}
			try {
				RemoteObject_class_intf c = RuntimeEnvironment.rm.getClassInitializer(className, machineID);
				if (c == null) {
					RemoteObject_class_impl impl = (RemoteObject_class_impl)implClass.getDeclaredConstructor(boolean.class).newInstance(false);
					c = (RemoteObject_class_intf)impl._getStub();
					RuntimeEnvironment.rm.setClassObject(className, c);
				}
				return c;
			} catch (RemoteException e) {
				throw new RemoteError("VirtualMachine.loadClass(" + className + ")", e);
			} catch (ReflectiveOperationException | ClassCastException | IllegalAccessError e) {
				throw new ClassNotFoundException(className + " is no remote class: " + e, e);
			}
		} finally { _dec(); }
	}

	/** Starts <code>main(args)</code> of the class in a thread of its own. */
	public void runMain(String className, String[] args) throws ClassNotFoundException, NoSuchMethodException, MovedException {
		_inc();
		try {
			final Method main = Class.forName(className).getMethod("main", String[].class);
			if (!Modifier.isStatic(main.getModifiers()))
				throw new NoSuchMethodException(className + ".main(String[]) is not static");
			final String[] mainArgs = args == null ? new String[0] : args;
			Thread t = new Thread(() -> {
				try {
					main.invoke(null, (Object)mainArgs);
				} catch (InvocationTargetException e) {
					System.err.println("Machine " + machineID + ": " + className + ".main ended with:");
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					System.err.println("Machine " + machineID + ": cannot run " + className + ".main: " + e);
				}
			}, "main " + className);
			t.start();
		} finally { _dec(); }
	}

	/**
	 * Stops this machine: enters the manager's VM kill barrier, then ends the JVM with the
	 * status, shortly after this call has replied.
	 */
	public void kill(final int status) throws MovedException {
		_inc();
		try {
			if (config != null && config.verbose)
				System.out.println("Machine " + machineID + " killed (" + status + ")");
			try {
				RuntimeEnvironment.rm.enterVMKillBarrier();
			} catch (Exception e) {
				System.err.println("Machine " + machineID + ": kill barrier: " + e);
			}
			Thread exit = new Thread(() -> {
				try { Thread.sleep(200); } catch (InterruptedException e) { }
				System.exit(status);
			}, "exit");
			exit.start();
		} finally { _dec(); }
	}

	/** Takes a migrating object: re-creates it here and returns its new reference. */
	public Object immigrate(String className, Object[] state) throws MovedException, RemoteException {
		_inc();
		try { return RemoteObject_instance_impl._immigrate(className, state); } finally { _dec(); }
	}
}
