package jp.belraren;

import java.io.IOException;

import uka.karmi.rmi.ClientConnection;
import uka.karmi.rmi.CopyEnvironment;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.Transport;
import uka.karmi.rmi.server.RemoteStub;
import uka.transport.DeepClone;
import uka.transport.MarshalContext;
import uka.transport.TransportDescriptor;
import uka.transport.UnmarshalStream;

/**
 * Client stub for RuntimeManager. Every method either forwards to a local implementation or
 * marshals the call over a ClientConnection.
 */
public class RuntimeManager_instance_impl_KStub extends   RemoteObject_instance_impl_KStub implements   RuntimeManager_instance_intf {

    public void enterVMKillBarrier() throws InterruptedException, MovedException, RemoteException {
        // When the implementation lives in this VM, the call goes straight to it with no
        // marshalling, and its exceptions propagate directly.
        if (((RemoteStub)this).remoteServer != null) {
            ((RuntimeManager_instance_impl)((RemoteStub)this).remoteServer).enterVMKillBarrier();
            return;
        }
        // Each remote method has its own ID, from 52 here to 59 in verbosePrintln, in declaration
        // order. The server side must use the same number to pick the method.
        final ClientConnection _KARMI_CONN = (ClientConnection)((RemoteStub)this).remoteClientRef.getContext(52);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            _KARMI_CONN.closeSendCall();
            // A true flag means the call completed normally and its result, if any, follows. False
            // means the remote side raised something and a Throwable object follows instead. The
            // whole ClientConnection protocol is: open send, write arguments, close send, open
            // receive, read, close receive.
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                // Runs on both the normal-result path and the exception-object path, so a
                // connection whose reply was fully read is always closed normally. It is never
                // closed exceptionally on these paths.
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            // Any failure during send or receive leaves the call half done, so every catch closes
            // the connection exceptionally before rethrowing. ClassNotFoundException and
            // IOException are wrapped in RemoteException to fit the declared throws clause.
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException _KARMI_EXCEPTION) {
            // This catch comes ahead of the IOException one, so a RemoteException is rethrown as
            // is and not wrapped a second time.
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        } catch (Error _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        }
        // This dispatch sits outside the try, so an exception raised by the remote method never
        // reaches the catch blocks and never calls closeExceptionally. The reply was read
        // completely and the connection ended cleanly. Each declared checked type is rethrown as
        // itself.
        if (_KARMI_THROWABLE instanceof InterruptedException)
            throw (InterruptedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        // A remote Throwable that fits none of the declared types cannot be thrown from this
        // signature, so it is reported as an InternalError carrying its text.
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    public void kill(final int __p_signal) throws InterruptedException, MovedException, RemoteException {
        if (((RemoteStub)this).remoteServer != null) {
            ((RuntimeManager_instance_impl)((RemoteStub)this).remoteServer).kill(__p_signal);
            return;
        }
        final ClientConnection _KARMI_CONN = (ClientConnection)((RemoteStub)this).remoteClientRef.getContext(53);
        Throwable _KARMI_THROWABLE;
        try {
            // The primitive block size must match what is written: 4 bytes for one int.
            _KARMI_CONN.openSendCall();
            ((MarshalContext)_KARMI_CONN).openSendPrimitive(4);
            ((MarshalContext)_KARMI_CONN).sendInt(__p_signal);
            ((MarshalContext)_KARMI_CONN).closeSendPrimitive(4);
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        } catch (Error _KARMI_EXCEPTION) {
            _KARMI_CONN.closeExceptionally();
            throw _KARMI_EXCEPTION;
        }
        if (_KARMI_THROWABLE instanceof InterruptedException)
            throw (InterruptedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    public boolean jp_belraren_RuntimeManager_buzzy_get_() throws MovedException, RemoteException {
        if (((RemoteStub)this).remoteServer != null)
            return ((RuntimeManager_instance_impl)((RemoteStub)this).remoteServer).jp_belraren_RuntimeManager_buzzy_get_();
        final ClientConnection _KARMI_CONN = (ClientConnection)((RemoteStub)this).remoteClientRef.getContext(54);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                // A normal reply carries exactly one boolean.
                if (_KARMI_FLAG)
                    return ((MarshalContext)_KARMI_CONN).receiveSingleBoolean();
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    public boolean jp_belraren_RuntimeManager_buzzy_set_(boolean __p_b) throws MovedException, RemoteException {
        if (((RemoteStub)this).remoteServer != null)
            return ((RuntimeManager_instance_impl)((RemoteStub)this).remoteServer).jp_belraren_RuntimeManager_buzzy_set_(__p_b);
        final ClientConnection _KARMI_CONN = (ClientConnection)((RemoteStub)this).remoteClientRef.getContext(55);
        Throwable _KARMI_THROWABLE;
        try {
            // The block size is 1 byte for one boolean.
            _KARMI_CONN.openSendCall();
            ((MarshalContext)_KARMI_CONN).openSendPrimitive(1);
            ((MarshalContext)_KARMI_CONN).sendBoolean(__p_b);
            ((MarshalContext)_KARMI_CONN).closeSendPrimitive(1);
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return ((MarshalContext)_KARMI_CONN).receiveSingleBoolean();
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    public ApplicationContext allocateContext() throws ConfigurationException, MovedException, RemoteException {
        if (((RemoteStub)this).remoteServer != null) {
            // The local path deep-clones the result, so the caller gets a copy just as it would
            // over the wire. It never shares the server's object.
            CopyEnvironment _KARMI_CE = Transport.getCopyEnvironment();
            try {
                try {
                    return (ApplicationContext)((DeepClone)_KARMI_CE).doDeepClone(((RuntimeManager_instance_impl)((RemoteStub)this).remoteServer).allocateContext());
                } catch (CloneNotSupportedException e) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", e);
                }
            } finally {
                // The copy environment is returned in every case, including when cloning fails.
                Transport.putCopyEnvironment(_KARMI_CE);
            }
        }
        final ClientConnection _KARMI_CONN = (ClientConnection)((RemoteStub)this).remoteClientRef.getContext(56);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                // A normal reply carries the ApplicationContext object, which is unmarshalled
                // here.
                if (_KARMI_FLAG)
                    return (ApplicationContext)((MarshalContext)_KARMI_CONN).receiveObject();
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof ConfigurationException)
            throw (ConfigurationException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    public void freeContext() throws MovedException, RemoteException {
        if (((RemoteStub)this).remoteServer != null) {
            ((RuntimeManager_instance_impl)((RemoteStub)this).remoteServer).freeContext();
            return;
        }
        final ClientConnection _KARMI_CONN = (ClientConnection)((RemoteStub)this).remoteClientRef.getContext(57);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    public void execute(String mainName, String[] mainArg) throws Exception {
        if (((RemoteStub)this).remoteServer != null) {
            CopyEnvironment _KARMI_CE = Transport.getCopyEnvironment();
            try {
                // Only the argument array is deep-cloned, so the server cannot alter the caller's
                // array. The String is passed unchanged because Strings are immutable.
                try {
                    ((RuntimeManager_instance_impl)((RemoteStub)this).remoteServer).execute(mainName, (String[])((DeepClone)_KARMI_CE).doDeepClone(mainArg));
                } catch (CloneNotSupportedException e) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", e);
                }
            } finally {
                Transport.putCopyEnvironment(_KARMI_CE);
            }
            return;
        }
        final ClientConnection _KARMI_CONN = (ClientConnection)((RemoteStub)this).remoteClientRef.getContext(58);
        Throwable _KARMI_THROWABLE;
        try {
            // Arguments are written in parameter order, which is the order the receiving side
            // reads them.
            _KARMI_CONN.openSendCall();
            ((MarshalContext)_KARMI_CONN).sendObject(mainName);
            ((MarshalContext)_KARMI_CONN).sendObject(mainArg);
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        // The method declares Exception, so every remote Exception passes through unchanged. Only
        // a Throwable that is neither an Exception nor an Error reaches InternalError.
        if (_KARMI_THROWABLE instanceof Exception)
            throw (Exception)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    public void verbosePrintln(String msg) throws MovedException, RemoteException {
        if (((RemoteStub)this).remoteServer != null) {
            ((RuntimeManager_instance_impl)((RemoteStub)this).remoteServer).verbosePrintln(msg);
            return;
        }
        final ClientConnection _KARMI_CONN = (ClientConnection)((RemoteStub)this).remoteClientRef.getContext(59);
        Throwable _KARMI_THROWABLE;
        try {
            _KARMI_CONN.openSendCall();
            ((MarshalContext)_KARMI_CONN).sendObject(msg);
            _KARMI_CONN.closeSendCall();
            boolean _KARMI_FLAG = _KARMI_CONN.openReceiveResult();
            try {
                if (_KARMI_FLAG)
                    return;
                _KARMI_THROWABLE = (Throwable)((MarshalContext)_KARMI_CONN).receiveObject();
            } finally {
                _KARMI_CONN.closeReceiveResult();
            }
        } catch (ClassNotFoundException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: unmarshal problem", e);
        } catch (RemoteException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (IOException e) {
            _KARMI_CONN.closeExceptionally();
            throw new RemoteException("KaRMI: transport problem", e);
        } catch (RuntimeException e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        } catch (Error e) {
            _KARMI_CONN.closeExceptionally();
            throw e;
        }
        if (_KARMI_THROWABLE instanceof MovedException)
            throw (MovedException)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof Error)
            throw (Error)_KARMI_THROWABLE;
        if (_KARMI_THROWABLE instanceof RuntimeException)
            throw (RuntimeException)_KARMI_THROWABLE;
        throw new InternalError("KaRMI: exception not declared: " + _KARMI_THROWABLE);
    }

    /**
     * Must equal the highest ID passed to getContext in this class, currently 59. A new remote
     * method needs the next ID and an update here.
     */
    protected static int _KARMI_getLastMethodID() {
        return 59;
    }

    /** Constant: the transport descriptor for this class */
    public static final TransportDescriptor TRANSPORT_DESCRIPTOR;

    /**
     * Gets the transport descriptor for this class
     * @return the transport descriptor for this class
     */
    public TransportDescriptor getTransportDescriptor() {
        return TRANSPORT_DESCRIPTOR;
    }

    /**
     * Creates a KStub from an unmarshal stream.
     * @param stream   the unmarshal stream
     */
    public RuntimeManager_instance_impl_KStub(UnmarshalStream stream, int depth)
        throws IOException, ClassNotFoundException
    {
        // Rebuilds the stub from a marshalled reference. The nesting depth is passed through
        // unchanged.
        super(stream, depth);
    }

}
