package jp.belraren;

import java.io.IOException;

import uka.karmi.rmi.CopyEnvironment;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.Transport;
import uka.transport.DeepClone;

public class RemoteObject extends uka.karmi.rmi.server.RemoteStub
    implements uka.transport.Transportable, uka.lang.Immutable, jp.belraren.Constants {

/**
 * Hooks for the transport layer. Marshalling and unmarshalling go to the stub's inherited methods,
 * unmarshalReference builds a fresh stub from the stream, and the copy hooks share the instance
 * instead of cloning it, which fits the uka.lang.Immutable marker.
 */
public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR =
    new  uka.transport.TransportDescriptor()
    {
	public Class getType()
	{
	    // Any lookup failure is passed to rethrowUnchecked, which throws it unchanged even if it
	    // is checked, so getType needs no throws clause. The surrounding throw only satisfies the
	    // compiler, because the helper never returns.
	    try{ return Class.forName("jp.belraren.RemoteObject");}
            catch(Throwable t) { throw rethrowUnchecked(t); }
	}
	public void marshal(Object obj, uka.transport.MarshalStream out) throws IOException {
		((RemoteObject)obj).marshal(out);
       	}
	public void marshalReference(Object obj, uka.transport.MarshalStream out) throws IOException {
		((RemoteObject)obj).marshalReference(out);
	}
	public boolean unmarshal(Object obj, uka.transport.UnmarshalStream in) throws ClassNotFoundException, IOException {
		((RemoteObject)obj).unmarshal(in);
		return true;
	}
	public Object unmarshalReference(uka.transport.UnmarshalStream in, int trlocation) throws IOException, ClassNotFoundException {
		// Each reference read from the stream yields a new stub. The stub is built by the stream
		// constructor, which passes the stream and location straight to RemoteStub.
		return new RemoteObject(in, trlocation);
	}
	public Object deepClone(Object obj, int depth, uka.transport.DeepClone doCopy) throws CloneNotSupportedException {
		// Deep copying hands back the original object, so every copy of a graph shares the same
		// stub.
		return obj;
	}
	public boolean deepCloneReferences(Object copy, Object orig, uka.transport.DeepClone doCopy) throws
            CloneNotSupportedException {
		// Returns false, since deepClone made no separate copy whose references would need filling
		// in.
		return false;
	}

        public void restoreAfterUnmarshal(Object obj) throws ClassNotFoundException, IOException {
            ((RemoteObject)obj).externalRestoreAfterUnmarshal();
        }
    };
public uka.transport.TransportDescriptor getTransportDescriptor() { return TRANSPORT_DESCRIPTOR; }
/**
 * Used only by unmarshalReference in the descriptor. It binds nothing itself; the superclass
 * constructor reads the state from the stream.
 */
public RemoteObject (uka.transport.UnmarshalStream in, int transportLocation) throws IOException, ClassNotFoundException {
  super(in,transportLocation);
}

    /**
     * Sets no reference. The public constructors chain through here first and then bind a
     * reference themselves through _init.
     */
    protected RemoteObject(Marker _mark) {
    }

    public RemoteObject(){
	this((Marker)null);

        try {
            // The constructor object is found by class name with no machine given. Its _new
            // creates the instance and returns a reference, and _init binds that reference to this
            // stub.
            RemoteObject_class_intf _ref$class = (RemoteObject_class_intf)RuntimeEnvironment.getConstrObj("jp.belraren.RemoteObject");
            final Object _ref = _ref$class._new((Marker)null);
            _init(_ref);
        } catch(RemoteException _e) {
            // A RuntimeException cause is rethrown as is. Any other failure falls through to the
            // RemoteError below, so callers of the constructor never see a checked exception.
            _handleRMIRemoteException(_e);
            throw new RemoteError("RemoteObject()", _e);
        }
    }

public RemoteObject(Node node){
	this((Marker)null);

        try {
            // Same as the no-argument constructor, except that node.getMachineID() is passed to
            // the lookup. A null node throws NullPointerException before any lookup happens.
            RemoteObject_class_intf _ref$class = (RemoteObject_class_intf)RuntimeEnvironment.getConstrObj("jp.belraren.RemoteObject", node.getMachineID());
            final Object _ref = _ref$class._new((Marker)null);
            _init(_ref);
        } catch(RemoteException _e) {
            _handleRMIRemoteException(_e);
            throw new RemoteError("RemoteObject()", _e);
        }
}

// Switches to the new reference after the object has migrated.
protected final void _adaptRef(MovedException movex) {
    // Callers run this inside their retry loop, so the call that failed is sent again over the new
    // reference.
    _init(movex.newRef);
}

public final void _init(Object _ref){
    // The argument must be a uka.karmi.rmi.RemoteClientRef, or the cast throws ClassCastException.
    // The remote branches of the ref$ methods later read the bound reference as remoteClientRef.
    _KARMI_setRemoteClientRef((uka.karmi.rmi.RemoteClientRef)_ref);
}

final uka.karmi.rmi.RemoteClientRef _getRef() {
    return remoteClientRef;
}

/**
 * A non-null value is the local implementation, and every ref$ method checks it to decide between
 * a direct call and a remote call.
 */
public Object _getImpl() { return remoteServer; }

/**
 * Only a RuntimeException cause is rethrown here. For any other cause the method returns normally
 * and the caller throws RemoteError itself.
 */
public static void _handleRMIRemoteException(uka.karmi.rmi.RemoteException _e) {
    if (_e.getCause() instanceof RuntimeException)
	throw (RuntimeException)_e.getCause();
}

public final void _wait()
                   throws InterruptedException{
    // Retry loop: each MovedException rebinds the stub and repeats the call. The loop ends only on
    // success or a thrown exception, and the number of retries has no limit.
    while(true) {
        try{
            ref$_wait();
            return;
        } catch(MovedException movex) {
            _adaptRef(movex);
        } catch(uka.karmi.rmi.RemoteException _e) {
            _handleRMIRemoteException(_e);
            // InterruptedException is declared, so it passes straight through this loop to the
            // caller instead of being wrapped.
            throw new RemoteError("RemoteObject._wait()()", _e);
        }
    }
}

public final void _wait(long millis)
                   throws InterruptedException{
    while(true) {
        try{
            // Same retry scheme as _wait(), with the timeout forwarded unchanged.
            ref$_wait(millis);
            return;
        } catch(MovedException movex) {
            _adaptRef(movex);
        } catch(uka.karmi.rmi.RemoteException _e) {
            _handleRMIRemoteException(_e);
            throw new RemoteError("RemoteObject._wait(long)()", _e);
        }
    }
}

public final void _wait(long millis, int nanos)
                   throws InterruptedException{
    while(true) {
        try{
            // Same retry scheme, forwarding both parts of the timeout.
            ref$_wait(millis, nanos);
            return;
        } catch(MovedException movex) {
            _adaptRef(movex);
        } catch(uka.karmi.rmi.RemoteException _e) {
            _handleRMIRemoteException(_e);
            throw new RemoteError("RemoteObject._wait(long, int)()", _e);
        }
    }
}

public final void _notify(){
    while(true) {
        try{
            // Retried on MovedException like the wait methods; there is no checked exception to
            // pass through.
            ref$_notify();
            return;
        } catch(MovedException movex) {
            _adaptRef(movex);
        } catch(uka.karmi.rmi.RemoteException _e) {
            _handleRMIRemoteException(_e);
            throw new RemoteError("RemoteObject._notify()()", _e);
        }
    }
}

public final void _notifyAll(){
    while(true) {
        try{
            ref$_notifyAll();
            return;
        } catch(MovedException movex) {
            _adaptRef(movex);
        } catch(uka.karmi.rmi.RemoteException _e) {
            _handleRMIRemoteException(_e);
            throw new RemoteError("RemoteObject._notifyAll()()", _e);
        }
    }
}

public final boolean _equals(Object other){
    while(true) {
        try{
            // The result of the first attempt that does not throw MovedException is returned
            // directly.
            return ref$_equals(other);
        } catch(MovedException movex) {
            _adaptRef(movex);
        } catch(uka.karmi.rmi.RemoteException _e) {
            _handleRMIRemoteException(_e);
            throw new RemoteError("RemoteObject._equals()()", _e);
        }
    }
}

public final int _location(){
    while(true) {
        try{
            // Returns whatever int the implementation reports, from the local implementation or
            // from the remote side.
            return ref$_location();
        } catch(MovedException movex) {
            _adaptRef(movex);
        } catch(uka.karmi.rmi.RemoteException _e) {
            _handleRMIRemoteException(_e);
            throw new RemoteError("RemoteObject._equals()()", _e);
        }
    }
}

public final boolean _migrateTo(VirtualMachine vm){
    while(true) {
        try{
            // A null reply means the implementation did not move and the stub keeps its binding. A
            // non-null reply is the new reference, and it is bound so later ref$ calls use it.
            Object _newRef = ref$_migrateTo(vm);
            if (_newRef != null) {
                _init(_newRef);
                return true;
            } else
                return false;
        } catch(MovedException movex) {
            _adaptRef(movex);
        } catch(uka.karmi.rmi.RemoteException _e) {
            _handleRMIRemoteException(_e);
            throw new RemoteError("RemoteObject._migrateTo()()", _e);
        }
    }
}

public void ref$_wait()
                   throws InterruptedException, MovedException, uka.karmi.rmi.RemoteException{
// Local shortcut: when the implementation sits in this process the call skips marshalling
// entirely.
if(remoteServer != null)
	((RemoteObject_instance_impl)remoteServer)._wait();
else {
    	// The method ID selects the remote method. The call then runs in a fixed order:
    	// openSendCall, send any arguments, closeSendCall, then openReceiveResult.
    	uka.karmi.rmi.ClientConnection _ctx = remoteClientRef.getContext(RemoteObject_instance_impl_KStub.ID__wait$);
    try {

    	_ctx.openSendCall();
		_ctx.closeSendCall();

		
		// A false result means the remote side sent a throwable instead of a result. It is read
		// and rethrown if declared or unchecked, and any other kind becomes an InternalError.
		if (!_ctx.openReceiveResult())
		{
			java.lang.Throwable _exc = (java.lang.Throwable)((uka.transport.MarshalContext)_ctx).receiveObject();
				if (_exc instanceof InterruptedException) throw (InterruptedException)_exc; 
			if (_exc instanceof MovedException) throw (MovedException)_exc; 
			if (_exc instanceof Error) throw (Error)_exc; 
			if (_exc instanceof RuntimeException) throw (RuntimeException)_exc; 
			throw new java.lang.InternalError("KaRMI: assertion failed: " +
				"exception not declared: '" + _exc +
				"'");
		}
		
    	// On success the receive side is closed and _ctx cleared, so the finally block does not
    	// close it twice. On every exception path _ctx is still set, and the finally block closes
    	// it.
    	_ctx.closeReceiveResult();
		_ctx = null; 

		
		} 
		catch (ClassNotFoundException _exc) { 
			// Stream and class-loading failures become RemoteException, which the public wrapper
			// turns into RemoteError unless its cause is a RuntimeException.
			throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _exc + "'"); 
		} 
		catch (java.io.IOException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _exc + "'"); 
		} 
 		finally 
		{ 
			if (_ctx != null) 
				_ctx.closeReceiveResult(); 
	} 
 }
  
}

