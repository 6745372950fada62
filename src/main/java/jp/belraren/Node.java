package jp.belraren;

/**
 * A place objects can be created on: the placement constructors of the proxies take one.
 */
public interface Node {
    int getMachineID() throws uka.karmi.rmi.RemoteException;
}
