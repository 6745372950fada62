/*
 * Client-side stub for the Worker class object, with one method per remote operation, each picked
 * by a numeric operation ID. Every method first checks remoteServer; when it is set, the call goes
 * straight to the local Worker_class_impl, and otherwise it is sent over a ClientConnection. A
 * remote call has a fixed order: open and close the send, open the result, read either the return
 * value or a thrown exception, then close the result. The stub's descriptor returns the same
 * object for deep clones, so stubs are shared rather than copied.
 */
package jp.renmeto.scheduler;

import jp.belraren.RemoteObject_class_impl_KStub;

public class Worker_class_impl_KStub extends jp.belraren.RemoteObject_class_impl_KStub implements uka.karmi.rmi.Remote,jp.belraren.RemoteObject_class_intf,jp.renmeto.scheduler.Worker_class_intf {

	// Constants for the operation code (sequence dependencies!)
	private static final int ID_FIRSTMETHOD = 1;
	/**
	 * The IDs continue the parent stub's numbering: with ID_FIRSTMETHOD at 1, class_get_ is 1 and
	 * _new is 2, so ID_LASTMETHOD is 2 and a subclass stub must start at 3.
	 */
	public static final int ID_jp_renmeto_scheduler_Worker__class_get_$ = ID_FIRSTMETHOD;
	public static final int ID__new$ = ID_FIRSTMETHOD + 1;
	protected static final int ID_LASTMETHOD = ID__new$;

	static {
		// Separate compilation safeguard
		if(ID_FIRSTMETHOD != RemoteObject_class_impl_KStub._KARMI_getLastMethodID() + 1) {
			// Fails at class loading when the parent's last ID plus one no longer equals
			// ID_FIRSTMETHOD, since the IDs here would then point at the wrong remote operations.
			throw new InternalError("Separate compilation problem: Please recompile class 'jp.renmeto.scheduler.Worker_class_impl' and all its subclasses.");
		}
	}

	public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() { 
		public Class getType() {
			try {
				return Class.forName("jp.renmeto.scheduler.Worker_class_impl_KStub");
			} catch (Throwable _e) {
				throw rethrow(_e);
			}
		}

		public Object unmarshalReference(uka.transport.UnmarshalStream _s, int _id) throws java.io.IOException, ClassNotFoundException {
			return new Worker_class_impl_KStub(_s, _id);
		}

		public boolean unmarshal(Object _objRef, uka.transport.UnmarshalStream _stream) throws ClassNotFoundException, java.io.IOException {
			((Worker_class_impl_KStub)_objRef).unmarshal(_stream);
			return true;
		}

		public void marshalReference(Object _objRef,uka.transport.MarshalStream _stream) throws java.io.IOException {
			((Worker_class_impl_KStub)_objRef).marshalReference(_stream);
		}

		public void marshal(Object _objRef,uka.transport.MarshalStream _stream) throws java.io.IOException {
			((Worker_class_impl_KStub)_objRef).marshal(_stream);
		}

		public Object deepClone(Object _orig, int _id, uka.transport.DeepClone _helper) throws CloneNotSupportedException {
			// Returning the original means a deep clone reuses this stub instead of copying it.
			return _orig;
		}
		
 		public boolean deepCloneReferences(Object _orig, Object _copy, uka.transport.DeepClone _helper) throws CloneNotSupportedException {
 			return false;
 		}

		public void restoreAfterUnmarshal(Object _objRef) throws ClassNotFoundException, java.io.IOException {
			((Worker_class_impl_KStub)_objRef).externalRestoreAfterUnmarshal();
		}

	};	
	
