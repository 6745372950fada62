/*
 * Declares the remote operations a RuntimeManager instance offers: lookups of class objects,
 * constructors and their info by a String key, tracking of replicated class initialization,
 * registration and lookup of machines, configuration and distributor setup, two barrier counters
 * with kill, context allocation, and execution. Beside these sit generated get and set accessors
 * over named fields, plus an inc accessor for each int counter. Every method except execute lists
 * MovedException and RemoteException; execute declares only Exception, which covers both.
 */
package jp.belraren;

import uka.karmi.rmi.RemoteException;

/**
 * Instance interface for <b>jp.belraren.RuntimeManager</b>.
 * 
 * @see jp.belraren.RuntimeManager
 */


public interface RuntimeManager_instance_intf extends jp.belraren.RemoteObject_instance_intf
{
    /**
     * Both lookups can also fail with ClassNotFoundException, as can the table, initializer and
     * info lookups further down.
     */
    jp.belraren.RemoteObject_class_intf getConstructorObject(java.lang.String arg1,int arg2) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, RemoteException;
    jp.belraren.RemoteObject_class_intf getClassObject(java.lang.String arg1) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, RemoteException;
    /**
     * Methods named jp_belraren_RuntimeManager_<field>_get_ and _set_ come in pairs over one value
     * each. Each setter returns a value of the same type as its argument.
     */
    java.util.Hashtable jp_belraren_RuntimeManager_replicatedClassObjects_get_() throws jp.belraren.MovedException, RemoteException;
    java.util.Hashtable jp_belraren_RuntimeManager_replicatedClassObjects_set_(java.util.Hashtable arg1) throws jp.belraren.MovedException, RemoteException;
    /**
     * Of the replicated-class group, only the two InitializingEnd methods declare
     * IllegalAccessException; the query and the reference lookup do not.
     */
    boolean replicatedClassInitializing(java.lang.String arg1) throws jp.belraren.MovedException, RemoteException;
    void setReplicatedClassInitializingEnd(java.lang.String arg1,java.lang.Object arg2) throws java.lang.IllegalAccessException, jp.belraren.MovedException, RemoteException;
    boolean getReplicatedClassInitializingEnd(java.lang.String arg1) throws java.lang.IllegalAccessException, jp.belraren.MovedException, RemoteException;
    java.lang.Object getReplicatedClassImplReference(java.lang.String arg1) throws jp.belraren.MovedException, RemoteException;
    /**
     * This method declares IllegalAccessException, so a caller must handle it in addition to the
     * remote failures.
     */
    void setClassObject(java.lang.String arg1,jp.belraren.RemoteObject_class_intf arg2) throws java.lang.IllegalAccessException, jp.belraren.MovedException, RemoteException;
    void notifyChangeInClassObjs(int arg1) throws jp.belraren.MovedException, RemoteException;
    /**
     * Returns the project's own jp.belraren.Array type rather than a Java array, as the machines
     * accessors do.
     */
    jp.belraren.Array getConstructorObjectTable(java.lang.String arg1,int arg2) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, RemoteException;
    jp.belraren.RemoteObject_class_intf getClassInitializer(java.lang.String arg1,int arg2) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, RemoteException;
    jp.belraren.ClassInfo getClassInfo(java.lang.String arg1) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, RemoteException;
    jp.belraren.ConstructorInfo getConstructorInfo(java.lang.String arg1,int arg2) throws java.lang.ClassNotFoundException, jp.belraren.MovedException, RemoteException;
    /**
     * The int counters machineCnt, vmKillBarrier and rmKillBarrier each have an _inc_ accessor
     * besides the get/set pair; it takes an int and a boolean and returns an int.
     */
    int jp_belraren_RuntimeManager_machineCnt_get_() throws jp.belraren.MovedException, RemoteException;
    int jp_belraren_RuntimeManager_machineCnt_set_(int arg1) throws jp.belraren.MovedException, RemoteException;
    int jp_belraren_RuntimeManager_machineCnt_inc_(int arg1,boolean arg2) throws jp.belraren.MovedException, RemoteException;
    boolean jp_belraren_RuntimeManager_allowsRegistration_get_() throws jp.belraren.MovedException, RemoteException;
    boolean jp_belraren_RuntimeManager_allowsRegistration_set_(boolean arg1) throws jp.belraren.MovedException, RemoteException;
    jp.belraren.Array jp_belraren_RuntimeManager_machines_get_() throws jp.belraren.MovedException, RemoteException;
    jp.belraren.Array jp_belraren_RuntimeManager_machines_set_(jp.belraren.Array arg1) throws jp.belraren.MovedException, RemoteException;
    java.util.Hashtable jp_belraren_RuntimeManager_classInfos_get_() throws jp.belraren.MovedException, RemoteException;
    java.util.Hashtable jp_belraren_RuntimeManager_classInfos_set_(java.util.Hashtable arg1) throws jp.belraren.MovedException, RemoteException;
    jp.belraren.ConfigRM jp_belraren_RuntimeManager_config_get_() throws jp.belraren.MovedException, RemoteException;
    jp.belraren.ConfigRM jp_belraren_RuntimeManager_config_set_(jp.belraren.ConfigRM arg1) throws jp.belraren.MovedException, RemoteException;
    jp.belraren.ApplicationContext jp_belraren_RuntimeManager_context_get_() throws jp.belraren.MovedException, RemoteException;
    jp.belraren.ApplicationContext jp_belraren_RuntimeManager_context_set_(jp.belraren.ApplicationContext arg1) throws jp.belraren.MovedException, RemoteException;
    /**
     * Returns the concrete RuntimeManager type rather than this interface.
     */
    jp.belraren.RuntimeManager getHandle() throws jp.belraren.MovedException, RemoteException;
    /**
     * setConfig, registerMachine and allocateContext are the only methods here that declare
     * ConfigurationException.
     */
    void setConfig(jp.belraren.ConfigRM arg1) throws jp.belraren.ConfigurationException, jp.belraren.MovedException, RemoteException;
    jp.belraren.ConfigRM getConfig() throws jp.belraren.MovedException, RemoteException;
    void setObjectDistributor(jp.belraren.Distributor arg1) throws jp.belraren.MovedException, RemoteException;
    void setClassDistributor(jp.belraren.Distributor arg1) throws jp.belraren.MovedException, RemoteException;
    int registerMachine(jp.belraren.VirtualMachine arg1,java.lang.String arg2) throws jp.belraren.ConfigurationException, jp.belraren.MovedException, RemoteException;
    jp.belraren.VirtualMachine getMachine(int arg1) throws jp.belraren.MovedException, RemoteException;
    int getMachineCnt() throws jp.belraren.MovedException, RemoteException;
    void reset() throws jp.belraren.MovedException, RemoteException;
    int jp_belraren_RuntimeManager_vmKillBarrier_get_() throws jp.belraren.MovedException, RemoteException;
    int jp_belraren_RuntimeManager_vmKillBarrier_set_(int arg1) throws jp.belraren.MovedException, RemoteException;
    int jp_belraren_RuntimeManager_vmKillBarrier_inc_(int arg1,boolean arg2) throws jp.belraren.MovedException, RemoteException;
    int jp_belraren_RuntimeManager_rmKillBarrier_get_() throws jp.belraren.MovedException, RemoteException;
    int jp_belraren_RuntimeManager_rmKillBarrier_set_(int arg1) throws jp.belraren.MovedException, RemoteException;
    int jp_belraren_RuntimeManager_rmKillBarrier_inc_(int arg1,boolean arg2) throws jp.belraren.MovedException, RemoteException;
    /**
     * Both methods declare InterruptedException, so callers must handle interruption of the
     * calling thread as well as remote failures.
     */
    void enterVMKillBarrier() throws java.lang.InterruptedException, jp.belraren.MovedException, RemoteException;
    void kill(int arg1) throws java.lang.InterruptedException, jp.belraren.MovedException, RemoteException;
    /**
     * buzzy is the field name as it stands; its accessors follow the same boolean get/set pattern
     * as allowsRegistration.
     */
    boolean jp_belraren_RuntimeManager_buzzy_get_() throws jp.belraren.MovedException, RemoteException;
    boolean jp_belraren_RuntimeManager_buzzy_set_(boolean arg1) throws jp.belraren.MovedException, RemoteException;
    jp.belraren.ApplicationContext allocateContext() throws jp.belraren.ConfigurationException, jp.belraren.MovedException, RemoteException;
    void freeContext() throws jp.belraren.MovedException, RemoteException;
    /**
     * Callers must catch Exception here, since the signature names no narrower type.
     */
    void execute(java.lang.String arg1,java.lang.String [] arg2) throws java.lang.Exception;
    void verbosePrintln(java.lang.String arg1) throws jp.belraren.MovedException, RemoteException;
}