public void ref$_wait(long millis)
                   throws InterruptedException, MovedException, uka.karmi.rmi.RemoteException{
if(remoteServer != null)
	((RemoteObject_instance_impl)remoteServer)._wait(millis);
else {
    	uka.karmi.rmi.ClientConnection _ctx = remoteClientRef.getContext(RemoteObject_instance_impl_KStub.ID__wait$long);
    try {

    	_ctx.openSendCall();
        
        ((uka.transport.MarshalContext)_ctx).openSendPrimitive(8);
        ((uka.transport.MarshalContext)_ctx).sendLong(millis);
        ((uka.transport.MarshalContext)_ctx).closeSendPrimitive(8);
        	_ctx.closeSendCall();

		
		if (!_ctx.openReceiveResult())
		{
			java.lang.Throwable _exc = (java.lang.Throwable)((uka.transport.MarshalContext)_ctx).receiveObject();
				if (_exc instanceof InterruptedException) throw (InterruptedException)_exc; 
			if (_exc instanceof MovedException) throw (MovedException)_exc; 
			if (_exc instanceof Error) throw (Error)_exc; 
			if (_exc instanceof RuntimeException) throw (RuntimeException)_exc; 
			throw new java.lang.InternalError("KaRMI: assertion failed: " +
				"exception not declared: '" + _exc +
				"'");
		}
		
    	_ctx.closeReceiveResult();
		_ctx = null; 

		
		} 
		catch (ClassNotFoundException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _exc + "'"); 
		} 
		catch (java.io.IOException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _exc + "'"); 
		} 
 		finally 
		{ 
			if (_ctx != null) 
				_ctx.closeReceiveResult(); 
	} 
 }
  
}

