package jp.belraren;

import uka.karmi.rmi.RemoteException;

/**
 * Class object of the virtual machines. A machine's main creates it directly and makes its
 * machine through it.
 */
public final class VirtualMachine_class_impl extends jp.belraren.RemoteObject_class_impl
  implements jp.belraren.VirtualMachine_class_intf {

  public VirtualMachine_class_impl(boolean _fake) throws RemoteException {
    super(_fake);
  }

  protected void _init() {
  }

  /**
   * Creates the virtual machine of this JVM and returns its reference. With
   * <code>register</code> it registers with the manager at once, which gives it its machine id
   * (RuntimeEnvironment.getMachineID()).
   */
  public Object _new(RuntimeManager rm, ConfigVM config, boolean register) throws RemoteException, ConfigurationException {
    if (RuntimeEnvironment.rm == null)
      RuntimeEnvironment.rm = RuntimeEnvironment.intf(rm);
    VirtualMachine_instance_impl _instance = new VirtualMachine_instance_impl(config);
    if (register)
      _instance.register();
    return _instance._getRef();
  }
}
