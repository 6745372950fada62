package jp.belraren;

import java.io.IOException;

import uka.karmi.rmi.ClientConnection;
import uka.karmi.rmi.CopyEnvironment;
import uka.karmi.rmi.ExportPoint;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.Transport;
import uka.transport.DeepClone;
import uka.transport.MarshalContext;

/**
 * Rewritten as client-stub for KaRMI
 *
 */
public class RuntimeManager_instance_impl_KStub extends RemoteObject_instance_impl_KStub implements RuntimeManager_instance_intf
{
	
    /**
     * Each method has two paths. When remoteServer is set, the implementation is called directly
     * in this JVM. Otherwise the call is marshalled over remoteClientRef. Both paths must surface
     * the same declared checked exceptions to the caller.
     */
    public RemoteObject_class_intf getClassInitializer(String classname, int node) throws ClassNotFoundException, MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                // The local result is passed through ExportPoint.toStub before it reaches the
                // caller. The remote path returns whatever receiveObject yields.
                return (RemoteObject_class_intf)ExportPoint.toStub(((RuntimeManager_instance_impl)remoteServer).getClassInitializer(classname, node));
            } finally {
            }
        } else {
            // Each method in this stub asks for a different context number, 15 through 21. The
            // value is passed on as is and is not checked here.
            ClientConnection remoteClientConnection = remoteClientRef.getContext(21);
            // resultex is only assigned in the exception branch. Every other path returns or
            // throws, so it is always set when the type checks after the try run.
            Throwable resultex;
            try {
                // Arguments are written in a fixed order: the int node first, then classname. This
                // is not the parameter order, and the receiving side has to read them in this same
                // sequence.
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).openSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendInt(node);
                ((MarshalContext)remoteClientConnection).closeSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                remoteClientConnection.closeSendCall();

                // True means a normal result follows. False means the server sent a Throwable
                // instead, which the else branch reads.
                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        RemoteObject_class_intf result = (RemoteObject_class_intf)((MarshalContext)remoteClientConnection).receiveObject();
                        return result;
                    }
                    finally {
                        // This finally runs after the result is read and also when receiveObject
                        // throws. On failure the connection is closed here first and then again by
                        // closeExceptionally in the catch blocks below.
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                // A ClassNotFoundException caught here comes from unmarshalling the reply, not
                // from the server method, because the server's own exception is only thrown after
                // this try block. It is therefore reported as a RemoteException.
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                // Rethrown unchanged, so it is not wrapped a second time as a transport problem by
                // the IOException handler below.
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                // Any other I/O failure while sending or receiving becomes a RemoteException, with
                // the original kept as its cause.
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                // Unchecked exceptions and errors also close the connection exceptionally before
                // propagating, so no failure path leaves the call open.
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            // the server's exception is rethrown outside the transport error handling
            if (resultex instanceof ClassNotFoundException)
                throw (ClassNotFoundException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }
    }

    public Array getConstructorObjectTable(String classname, int node) throws ClassNotFoundException, MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                // The local result goes through doDeepClone on a CopyEnvironment taken from
                // Transport. A CloneNotSupportedException from that step is reported as a
                // RemoteException.
                CopyEnvironment ce = Transport.getCopyEnvironment();
                try {
                    Array result = (Array)((DeepClone)ce).doDeepClone(((RuntimeManager_instance_impl)remoteServer).getConstructorObjectTable(classname, node));
                    return result;
                } catch(CloneNotSupportedException ex) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", ex);
                } finally {
                    // The environment is handed back in finally, so it is returned even when the
                    // implementation call or the clone throws.
                    Transport.putCopyEnvironment(ce);
                }
            } finally {
            }
        } else {
            // Same wire layout as getClassInitializer: the int node, then classname.
            ClientConnection remoteClientConnection = remoteClientRef.getContext(20);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).openSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendInt(node);
                ((MarshalContext)remoteClientConnection).closeSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        Array result = (Array)((MarshalContext)remoteClientConnection).receiveObject();
                        return result;
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            // Only exception types this method declares keep their type, apart from Error and
            // RuntimeException. Anything else ends as InternalError, including a null sent in
            // place of a Throwable.
            if (resultex instanceof ClassNotFoundException)
                throw (ClassNotFoundException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    public void notifyChangeInClassObjs(int machineID) throws MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                ((RuntimeManager_instance_impl)remoteServer).notifyChangeInClassObjs(machineID);
                return ;
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(19);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).openSendPrimitive(4);
                ((MarshalContext)remoteClientConnection).sendInt(machineID);
                ((MarshalContext)remoteClientConnection).closeSendPrimitive(4);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        // A void result carries no payload, so nothing is read on success.
                        // closeReceiveResult still runs in finally before the return completes.
                        return;
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            // This method does not declare ClassNotFoundException, so one sent by the server falls
            // through to InternalError.
            if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    public void setClassObject(String classname, RemoteObject_class_intf clazz) throws IllegalAccessException, MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                ((RuntimeManager_instance_impl)remoteServer).setClassObject(classname, (RemoteObject_class_intf)ExportPoint.toStub(clazz));
                return ;
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(18);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                ((MarshalContext)remoteClientConnection).sendObject(clazz);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        return;
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            // IllegalAccessException is checked first because this method declares it alongside
            // MovedException.
            if (resultex instanceof IllegalAccessException)
                throw (IllegalAccessException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    public Object getReplicatedClassImplReference(String classname) throws MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                CopyEnvironment ce = Transport.getCopyEnvironment();
                try {
                    // Same handling as getConstructorObjectTable: the result goes through
                    // doDeepClone, and the environment is returned in finally.
                    Object result = (Object)((DeepClone)ce).doDeepClone(((RuntimeManager_instance_impl)remoteServer).getReplicatedClassImplReference(classname));
                    return result;
                } catch(CloneNotSupportedException ex) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", ex);
                } finally {
                    Transport.putCopyEnvironment(ce);
                }
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(17);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        Object result = (Object)((MarshalContext)remoteClientConnection).receiveObject();
                        return result;
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    public boolean getReplicatedClassInitializingEnd(String classname) throws IllegalAccessException, MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                // The boolean is returned directly on the local path, with no clone.
                return ((RuntimeManager_instance_impl)remoteServer).getReplicatedClassInitializingEnd(classname);
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(16);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        // The boolean result is read with receiveSingleBoolean, not receiveObject,
                        // so the reply has to carry it in that form.
                        boolean result = (boolean)((MarshalContext)remoteClientConnection).receiveSingleBoolean();
                        return result;
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            if (resultex instanceof IllegalAccessException)
                throw (IllegalAccessException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

    public void setReplicatedClassInitializingEnd(String classname, Object subclassRuntimeMgrRef) throws IllegalAccessException, MovedException, RemoteException
    {
        if (remoteServer != null) {
            try {
                // Only subclassRuntimeMgrRef goes through doDeepClone. classname is handed to the
                // implementation as is.
                CopyEnvironment ce = Transport.getCopyEnvironment();
                try {
                    ((RuntimeManager_instance_impl)remoteServer).setReplicatedClassInitializingEnd(classname, (Object)((DeepClone)ce).doDeepClone(subclassRuntimeMgrRef));
                    return ;
                } catch(CloneNotSupportedException ex) {
                    throw new RemoteException("KaRMIc: arg or result not clonable", ex);
                } finally {
                    Transport.putCopyEnvironment(ce);
                }
            } finally {
            }
        } else {
            ClientConnection remoteClientConnection = remoteClientRef.getContext(15);
            Throwable resultex;
            try {
                remoteClientConnection.openSendCall();
                ((MarshalContext)remoteClientConnection).sendObject(classname);
                ((MarshalContext)remoteClientConnection).sendObject(subclassRuntimeMgrRef);
                remoteClientConnection.closeSendCall();

                if(remoteClientConnection.openReceiveResult())
                {
                    try {
                        return;
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
                else
                {
                    try {
                        resultex = (Throwable)((MarshalContext)remoteClientConnection).receiveObject();
                    }
                    finally {
                        remoteClientConnection.closeReceiveResult();
                    }
                }
            } catch(ClassNotFoundException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: unmarshal problem", ex);
            } catch(uka.karmi.rmi.RemoteException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(IOException ex) {
                remoteClientConnection.closeExceptionally();
                throw new RemoteException("KaRMI: transport problem", ex);
            } catch(RuntimeException ex) {
                remoteClientConnection.closeExceptionally();
                throw ex;
            } catch(Error err) {
                remoteClientConnection.closeExceptionally();
                throw err;
            } finally {
            }
            if (resultex instanceof IllegalAccessException)
                throw (IllegalAccessException)resultex;
            else if (resultex instanceof MovedException)
                throw (MovedException)resultex;
            else if (resultex instanceof Error)
                throw (Error)resultex;
            else if (resultex instanceof RuntimeException)
                throw (RuntimeException)resultex;
            else
                throw new InternalError("KaRMI: exception not declared: "+resultex);
        }

    }

}
