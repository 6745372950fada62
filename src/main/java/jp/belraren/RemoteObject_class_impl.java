package jp.belraren;

import uka.karmi.rmi.ExportPoint;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteClientRef;
import uka.karmi.rmi.RemoteException;

/**
 * A class object: one per class and machine, it creates the instances there. The constructor
 * exports it and runs the _init() hook.
 */
public class RemoteObject_class_impl implements Remote, RemoteRoot {
    private final RemoteClientRef _ref;

    public RemoteObject_class_impl(boolean needNewName) throws RemoteException {
        _ref = ExportPoint.export(this);
        _init();
    }

    protected void _init() {
    }

    /** Creates a plain remote object, so that new RemoteObject() works too. */
    public Object _new(Marker _mark) throws RemoteException {
        return new RemoteObject_instance_impl()._getRef();
    }

    public Object _getRef() {
        return _ref;
    }

    public Object _getStub() {
        return ExportPoint.toStub(this);
    }
}
