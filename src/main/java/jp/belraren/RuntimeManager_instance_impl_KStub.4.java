package jp.belraren;

import java.io.IOException;
import java.util.Hashtable;

import uka.karmi.rmi.ClientConnection;
import uka.karmi.rmi.CopyEnvironment;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.Transport;
import uka.karmi.rmi.server.RemoteStub;
import uka.transport.DeepClone;
import uka.transport.MarshalContext;

/**
 * Client stub for RuntimeManager_instance_intf. Each method reads or writes one field of the
 * runtime manager. If the server object is in this JVM (remoteServer set), the call goes straight
 * to it using deep copies. Otherwise the request is sent over a ClientConnection.
 */
public class RuntimeManager_instance_impl_KStub extends RemoteObject_instance_impl_KStub implements RuntimeManager_instance_intf{
//////////////////////////////////////////////////////////// rpc access methods
    ////////////////////////////////////////////////////////// field: machines
    public Array
	jp_belraren_RuntimeManager_machines_set_(Array arg0_def)
	throws MovedException, RemoteException {
    // Setter for machines. It returns whatever the server's setter returns, copied like any other
    // result.
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    // Both the argument and the result are deep-cloned, so the caller and the
                    // local server never share objects. This gives the same copy behaviour as a
                    // call made over the connection.
                    return (Array) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_machines_set_((Array) ((DeepClone) __ce).doDeepClone(arg0_def)));
		} catch (CloneNotSupportedException __obj) {
		    // An argument or result that cannot be cloned is reported as RemoteException, the same
		    // type a failed remote call raises.
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    // The copy environment is taken from Transport for each call and handed back here on
		    // every path, including a clone failure.
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    // Each accessor passes its own value here. The values 30 to 35 are each used by exactly
	    // one method in this class.
	    ClientConnection __cc = remoteClientRef.getContext(30);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		((MarshalContext) __cc).sendObject(arg0_def);
		
		// The argument is fully written before closeSendCall. The reply is read only after that.
		__cc.closeSendCall();
		// False means the other side answered with a throwable instead of a result. That throwable
		// is read below into __exc.
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (Array)((MarshalContext) __cc).receiveObject();

		        return (Array) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    // Runs after either the result or the throwable has been read, so the receive phase is
		    // closed before returning or before __exc is dispatched.
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		// Every failure closes the connection exceptionally before the exception leaves the stub.
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		// Caught ahead of IOException so it is rethrown as is rather than wrapped a second time.
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		// Transport failures become RemoteException, with the IOException kept as the cause.
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	// A throwable that is not MovedException, Error or RuntimeException was not declared
	    	// by this method. It is turned into InternalError instead of being thrown as is.
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	// Everything thrown in the body goes through rethrow$, declared exceptions included. What it
	// returns is what the caller receives.
	throw rethrow$(undeclared$);
    }
    }
    ////////////////////////////////////////////////////////// field: classInfos
    public Hashtable
	jp_belraren_RuntimeManager_classInfos_get_()
	throws MovedException, RemoteException {
    // Getter for classInfos. There is no argument, so the local path clones only the result.
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    return (Hashtable) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_classInfos_get_());
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(31);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		
		// Nothing is written between openSendCall and closeSendCall. The empty send phase is still
		// opened and closed before the reply is read.
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (Hashtable)((MarshalContext) __cc).receiveObject();

		        return (Hashtable) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	throw rethrow$(undeclared$);
    }
    }
    /**
     * Setter for classInfos. The argument is cloned on the way in and the server's return value on
     * the way out.
     */
    public Hashtable
	jp_belraren_RuntimeManager_classInfos_set_(Hashtable arg0_def)
	throws MovedException, RemoteException {
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    return (Hashtable) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_classInfos_set_((Hashtable) ((DeepClone) __ce).doDeepClone(arg0_def)));
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(32);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		((MarshalContext) __cc).sendObject(arg0_def);
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (Hashtable)((MarshalContext) __cc).receiveObject();

		        return (Hashtable) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	throw rethrow$(undeclared$);
    }
    }
    ////////////////////////////////////////////////////////// field: config
    public ConfigRM
	jp_belraren_RuntimeManager_config_get_()
	throws MovedException, RemoteException {
    // Getter for config. It follows the same local-or-remote split, with the result deep-copied on
    // the local path.
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    return (ConfigRM) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_config_get_());
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(33);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (ConfigRM)((MarshalContext) __cc).receiveObject();

		        return (ConfigRM) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	throw rethrow$(undeclared$);
    }
    }
    /**
     * Setter for config. The ConfigRM argument is sent as an object on the remote path and
     * deep-cloned on the local one.
     */
    public ConfigRM
	jp_belraren_RuntimeManager_config_set_(ConfigRM arg0_def)
	throws MovedException, RemoteException {
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    return (ConfigRM) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_config_set_((ConfigRM) ((DeepClone) __ce).doDeepClone(arg0_def)));
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(34);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		((MarshalContext) __cc).sendObject(arg0_def);
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (ConfigRM)((MarshalContext) __cc).receiveObject();

		        return (ConfigRM) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	throw rethrow$(undeclared$);
    }
    }
    ////////////////////////////////////////////////////////// field: context
    public ApplicationContext
	jp_belraren_RuntimeManager_context_get_()
	throws MovedException, RemoteException {
    // Getter for context. The ApplicationContext result is copied, so changes by the caller do not
    // reach the server's field.
    try {
	// Local call
	CopyEnvironment __ce;

	if (remoteServer != null) {
	    RuntimeManager_instance_impl localRemoteServer =
		(RuntimeManager_instance_impl) remoteServer;
	    __ce = Transport.getCopyEnvironment();
	    try {
                    return (ApplicationContext) ((DeepClone) __ce).doDeepClone(
						       localRemoteServer.jp_belraren_RuntimeManager_context_get_());
		} catch (CloneNotSupportedException __obj) {
		    throw new RemoteException("KaRMIc: arg or result not clonable", __obj);
		} finally {
		    Transport.putCopyEnvironment(__ce);
		}
	}

	    ClientConnection __cc = remoteClientRef.getContext(35);
	    boolean normalReturn = true;
	    Object __result_obj;
	    Throwable __exc;

	    try {
		__cc.openSendCall();
		
		__cc.closeSendCall();
		normalReturn = __cc.openReceiveResult();
		try {
		    if (normalReturn) {
		        __result_obj = (ApplicationContext)((MarshalContext) __cc).receiveObject();

		        return (ApplicationContext) __result_obj;
		    }
		    __exc = (Throwable)((MarshalContext) __cc).receiveObject();
		} finally {
		    __cc.closeReceiveResult();
		}
	    } catch (ClassNotFoundException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: unmarshal problem", __obj);
	    } catch (RemoteException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (IOException __obj) {
		__cc.closeExceptionally();
		throw new RemoteException("KaRMI: transport problem", __obj);
	    } catch (java.lang.RuntimeException __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    } catch (java.lang.Error __obj) {
		__cc.closeExceptionally();
		throw __obj;
	    }

	    // only Declared Exceptions can arrive here
	    if (__exc instanceof MovedException) {
	    	throw (MovedException) __exc;
	    } else if (__exc instanceof Error) {
	    	throw (Error) __exc;
	    } else if (__exc instanceof RuntimeException) {
	    	throw (RuntimeException) __exc;
	    } else {
	    	throw new java.lang.InternalError("KaRMI: exception not declared: " + __exc);
	    }
    } catch (Throwable undeclared$) {
	throw rethrow$(undeclared$);
    }
    }

}
