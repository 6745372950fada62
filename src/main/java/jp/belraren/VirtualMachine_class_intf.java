/*
 * Declares the class-object operation that creates this JVM's virtual machine and can register it
 * at once.
 */
package jp.belraren;

import uka.karmi.rmi.RemoteException;

/**
 * Class interface for <b>jp.belraren.VirtualMachine</b>.
 */
public interface VirtualMachine_class_intf extends jp.belraren.RemoteObject_class_intf
{
    Object _new(RuntimeManager rm, ConfigVM config, boolean register) throws RemoteException, ConfigurationException;
}
