/*
 * Client stub that calls _new(Marker) on a class object, either directly when the target lives in
 * this process or over a KaRMI connection as method 0. The static block checks that the numbering
 * continues from RemoteStub's last id, so a mismatched superclass build fails with InternalError
 * when the class loads. Subclass stubs read _KARMI_getLastMethodID to number their own methods
 * from 1. The transport descriptor rebuilds stubs from a stream and restores them afterwards,
 * while deep copying hands back the same stub.
 */
package jp.belraren;

/**
 * Client stub for the class object of RemoteObject, and the base of every class object's stub:
 * _new(Marker) is method 0, the subclass stubs number their methods from 1.
 */
public class RemoteObject_class_impl_KStub extends uka.karmi.rmi.server.RemoteStub implements uka.karmi.rmi.Remote, RemoteObject_class_intf {
	private static final int ID_FIRSTMETHOD = 0;
	/**
	 * The skeleton's doClassCall switches on this number to dispatch _new.
	 */
	public static final int ID__new$jp_belraren_Marker = ID_FIRSTMETHOD;
	protected static final int ID_LASTMETHOD = ID__new$jp_belraren_Marker;

	static {
		// Separate compilation safeguard
		if(ID_FIRSTMETHOD != uka.karmi.rmi.server.RemoteStub._KARMI_getLastMethodID() + 1) {
			throw new InternalError("Separate compilation problem: Please recompile class 'jp.belraren.RemoteObject_class_impl' and all its subclasses.");
		}
	}

	public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() {
		public Class getType() {
			try {
				// Any failure of the lookup, checked or not, is rethrown unchanged through
				// rethrow.
				return Class.forName("jp.belraren.RemoteObject_class_impl_KStub");
			} catch (Throwable _e) {
				throw rethrow(_e);
			}
		}

		public Object unmarshalReference(uka.transport.UnmarshalStream _s, int _id) throws java.io.IOException, ClassNotFoundException {
			return new RemoteObject_class_impl_KStub(_s, _id);
		}

		public boolean unmarshal(Object _objRef, uka.transport.UnmarshalStream _stream) throws ClassNotFoundException, java.io.IOException {
			((RemoteObject_class_impl_KStub)_objRef).unmarshal(_stream);
			return true;
		}

		public void marshalReference(Object _objRef,uka.transport.MarshalStream _stream) throws java.io.IOException {
			((RemoteObject_class_impl_KStub)_objRef).marshalReference(_stream);
		}

		public void marshal(Object _objRef,uka.transport.MarshalStream _stream) throws java.io.IOException {
			((RemoteObject_class_impl_KStub)_objRef).marshal(_stream);
		}

		// The copy is the original stub itself, so deepCloneReferences has nothing to fill.
		public Object deepClone(Object _orig, int _id, uka.transport.DeepClone _helper) throws CloneNotSupportedException {
			// Stubs are not copied.
			return _orig;
		}

		public boolean deepCloneReferences(Object _orig, Object _copy, uka.transport.DeepClone _helper) throws CloneNotSupportedException {
			return false;
		}

		// Hands on to RemoteStub's externalRestoreAfterUnmarshal once the stub has been read.
		public void restoreAfterUnmarshal(Object _objRef) throws ClassNotFoundException, java.io.IOException {
			((RemoteObject_class_impl_KStub)_objRef).externalRestoreAfterUnmarshal();
		}
	};

	public RemoteObject_class_impl_KStub() {
	}

	public Object _new(Marker _mark) throws uka.karmi.rmi.RemoteException {
		// A non-null remoteServer means the class object is in this process, so it is called
		// directly without a connection.
		if(remoteServer != null) {
			// Taken from Transport and always given back in the finally block, even when cloning
			// fails.
			uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
			try {
				// The local result is deep-cloned, as it would be copied by a remote call.
				return ((uka.transport.DeepClone)_cenv).doDeepClone(((RemoteObject_class_impl)remoteServer)._new(_mark));
			} catch(CloneNotSupportedException _e) {
				// _new declares only RemoteException, so an uncloneable result is reported as one.
				throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _e);
			} finally {
				uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
			}
		} else {
			// Every failure path below closes this connection exceptionally before throwing.
			uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(ID__new$jp_belraren_Marker);
			Throwable _resultex;
			try {
				_c.openSendCall();
				((uka.transport.MarshalContext)_c).sendObject(_mark);
				_c.closeSendCall();
				// True for a normal result and false for a Throwable raised by _new, matching the
				// flag the skeleton passes to openSendResult.
				boolean _normalReturn = _c.openReceiveResult();
				try {
					if(_normalReturn) {
						return ((uka.transport.MarshalContext)_c).receiveObject();
					} else { _resultex = (Throwable)((uka.transport.MarshalContext)_c).receiveObject(); }
				} finally {
					// Runs on both paths, including after the normal return.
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
			// A server-side Throwable is rethrown as it is when it is a RemoteException, Error or
			// RuntimeException; any other checked type, which _new does not declare, becomes an
			// InternalError.
			if(_resultex instanceof uka.karmi.rmi.RemoteException) throw (uka.karmi.rmi.RemoteException)_resultex; else if(_resultex instanceof Error) throw (Error)_resultex; else if(_resultex instanceof RuntimeException) throw (RuntimeException)_resultex; else throw new InternalError("KaRMI: exception not declared: " + _resultex);
		}
	}

	/**
	 * Read by subclass stubs so their operation codes start after ID_LASTMETHOD.
	 */
	protected static int _KARMI_getLastMethodID() {
		// Zero here, so the first method of a subclass stub gets id 1.
		return ID_LASTMETHOD;
	}

	public uka.transport.TransportDescriptor getTransportDescriptor() {
		return TRANSPORT_DESCRIPTOR;
	}

	public RemoteObject_class_impl_KStub(uka.transport.UnmarshalStream _us, int _id) throws java.io.IOException, ClassNotFoundException {
		super(_us,_id);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable _thrown) throws T {
		// The cast to T is erased at run time, so any Throwable escapes undeclared; the
		// RuntimeException return type only lets callers write throw rethrow(e).
		throw (T)_thrown;
	}
}
