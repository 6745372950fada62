/*
 * Client-side proxy for the PartyWorker class object. Each method sends its method number and
 * arguments, then reads back either a result or the Throwable the server raised. When the server
 * object lives in the same JVM (remoteServer set), it calls that object directly instead. Method
 * numbers are shared with PartyWorker_class_impl_KSkel and checked against the parent stub when
 * the class loads, and TRANSPORT_DESCRIPTOR lets the transport move the stub itself as a
 * reference.
 */
package jp.pelveno.rmiserver;

import jp.belraren.RemoteObject_class_impl_KStub;

public class PartyWorker_class_impl_KStub extends jp.belraren.RemoteObject_class_impl_KStub implements uka.karmi.rmi.Remote,jp.belraren.RemoteObject_class_intf,jp.pelveno.rmiserver.PartyWorker_class_intf {

	// Constants for the operation code (sequence dependencies!)
	private static final int ID_FIRSTMETHOD = 1;
	/**
	 * Operation codes continue right after the parent stub's last ID, in the declaration order of
	 * PartyWorker_class_impl; PartyWorker_class_impl_KSkel switches on the same values.
	 */
	public static final int ID_jp_pelveno_rmiserver_PartyWorker__class_get_$ = ID_FIRSTMETHOD;
	/**
	 * With ID_FIRSTMETHOD at 1, the getter is 1 and _new(int) is 2.
	 */
	public static final int ID__new$int = ID_FIRSTMETHOD + 1;
	protected static final int ID_LASTMETHOD = ID__new$int;

	static {
		// Separate compilation safeguard
		if(ID_FIRSTMETHOD != RemoteObject_class_impl_KStub._KARMI_getLastMethodID() + 1) {
			// Thrown while the class initializes, so the stub cannot be used at all; the check
			// passes only when the parent stub's last ID is 0.
			throw new InternalError("Separate compilation problem: Please recompile class 'jp.pelveno.rmiserver.PartyWorker_class_impl' and all its subclasses.");
		}
	}

	public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() { 
		public Class getType() {
			try {
				// A lookup failure is rethrown as it is through rethrow, without wrapping.
				return Class.forName("jp.pelveno.rmiserver.PartyWorker_class_impl_KStub");
			} catch (Throwable _e) {
				throw rethrow(_e);
			}
		}

		public Object unmarshalReference(uka.transport.UnmarshalStream _s, int _id) throws java.io.IOException, ClassNotFoundException {
			// Builds a stub on the receiving side from the id the stream carries.
			return new PartyWorker_class_impl_KStub(_s, _id);
		}

		public boolean unmarshal(Object _objRef, uka.transport.UnmarshalStream _stream) throws ClassNotFoundException, java.io.IOException {
			((PartyWorker_class_impl_KStub)_objRef).unmarshal(_stream);
			return true;
		}

		public void marshalReference(Object _objRef,uka.transport.MarshalStream _stream) throws java.io.IOException {
			((PartyWorker_class_impl_KStub)_objRef).marshalReference(_stream);
		}

		public void marshal(Object _objRef,uka.transport.MarshalStream _stream) throws java.io.IOException {
			((PartyWorker_class_impl_KStub)_objRef).marshal(_stream);
		}

		public Object deepClone(Object _orig, int _id, uka.transport.DeepClone _helper) throws CloneNotSupportedException {
			// Stubs are not copied.
			return _orig;
		}
		
		public boolean deepCloneReferences(Object _orig, Object _copy, uka.transport.DeepClone _helper) throws CloneNotSupportedException {
			// Nothing is fixed up after cloning, since deepClone hands back the original.
			return false;
		}

		public void restoreAfterUnmarshal(Object _objRef) throws ClassNotFoundException, java.io.IOException {
			((PartyWorker_class_impl_KStub)_objRef).externalRestoreAfterUnmarshal();
		}

	};	
	
	public PartyWorker_class_impl_KStub() {
	}

