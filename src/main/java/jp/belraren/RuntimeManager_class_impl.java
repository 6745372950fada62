package jp.belraren;

import uka.karmi.rmi.RemoteException;

/**
 * Class object of the runtime manager. The manager's main creates it directly (there is no
 * manager yet to register it with).
 */
public final class RuntimeManager_class_impl extends jp.belraren.RemoteObject_class_impl
  implements jp.belraren.RuntimeManager_class_intf {

  public RuntimeManager_class_impl(boolean _fake) throws RemoteException {
    super(_fake);
  }

  protected void _init() {
  }

  /**
   * Creates a runtime manager with the given configuration and returns its reference.
   */
  public Object _new(ConfigRM config) throws RemoteException, ConfigurationException {
    if (config == null)
      throw new ConfigurationException("RuntimeManager: no configuration");
    RuntimeManager_instance_impl _instance = new RuntimeManager_instance_impl(config);
    return _instance._getRef();
  }
}