public void ref$_wait(long millis, int nanos)
                   throws InterruptedException, MovedException, uka.karmi.rmi.RemoteException{
if(remoteServer != null)
	((RemoteObject_instance_impl)remoteServer)._wait(millis,nanos);
else {
    	uka.karmi.rmi.ClientConnection _ctx = remoteClientRef.getContext(RemoteObject_instance_impl_KStub.ID__wait$long$int);
    try {

    	_ctx.openSendCall();
        
        ((uka.transport.MarshalContext)_ctx).openSendPrimitive(12);
        ((uka.transport.MarshalContext)_ctx).sendLong(millis);
        ((uka.transport.MarshalContext)_ctx).sendInt(nanos);
        ((uka.transport.MarshalContext)_ctx).closeSendPrimitive(12);
        	_ctx.closeSendCall();

		
		if (!_ctx.openReceiveResult())
		{
			java.lang.Throwable _exc = (java.lang.Throwable)((uka.transport.MarshalContext)_ctx).receiveObject();
				if (_exc instanceof InterruptedException) throw (InterruptedException)_exc; 
			if (_exc instanceof MovedException) throw (MovedException)_exc; 
			if (_exc instanceof Error) throw (Error)_exc; 
			if (_exc instanceof RuntimeException) throw (RuntimeException)_exc; 
			throw new java.lang.InternalError("KaRMI: assertion failed: " +
				"exception not declared: '" + _exc +
				"'");
		}
		
    	_ctx.closeReceiveResult();
		_ctx = null; 

		
		} 
		catch (ClassNotFoundException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _exc + "'"); 
		} 
		catch (java.io.IOException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _exc + "'"); 
		} 
 		finally 
		{ 
			if (_ctx != null) 
				_ctx.closeReceiveResult(); 
	} 
 }
  
}