	public jp.pelveno.rmiserver.PartyWorker_class_intf jp_pelveno_rmiserver_PartyWorker__class_get_() throws uka.karmi.rmi.RemoteException {
		// remoteServer is set when the class object lives in this JVM; the call then goes straight
		// to it, and ExportPoint.toStub turns its result into a stub.
		if(remoteServer != null) {
			return (jp.pelveno.rmiserver.PartyWorker_class_intf)uka.karmi.rmi.ExportPoint.toStub(((PartyWorker_class_impl)remoteServer).jp_pelveno_rmiserver_PartyWorker__class_get_()); 
		} else {
			// The context is opened for this method number, which the skeleton's switch reads as
			// mid.
			uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID_jp_pelveno_rmiserver_PartyWorker__class_get_$);
			Throwable _resultex;
			try {
				_c.openSendCall();
				_c.closeSendCall();
				// This is the flag the skeleton sent with openSendResult: true means a result
				// follows, false means a Throwable follows.
				boolean _normalReturn = _c.openReceiveResult();
				try {
					if(_normalReturn) {
						return (jp.pelveno.rmiserver.PartyWorker_class_intf)((uka.transport.MarshalContext)_c).receiveObject();
					} else { _resultex = (Throwable)((uka.transport.MarshalContext)_c).receiveObject(); }
				} finally {
					// Runs both after a returned result and after a read exception, so the receive
					// side is closed on either normal answer.
					_c.closeReceiveResult();
				}
			} catch(uka.karmi.rmi.RemoteException _e) {
				// Each failure inside the exchange closes the connection exceptionally before
				// leaving, and transport and unmarshal errors are wrapped in RemoteException.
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
			// The server's Throwable is rethrown by its kind; any other checked exception, such as
			// an InterruptedException raised in the server, ends as InternalError.
			if(_resultex instanceof uka.karmi.rmi.RemoteException) throw (uka.karmi.rmi.RemoteException)_resultex; else if(_resultex instanceof Error) throw (Error)_resultex; else if(_resultex instanceof RuntimeException) throw (RuntimeException)_resultex; else throw new InternalError("KaRMI: exception not declared: " + _resultex);
		}
	}

	public Object _new(int nr) throws uka.karmi.rmi.RemoteException {
		if(remoteServer != null) {
			// On the local path the copy environment is borrowed for the clone and handed back in
			// finally, even when the clone fails.
			uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
			try {
				// The local result is deep-cloned, as a remote call would copy it.
				return ((uka.transport.DeepClone)_cenv).doDeepClone(((PartyWorker_class_impl)remoteServer)._new(nr));
			} catch(CloneNotSupportedException _e) {
				// A result that cannot be deep-cloned ends the call as a RemoteException.
				throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _e);
			} finally {
				uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
			}
		} else {
			uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID__new$int);
			Throwable _resultex;
			try {
				// nr goes in a 4-byte primitive block, which the skeleton reads with the same
				// size.
				_c.openSendCall();
				((uka.transport.MarshalContext)_c).openSendPrimitive(4);
				((uka.transport.MarshalContext)_c).sendInt(nr);
				((uka.transport.MarshalContext)_c).closeSendPrimitive(4);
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
			// A RemoteException sent back by the server is rethrown as it is.
			if(_resultex instanceof uka.karmi.rmi.RemoteException) throw (uka.karmi.rmi.RemoteException)_resultex; else if(_resultex instanceof Error) throw (Error)_resultex; else if(_resultex instanceof RuntimeException) throw (RuntimeException)_resultex; else throw new InternalError("KaRMI: exception not declared: " + _resultex);
		}
	}

	/**
	 * Read by subclass stubs so their operation codes start after ID_LASTMETHOD.
	 */
	protected static int _KARMI_getLastMethodID() {
		// Here this is 2, the number of _new(int).
		return ID_LASTMETHOD;
	}

	public uka.transport.TransportDescriptor getTransportDescriptor() {
		return TRANSPORT_DESCRIPTOR;
	}

	public PartyWorker_class_impl_KStub(uka.transport.UnmarshalStream _us, int _id) throws java.io.IOException, ClassNotFoundException {
		super(_us,_id);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable _thrown) throws T {
		// T is inferred as RuntimeException at the call site and the cast is erased, so a checked
		// throwable leaves getType unchanged.
		throw (T)_thrown;
	}
		
}
