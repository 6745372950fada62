/*
 * Declares the manager's class-object creation call, taking the configuration and returning the
 * new manager's reference.
 */
package jp.belraren;

import uka.karmi.rmi.RemoteException;

/**
 * Class interface for <b>jp.belraren.RuntimeManager</b>.
 */
public interface RuntimeManager_class_intf extends jp.belraren.RemoteObject_class_intf
{
    Object _new(ConfigRM config) throws RemoteException, ConfigurationException;
}
