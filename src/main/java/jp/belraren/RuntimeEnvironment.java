package jp.belraren;

import uka.karmi.rmi.RemoteException;

/**
 * What a JVM knows of the runtime: the runtime manager, the application context and its own
 * machine id (-1 in a JVM that is no virtual machine).
 */
public final class RuntimeEnvironment {
    /** The runtime manager, as its KStub bound to the manager's reference. */
    public static RuntimeManager_instance_intf rm;

    private static ApplicationContext context;
    private static int machineID = -1;

    private RuntimeEnvironment() {
    }

    /** Attaches this JVM to the manager and the context it allocated. */
    public static synchronized void init(RuntimeManager manager, ApplicationContext ctx) {
        rm = intf(manager);
        context = ctx;
    }

    /** The manager's KStub for a RuntimeManager proxy (goes direct when the manager is local). */
    static RuntimeManager_instance_intf intf(RuntimeManager manager) {
        RuntimeManager_instance_impl_KStub stub = new RuntimeManager_instance_impl_KStub();
        stub._KARMI_setRemoteClientRef(manager._getRef());
        return stub;
    }

    public static int getMachineID() {
        return machineID;
    }

    static void setMachineID(int id) {
        machineID = id;
    }

    /**
     * The context given to init; on a virtual machine the manager's current context, fetched at
     * the first use (with no context allocated: one over all registered machines).
     */
    public static synchronized ApplicationContext getContext() throws RemoteException {
        if (context == null && rm != null) {
            try {
                ApplicationContext ctx = rm.jp_belraren_RuntimeManager_context_get_();
                if (ctx == null)
                    ctx = new ApplicationContext(rm.jp_belraren_RuntimeManager_machines_get_(), new ClassDistributor(), false);
                context = ctx;
            } catch (MovedException e) {
                throw new RemoteException("runtime manager moved", e);
            }
        }
        return context;
    }

    /**
     * The constructor object of the class on the machine the context's distributor chooses.
     */
    public static Object getConstrObj(String className) throws RemoteException {
        ApplicationContext ctx = getContext();
        if (ctx == null)
            throw new RemoteException("no runtime attached (RuntimeEnvironment.init not called)");
        int target;
        synchronized (ctx) {
            target = ctx.objDistr.target(ctx.getMachineCnt(), className);
        }
        return getConstrObj(className, target);
    }

    /**
     * The constructor object of the class on machine <code>machine</code>; the machine loads the
     * class when it has none yet.
     */
    public static Object getConstrObj(String className, int machine) throws RemoteException {
        if (rm == null)
            throw new RemoteException("no runtime attached (RuntimeEnvironment.init not called)");
        try {
            return rm.getConstructorObject(className, machine);
        } catch (ClassNotFoundException e) {
            throw new RemoteException("class " + className + " not found on machine " + machine, e);
        } catch (MovedException e) {
            throw new RemoteException("runtime manager moved", e);
        }
    }
}
