package jp.belraren;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import uka.karmi.rmi.ExportPoint;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteClientRef;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.server.RemoteStub;

/**
 * The object behind a remote reference. The constructor exports it; every public method of a
 * subclass wraps its body in _inc()/_dec(), so that a migration waits for the running calls and
 * calls on a moved object end in a MovedException that names its new reference.
 */
public class RemoteObject_instance_impl implements Remote, RemoteRoot {
    /** A proxy on this object itself, set by __init(). */
    protected RemoteObject _this;

    private RemoteClientRef _ref;
    private final Object _lock = new Object();
    private int _running;
    private boolean _moving;
    private Object _movedTo;

    public RemoteObject_instance_impl() throws RemoteException {
        _ref = ExportPoint.export(this);
        __init();
    }

    protected void __init() {
        _this = new RemoteObject((Marker)null);
        _this._init(_getRef());
    }

    public Object _getRef() {
        return _ref;
    }

    public Object _getStub() {
        return ExportPoint.toStub(this);
    }

    /**
     * Counts a running call. Waits while the object is moving and throws MovedException once it
     * has moved.
     */
    protected final void _inc() throws MovedException {
        synchronized (_lock) {
            _awaitMove();
            _running++;
        }
    }

    protected final void _dec() {
        synchronized (_lock) {
            _running--;
            _lock.notifyAll();
        }
    }

    /** Drops what a moved object held; subclasses drop their own fields too. */
    protected void _cleanup() {
        _this = null;
    }

    // Called with _lock held.
    private void _awaitMove() throws MovedException {
        boolean interrupted = false;
        while (_moving) {
            try {
                _lock.wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted)
            Thread.currentThread().interrupt();
        if (_movedTo != null)
            throw new MovedException(_movedTo);
    }

    public void _wait() throws InterruptedException, MovedException {
        _inc(); _dec();
        synchronized (this) { wait(); }
    }

    public void _wait(long timeout) throws InterruptedException, MovedException {
        _inc(); _dec();
        synchronized (this) { wait(timeout); }
    }

    public void _wait(long timeout, int nanos) throws InterruptedException, MovedException {
        _inc(); _dec();
        synchronized (this) { wait(timeout, nanos); }
    }

    public void _notify() throws MovedException {
        _inc(); _dec();
        synchronized (this) { notify(); }
    }

    public void _notifyAll() throws MovedException {
        _inc(); _dec();
        synchronized (this) { notifyAll(); }
    }

    /** True when other is this object or a stub or proxy bound to it. */
    public boolean _equals(Object other) throws MovedException {
        _inc();
        try {
            return other == this || other instanceof RemoteStub
                && (((RemoteStub)other).remoteServer == this || _ref.equals(((RemoteStub)other).remoteClientRef));
        } finally { _dec(); }
    }

    /** The id of the machine this object lives on. */
    public int _location() throws MovedException {
        _inc();
        try { return RuntimeEnvironment.getMachineID(); } finally { _dec(); }
    }

    /**
     * Moves this object by value to vm once the running calls are done and returns its new
     * reference; this copy then forwards callers there. Null when vm is its own machine.
     */
    public Object _migrateTo(VirtualMachine vm) throws MovedException, RemoteException {
        synchronized (_lock) {
            _awaitMove();
        }
        if (vm.getMachineID() == RuntimeEnvironment.getMachineID())
            return null;
        synchronized (_lock) {
            _awaitMove();
            _moving = true;
            boolean interrupted = false;
            while (_running > 0) {
                try {
                    _lock.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted)
                Thread.currentThread().interrupt();
        }
        Object newRef = null;
        try {
            Object[] state;
            try {
                List<Field> fields = _stateFields(getClass());
                state = new Object[fields.size()];
                for (int i = 0; i < state.length; i++)
                    state[i] = fields.get(i).get(this);
            } catch (IllegalAccessException e) {
                throw new RemoteException("cannot move " + getClass().getName(), e);
            }
            newRef = vm.immigrate(getClass().getName(), state);
            return newRef;
        } finally {
            synchronized (_lock) {
                _moving = false;
                _movedTo = newRef;
                _lock.notifyAll();
            }
            if (newRef != null)
                _cleanup();
        }
    }

    /**
     * The machine's side of a migration: re-creates an object of the named class from the state
     * _migrateTo sent, exports it and returns its reference. Only the base constructor runs.
     */
    public static Object _immigrate(String className, Object[] state) throws RemoteException {
        try {
            Class<?> c = Class.forName(className);
            @SuppressWarnings("restriction")
            java.lang.reflect.Constructor<?> k = sun.reflect.ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(c, RemoteObject_instance_impl.class.getDeclaredConstructor());
            RemoteObject_instance_impl obj = (RemoteObject_instance_impl)k.newInstance();
            List<Field> fields = _stateFields(c);
            for (int i = 0; i < state.length; i++)
                fields.get(i).set(obj, state[i]);
            return obj._getRef();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new RemoteException("cannot take " + className, e);
        }
    }

    /** The fields that move: those of the subclasses, not static, not transient. */
    private static List<Field> _stateFields(Class<?> c) {
        List<Field> all = new ArrayList<>();
        for (; c != RemoteObject_instance_impl.class; c = c.getSuperclass()) {
            Field[] own = c.getDeclaredFields();
            Arrays.sort(own, Comparator.comparing(Field::getName));
            for (Field f : own) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    f.setAccessible(true);
                    all.add(f);
                }
            }
        }
        return all;
    }
}