	public Worker_class_impl_KStub() {
	}
	public jp.renmeto.scheduler.Worker_class_intf jp_renmeto_scheduler_Worker__class_get_() throws uka.karmi.rmi.RemoteException {
		if(remoteServer != null) {
			// On the local path the result is passed through ExportPoint.toStub, so the caller
			// gets a stub rather than the implementation object.
			return (jp.renmeto.scheduler.Worker_class_intf)uka.karmi.rmi.ExportPoint.toStub(((Worker_class_impl)remoteServer).jp_renmeto_scheduler_Worker__class_get_()); 
		} else {
			// On the remote path the connection is obtained for this method's operation ID, which
			// the server side uses to pick the operation.
			uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_jp_renmeto_scheduler_Worker__class_get_$);
			Throwable _resultex;
			try {
				// No arguments are written, so the send is opened and closed at once.
				_c.openSendCall();
				_c.closeSendCall();
				// A false result means the server sent back an exception object instead of a
				// return value.
				boolean _normalReturn = _c.openReceiveResult();
				try {
					if(_normalReturn) {
						return (jp.renmeto.scheduler.Worker_class_intf)((uka.transport.MarshalContext)_c).receiveObject();
					} else { _resultex = (Throwable)((uka.transport.MarshalContext)_c).receiveObject(); }
				} finally {
					// closeReceiveResult runs in finally, so it also runs when the value is
					// returned or when reading it fails.
					_c.closeReceiveResult();
				}
			} catch(uka.karmi.rmi.RemoteException _e) {
				// Every failure during the call closes the connection exceptionally before
				// propagating; checked transport and class-loading errors become RemoteExceptions
				// with the original as cause.
				_c.closeExceptionally();
				throw _e;
			} catch(ClassNotFoundException _e) {
				_c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_e);
			} catch(java.io.IOException _e) {
				_c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_e);
			} catch(RuntimeException _e) {
				_c.closeExceptionally();
				throw _e;
			} catch(Error _e) {
				_c.closeExceptionally();
				throw _e;
			}
			// A returned RemoteException is rethrown as it is; any other checked throwable ends up as
			// an InternalError.
			if(_resultex instanceof uka.karmi.rmi.RemoteException) throw (uka.karmi.rmi.RemoteException)_resultex; else if(_resultex instanceof Error) throw (Error)_resultex; else if(_resultex instanceof RuntimeException) throw (RuntimeException)_resultex; else throw new InternalError("KaRMI: exception not declared: " + _resultex);
		}
	}



















	public Object _new() throws uka.karmi.rmi.RemoteException {
		if(remoteServer != null) {
			// The result of the local call is deep-cloned, so the caller gets a copy just as if it
			// had crossed the network; the copy environment is handed back in finally.
			uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
			try {
				return ((uka.transport.DeepClone)_cenv).doDeepClone(((Worker_class_impl)remoteServer)._new());
			} catch(CloneNotSupportedException _e) {
				// A clone failure surfaces as a RemoteException, the only checked exception the
				// method declares.
				throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _e);
			} finally {
				uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
			}
		} else {
			uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID__new$);
			Throwable _resultex;
			try {
				_c.openSendCall();
				_c.closeSendCall();
				boolean _normalReturn = _c.openReceiveResult();
				try {
					if(_normalReturn) {
						return ((uka.transport.MarshalContext)_c).receiveObject();
					} else { _resultex = (Throwable)((uka.transport.MarshalContext)_c).receiveObject(); }
				} finally {
					_c.closeReceiveResult();
				}
			} catch(uka.karmi.rmi.RemoteException _e) {
				_c.closeExceptionally();
				throw _e;
			} catch(ClassNotFoundException _e) {
				_c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_e);
			} catch(java.io.IOException _e) {
				_c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_e);
			} catch(RuntimeException _e) {
				_c.closeExceptionally();
				throw _e;
			} catch(Error _e) {
				_c.closeExceptionally();
				throw _e;
			}
			// The received exception is rethrown by type as in class_get_ above.
			if(_resultex instanceof uka.karmi.rmi.RemoteException) throw (uka.karmi.rmi.RemoteException)_resultex; else if(_resultex instanceof Error) throw (Error)_resultex; else if(_resultex instanceof RuntimeException) throw (RuntimeException)_resultex; else throw new InternalError("KaRMI: exception not declared: " + _resultex);
		}
	}


















	protected static int _KARMI_getLastMethodID() {
		// Read by a subclass stub's static check to verify that its first operation ID follows
		// this one.
		return ID_LASTMETHOD;
	}

	public uka.transport.TransportDescriptor getTransportDescriptor() {
		return TRANSPORT_DESCRIPTOR;
	}

	public Worker_class_impl_KStub(uka.transport.UnmarshalStream _us, int _id) throws java.io.IOException, ClassNotFoundException {
		// Builds a stub while it is read from a stream; the parent constructor handles the stream
		// and _id.
		super(_us,_id);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable _thrown) throws T {
		throw (T)_thrown;
	}
		
}