public void ref$_notify()
                   throws MovedException, uka.karmi.rmi.RemoteException{
if(remoteServer != null)
	((RemoteObject_instance_impl)remoteServer)._notify();
else {
    	uka.karmi.rmi.ClientConnection _ctx = remoteClientRef.getContext(RemoteObject_instance_impl_KStub.ID__notify$);
    try {

    	_ctx.openSendCall();
		_ctx.closeSendCall();

		
		if (!_ctx.openReceiveResult())
		{
			java.lang.Throwable _exc = (java.lang.Throwable)((uka.transport.MarshalContext)_ctx).receiveObject();
				// No InterruptedException check here, because notify does not declare it. Such a
				// throwable would reach the InternalError below.
				if (_exc instanceof MovedException) throw (MovedException)_exc; 
			if (_exc instanceof Error) throw (Error)_exc; 
			if (_exc instanceof RuntimeException) throw (RuntimeException)_exc; 
			throw new java.lang.InternalError("KaRMI: assertion failed: " +
				"exception not declared: '" + _exc +
				"'");
		}
		
    	_ctx.closeReceiveResult();
		_ctx = null; 

		
		} 
		catch (ClassNotFoundException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _exc + "'"); 
		} 
		catch (java.io.IOException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _exc + "'"); 
		} 
 		finally 
		{ 
			if (_ctx != null) 
				_ctx.closeReceiveResult(); 
	} 
 }
  
}

public void ref$_notifyAll()
                   throws MovedException, uka.karmi.rmi.RemoteException{
if(remoteServer != null)
	((RemoteObject_instance_impl)remoteServer)._notifyAll();
else {
    	uka.karmi.rmi.ClientConnection _ctx = remoteClientRef.getContext(RemoteObject_instance_impl_KStub.ID__notifyAll$);
    try {

    	_ctx.openSendCall();
		_ctx.closeSendCall();

		
		if (!_ctx.openReceiveResult())
		{
			java.lang.Throwable _exc = (java.lang.Throwable)((uka.transport.MarshalContext)_ctx).receiveObject();
				if (_exc instanceof MovedException) throw (MovedException)_exc; 
			if (_exc instanceof Error) throw (Error)_exc; 
			if (_exc instanceof RuntimeException) throw (RuntimeException)_exc; 
			throw new java.lang.InternalError("KaRMI: assertion failed: " +
				"exception not declared: '" + _exc +
				"'");
		}
		
    	_ctx.closeReceiveResult();
		_ctx = null; 

		
		} 
		catch (ClassNotFoundException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _exc + "'"); 
		} 
		catch (java.io.IOException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _exc + "'"); 
		} 
 		finally 
		{ 
			if (_ctx != null) 
				_ctx.closeReceiveResult(); 
	} 
 }
  
}

public boolean ref$_equals(Object other)
                   throws MovedException, uka.karmi.rmi.RemoteException{
if(remoteServer != null) {
	// Even on the local path the argument is deep-copied, so the implementation sees a copy as it
	// would over the network. The copy environment is taken from a pool and always returned in the
	// finally block.
	CopyEnvironment _cenv = Transport.getCopyEnvironment(); 
		try { 
			return ((RemoteObject_instance_impl)remoteServer)._equals( ((uka.transport.DeepClone)_cenv).doDeepClone(other));
		} 
		catch (java.lang.CloneNotSupportedException _exc) { 
			// An argument that cannot be copied is reported as a RemoteException, the same kind of
			// failure as a transport problem.
			throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable: " + _exc); 
		} 
		finally { 
			Transport.putCopyEnvironment(_cenv); 
		} 
}
else {
    	uka.karmi.rmi.ClientConnection _ctx = remoteClientRef.getContext(RemoteObject_instance_impl_KStub.ID__equals$java_lang_Object);
    try {

    	_ctx.openSendCall();
        
        ((uka.transport.MarshalContext)_ctx).sendObject(other);
        	_ctx.closeSendCall();

		
	if (!_ctx.openReceiveResult())
	{
		java.lang.Throwable _exc = (java.lang.Throwable)((uka.transport.MarshalContext)_ctx).receiveObject();
			if (_exc instanceof MovedException) throw (MovedException)_exc; 
		if (_exc instanceof Error) throw (Error)_exc; 
		if (_exc instanceof RuntimeException) throw (RuntimeException)_exc; 
		throw new java.lang.InternalError("KaRMI: assertion failed: " +
			"exception not declared: '" + _exc +
			"'");
	}

 	boolean _result;
 	// The reply body is a single boolean read after the result header.
 	_result = ((uka.transport.MarshalContext)_ctx).receiveSingleBoolean();

	_ctx.closeReceiveResult();
		_ctx = null; 

		return _result;
		
		
		} 
		catch (ClassNotFoundException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _exc + "'"); 
		} 
		catch (java.io.IOException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _exc + "'"); 
		} 
 		finally 
		{ 
			if (_ctx != null) 
				_ctx.closeReceiveResult(); 
	} 
 }
  
}

public int ref$_location()
                   throws MovedException, uka.karmi.rmi.RemoteException{
if(remoteServer != null)
	return ((RemoteObject_instance_impl)remoteServer)._location();
else {
    	uka.karmi.rmi.ClientConnection _ctx = remoteClientRef.getContext(RemoteObject_instance_impl_KStub.ID__location$);
    try {

    	_ctx.openSendCall();
		_ctx.closeSendCall();

		
	if (!_ctx.openReceiveResult())
	{
		java.lang.Throwable _exc = (java.lang.Throwable)((uka.transport.MarshalContext)_ctx).receiveObject();
			if (_exc instanceof MovedException) throw (MovedException)_exc; 
		if (_exc instanceof Error) throw (Error)_exc; 
		if (_exc instanceof RuntimeException) throw (RuntimeException)_exc; 
		throw new java.lang.InternalError("KaRMI: assertion failed: " +
			"exception not declared: '" + _exc +
			"'");
	}

 	int _result;
 	// The reply body is a single int.
 	_result = ((uka.transport.MarshalContext)_ctx).receiveSingleInt();

	_ctx.closeReceiveResult();
		_ctx = null; 

		return _result;
		
		
		} 
		catch (ClassNotFoundException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _exc + "'"); 
		} 
		catch (java.io.IOException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _exc + "'"); 
		} 
 		finally 
		{ 
			if (_ctx != null) 
				_ctx.closeReceiveResult(); 
	} 
 }
  
}

public Object ref$_migrateTo(VirtualMachine vm)
                   throws MovedException, uka.karmi.rmi.RemoteException{
if(remoteServer != null) {
	CopyEnvironment _cenv = Transport.getCopyEnvironment(); 
		try { 
			// Both the VirtualMachine argument and the returned reference are deep-copied, which
			// matches the copy behaviour of the remote path.
			return ((DeepClone)_cenv).doDeepClone(((RemoteObject_instance_impl)remoteServer)._migrateTo( (VirtualMachine) ((DeepClone)_cenv).doDeepClone(vm)));
		} 
		catch (java.lang.CloneNotSupportedException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable: " + _exc); 
		} 
		finally { 
			Transport.putCopyEnvironment(_cenv); 
		} 
}
else {
    	uka.karmi.rmi.ClientConnection _ctx = remoteClientRef.getContext(RemoteObject_instance_impl_KStub.ID__migrateTo$jp_belraren_VirtualMachine);
    try {

    	_ctx.openSendCall();
        
        ((uka.transport.MarshalContext)_ctx).sendObject(vm);
        	_ctx.closeSendCall();

		
	if (!_ctx.openReceiveResult())
	{
		java.lang.Throwable _exc = (java.lang.Throwable)((uka.transport.MarshalContext)_ctx).receiveObject();
			if (_exc instanceof MovedException) throw (MovedException)_exc; 
		if (_exc instanceof Error) throw (Error)_exc; 
		if (_exc instanceof RuntimeException) throw (RuntimeException)_exc; 
		throw new java.lang.InternalError("KaRMI: assertion failed: " +
			"exception not declared: '" + _exc +
			"'");
	}

 	Object _result;
 	// The reply is the new reference or null, and the caller _migrateTo interprets it.
 	_result = ((uka.transport.MarshalContext)_ctx).receiveObject();

	_ctx.closeReceiveResult();
		_ctx = null; 

		return _result;
		
		
		} 
		catch (ClassNotFoundException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _exc + "'"); 
		} 
		catch (java.io.IOException _exc) { 
			throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _exc + "'"); 
		} 
 		finally 
		{ 
			if (_ctx != null) 
				_ctx.closeReceiveResult(); 
	} 
 }
  
}

// Throws the given throwable unchanged, even if it is a checked exception.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Because of erasure the cast to T is not checked at run time, so the original throwable,
    // checked or not, propagates unchanged. The RuntimeException return type lets callers write
    // throw rethrowUnchecked(t).
    throw (T) thrown;
}

}
