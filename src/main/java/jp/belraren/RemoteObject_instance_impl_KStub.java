/*
 * Client-side proxy for a KaRMI remote object that offers wait/notify, equality, location and
 * migration. Every method first checks the inherited remoteServer field: when the implementation
 * is present locally it calls it directly, deep-cloning object arguments and results. Otherwise it
 * sends the method's numeric ID and marshaled arguments over a ClientConnection. It then reads
 * back either a normal result or a thrown Throwable, which it rethrows if the method declares it.
 * TRANSPORT_DESCRIPTOR lets the transport layer rebuild, marshal and clone instances of this stub.
 */
package jp.belraren;

public class RemoteObject_instance_impl_KStub extends uka.karmi.rmi.server.UnicastRemoteObject_KStub implements uka.karmi.rmi.Remote, RemoteObject_instance_intf {
  /**
   * Base of this stub's method numbering; the static block below requires it to equal the
   * superclass's last method ID plus one, otherwise class loading fails.
   */
  private static final int ID_FIRSTMETHOD = 0;
  /**
   * Each ID is sent with a call so the receiving side can pick the method; the offsets run from 2
   * up to 9, so _wait() sends 2 and _migrateTo sends 0 + 9 = 9.
   */
  public static final int ID__wait$ = ID_FIRSTMETHOD + 2;
  public static final int ID__wait$long = ID_FIRSTMETHOD + 3;
  public static final int ID__wait$long$int = ID_FIRSTMETHOD + 4;
  public static final int ID__notify$ = ID_FIRSTMETHOD + 5;
  public static final int ID__notifyAll$ = ID_FIRSTMETHOD + 6;
  public static final int ID__equals$java_lang_Object = ID_FIRSTMETHOD + 7;
  public static final int ID__location$ = ID_FIRSTMETHOD + 8;
  public static final int ID__migrateTo$jp_belraren_VirtualMachine = ID_FIRSTMETHOD + 9;
  /**
   * Equal to the highest ID in use here (9, the same as ID__migrateTo...), and reported by
   * _KARMI_getLastMethodID.
   */
  protected static final int ID_LASTMETHOD = ID_FIRSTMETHOD + 9;

  static {
    // Runs once when the class loads; a mismatch means the two classes disagree on numbering, and
    // calls would reach the wrong method, so an InternalError is thrown instead.
    if (ID_FIRSTMETHOD != uka.karmi.rmi.server.RemoteStub._KARMI_getLastMethodID() + 1){
      throw new java.lang.InternalError("Separate compilation problem: Please recompile class 'jp.belraren.RemoteObject_instance_impl' and all its subclasses.");
    }
  };

  /**
   * Creates a stub through the superclass's no-argument constructor; the stream constructor
   * further down is the one the transport uses.
   */
  public RemoteObject_instance_impl_KStub() {
    super();
  }

  public void _wait() throws java.lang.InterruptedException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
    // A non-null remoteServer means the implementation object is reachable in this process, so the
    // call goes straight to it with no marshaling and no connection.
    if (remoteServer != null) {
      ((RemoteObject_instance_impl)remoteServer)._wait();
      return;
    }
    // The connection is obtained for this specific method ID; all later send and receive steps in
    // this method use it.
    uka.karmi.rmi.ClientConnection _conn = remoteClientRef.getContext(ID__wait$);
    java.lang.Throwable _exception;
    try {
      // With no arguments the send phase is opened and closed immediately, which still transmits
      // the call itself.
      _conn.openSendCall();
      _conn.closeSendCall();
      // True signals a normal return, which for a void method carries no value; false means the
      // server sent back a Throwable, read on the next step.
      if (_conn.openReceiveResult()) {
        return;
      }
      // The thrown exception arrives as a marshaled object and is kept so it can be rethrown after
      // the connection is closed.
      _exception = (java.lang.Throwable) ((uka.transport.MarshalContext)_conn).receiveObject();
    } catch (java.lang.ClassNotFoundException _ex) {
      // Failures while decoding the reply (unknown class) or while transporting it (I/O) are both
      // reported to the caller as RemoteException.
      throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _ex + "'");
    } catch (java.io.IOException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _ex + "'");
    } finally {
      // Runs on every path, including the early return on success and the RemoteException paths,
      // so the receive phase is always closed.
      _conn.closeReceiveResult();
    }
    // Only exception types the method declares are rethrown as-is, plus unchecked Error and
    // RuntimeException; any other Throwable reaching the last line ends in InternalError.
    if (_exception instanceof java.lang.InterruptedException) throw (java.lang.InterruptedException) _exception;
    if (_exception instanceof jp.belraren.MovedException) throw (jp.belraren.MovedException) _exception;
    if (_exception instanceof java.lang.Error) throw (java.lang.Error) _exception;
    if (_exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) _exception;
    throw new java.lang.InternalError("KaRMI: assertion failed: exception not declared: '" + _exception + "'");
  }

  public void _wait(long _1_timeout) throws java.lang.InterruptedException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
    if (remoteServer != null) {
      ((RemoteObject_instance_impl)remoteServer)._wait(_1_timeout);
      return;
    }
    uka.karmi.rmi.ClientConnection _conn = remoteClientRef.getContext(ID__wait$long);
    java.lang.Throwable _exception;
    try {
      // The long timeout is written inside a primitive block whose size, 8, is the byte length of
      // one long; the size given to open and close must match what is written between them.
      _conn.openSendCall();
      ((uka.transport.MarshalContext)_conn).openSendPrimitive(8);
      ((uka.transport.MarshalContext)_conn).sendLong(_1_timeout);
      ((uka.transport.MarshalContext)_conn).closeSendPrimitive(8);
      _conn.closeSendCall();
      if (_conn.openReceiveResult()) {
        return;
      }
      _exception = (java.lang.Throwable) ((uka.transport.MarshalContext)_conn).receiveObject();
    } catch (java.lang.ClassNotFoundException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _ex + "'");
    } catch (java.io.IOException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _ex + "'");
    } finally {
      _conn.closeReceiveResult();
    }
    if (_exception instanceof java.lang.InterruptedException) throw (java.lang.InterruptedException) _exception;
    if (_exception instanceof jp.belraren.MovedException) throw (jp.belraren.MovedException) _exception;
    if (_exception instanceof java.lang.Error) throw (java.lang.Error) _exception;
    if (_exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) _exception;
    throw new java.lang.InternalError("KaRMI: assertion failed: exception not declared: '" + _exception + "'");
  }

  public void _wait(long _1_timeout, int _2_nanos) throws java.lang.InterruptedException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
    if (remoteServer != null) {
      ((RemoteObject_instance_impl)remoteServer)._wait(_1_timeout, _2_nanos);
      return;
    }
    uka.karmi.rmi.ClientConnection _conn = remoteClientRef.getContext(ID__wait$long$int);
    java.lang.Throwable _exception;
    try {
      // The block size 12 is 8 bytes for the long timeout plus 4 for the int nanos, written in
      // that order.
      _conn.openSendCall();
      ((uka.transport.MarshalContext)_conn).openSendPrimitive(12);
      ((uka.transport.MarshalContext)_conn).sendLong(_1_timeout);
      ((uka.transport.MarshalContext)_conn).sendInt(_2_nanos);
      ((uka.transport.MarshalContext)_conn).closeSendPrimitive(12);
      _conn.closeSendCall();
      if (_conn.openReceiveResult()) {
        return;
      }
      _exception = (java.lang.Throwable) ((uka.transport.MarshalContext)_conn).receiveObject();
    } catch (java.lang.ClassNotFoundException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _ex + "'");
    } catch (java.io.IOException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _ex + "'");
    } finally {
      _conn.closeReceiveResult();
    }
    if (_exception instanceof java.lang.InterruptedException) throw (java.lang.InterruptedException) _exception;
    if (_exception instanceof jp.belraren.MovedException) throw (jp.belraren.MovedException) _exception;
    if (_exception instanceof java.lang.Error) throw (java.lang.Error) _exception;
    if (_exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) _exception;
    throw new java.lang.InternalError("KaRMI: assertion failed: exception not declared: '" + _exception + "'");
  }

  /**
   * Same call and reply shape as _wait(), but only MovedException is declared, so an
   * InterruptedException from the server would fall through to InternalError.
   */
  public void _notify() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
    if (remoteServer != null) {
      ((RemoteObject_instance_impl)remoteServer)._notify();
      return;
    }
    uka.karmi.rmi.ClientConnection _conn = remoteClientRef.getContext(ID__notify$);
    java.lang.Throwable _exception;
    try {
      _conn.openSendCall();
      _conn.closeSendCall();
      if (_conn.openReceiveResult()) {
        return;
      }
      _exception = (java.lang.Throwable) ((uka.transport.MarshalContext)_conn).receiveObject();
    } catch (java.lang.ClassNotFoundException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _ex + "'");
    } catch (java.io.IOException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _ex + "'");
    } finally {
      _conn.closeReceiveResult();
    }
    if (_exception instanceof jp.belraren.MovedException) throw (jp.belraren.MovedException) _exception;
    if (_exception instanceof java.lang.Error) throw (java.lang.Error) _exception;
    if (_exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) _exception;
    throw new java.lang.InternalError("KaRMI: assertion failed: exception not declared: '" + _exception + "'");
  }

  public void _notifyAll() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
    if (remoteServer != null) {
      ((RemoteObject_instance_impl)remoteServer)._notifyAll();
      return;
    }
    uka.karmi.rmi.ClientConnection _conn = remoteClientRef.getContext(ID__notifyAll$);
    java.lang.Throwable _exception;
    try {
      _conn.openSendCall();
      _conn.closeSendCall();
      if (_conn.openReceiveResult()) {
        return;
      }
      _exception = (java.lang.Throwable) ((uka.transport.MarshalContext)_conn).receiveObject();
    } catch (java.lang.ClassNotFoundException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _ex + "'");
    } catch (java.io.IOException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _ex + "'");
    } finally {
      _conn.closeReceiveResult();
    }
    if (_exception instanceof jp.belraren.MovedException) throw (jp.belraren.MovedException) _exception;
    if (_exception instanceof java.lang.Error) throw (java.lang.Error) _exception;
    if (_exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) _exception;
    throw new java.lang.InternalError("KaRMI: assertion failed: exception not declared: '" + _exception + "'");
  }

  public boolean _equals(java.lang.Object _1_obj) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
    // On the local path the argument is deep-cloned, so the implementation gets a copy rather than
    // the caller's object, as it would after being marshaled on the remote path.
    if (remoteServer != null) {
      uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
      try {
        return ((RemoteObject_instance_impl)remoteServer)._equals(
          ((uka.transport.DeepClone)_cenv).doDeepClone(
            _1_obj));
      } catch (java.lang.CloneNotSupportedException _ex) {
        // An argument that cannot be deep-cloned is reported as RemoteException, the same type the
        // remote path uses for marshaling failures.
        throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable: " + _ex);
      } finally {
        // The borrowed copy environment is handed back whether the call returns, throws or fails
        // to clone.
        uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
      }
    }
    uka.karmi.rmi.ClientConnection _conn = remoteClientRef.getContext(ID__equals$java_lang_Object);
    java.lang.Throwable _exception;
    try {
      _conn.openSendCall();
      ((uka.transport.MarshalContext)_conn).sendObject(_1_obj);
      _conn.closeSendCall();
      if (_conn.openReceiveResult()) {
        // A successful reply carries exactly one boolean, which becomes the return value.
        return ((uka.transport.MarshalContext)_conn).receiveSingleBoolean();
      }
      _exception = (java.lang.Throwable) ((uka.transport.MarshalContext)_conn).receiveObject();
    } catch (java.lang.ClassNotFoundException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _ex + "'");
    } catch (java.io.IOException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _ex + "'");
    } finally {
      _conn.closeReceiveResult();
    }
    if (_exception instanceof jp.belraren.MovedException) throw (jp.belraren.MovedException) _exception;
    if (_exception instanceof java.lang.Error) throw (java.lang.Error) _exception;
    if (_exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) _exception;
    throw new java.lang.InternalError("KaRMI: assertion failed: exception not declared: '" + _exception + "'");
  }

  public int _location() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
    if (remoteServer != null) {
      // The int result is a primitive, so the local path needs no cloning, unlike _equals and
      // _migrateTo.
      return ((RemoteObject_instance_impl)remoteServer)._location();
    }
    uka.karmi.rmi.ClientConnection _conn = remoteClientRef.getContext(ID__location$);
    java.lang.Throwable _exception;
    try {
      _conn.openSendCall();
      _conn.closeSendCall();
      if (_conn.openReceiveResult()) {
        // A successful reply carries a single int, returned directly.
        return ((uka.transport.MarshalContext)_conn).receiveSingleInt();
      }
      _exception = (java.lang.Throwable) ((uka.transport.MarshalContext)_conn).receiveObject();
    } catch (java.lang.ClassNotFoundException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _ex + "'");
    } catch (java.io.IOException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _ex + "'");
    } finally {
      _conn.closeReceiveResult();
    }
    if (_exception instanceof jp.belraren.MovedException) throw (jp.belraren.MovedException) _exception;
    if (_exception instanceof java.lang.Error) throw (java.lang.Error) _exception;
    if (_exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) _exception;
    throw new java.lang.InternalError("KaRMI: assertion failed: exception not declared: '" + _exception + "'");
  }

  public java.lang.Object _migrateTo(jp.belraren.VirtualMachine _1_vm) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException {
    if (remoteServer != null) {
      uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
      try {
        // Both directions are copied locally: the VirtualMachine argument is cloned before the
        // call and the returned object is cloned after it, using the same copy environment.
        return ((uka.transport.DeepClone)_cenv).doDeepClone(
          ((RemoteObject_instance_impl)remoteServer)._migrateTo(
            (jp.belraren.VirtualMachine)((uka.transport.DeepClone)_cenv).doDeepClone(
              _1_vm)));
      } catch (java.lang.CloneNotSupportedException _ex) {
        throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable: " + _ex);
      } finally {
        uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
      }
    }
    uka.karmi.rmi.ClientConnection _conn = remoteClientRef.getContext(ID__migrateTo$jp_belraren_VirtualMachine);
    java.lang.Throwable _exception;
    try {
      _conn.openSendCall();
      ((uka.transport.MarshalContext)_conn).sendObject(_1_vm);
      _conn.closeSendCall();
      if (_conn.openReceiveResult()) {
        // The result is read as a general object, since the declared return type is Object.
        return ((uka.transport.MarshalContext)_conn).receiveObject();
      }
      _exception = (java.lang.Throwable) ((uka.transport.MarshalContext)_conn).receiveObject();
    } catch (java.lang.ClassNotFoundException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshaling problem '" + _ex + "'");
    } catch (java.io.IOException _ex) {
      throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem '" + _ex + "'");
    } finally {
      _conn.closeReceiveResult();
    }
    if (_exception instanceof jp.belraren.MovedException) throw (jp.belraren.MovedException) _exception;
    if (_exception instanceof java.lang.Error) throw (java.lang.Error) _exception;
    if (_exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) _exception;
    throw new java.lang.InternalError("KaRMI: assertion failed: exception not declared: '" + _exception + "'");
  }
  
  /**
   * Static method reporting this stub's highest method ID, mirroring the
   * RemoteStub._KARMI_getLastMethodID call checked in the static block.
   */
  protected static int _KARMI_getLastMethodID() {
    return ID_LASTMETHOD;
  }
  /**
   * A single shared descriptor that the transport layer uses to create, encode and copy stubs of
   * this exact class.
   */
  public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() {
    public java.lang.Object unmarshalReference(uka.transport.UnmarshalStream stream, int indexInContext) throws java.io.IOException, java.lang.ClassNotFoundException {
      // Builds a new stub from the incoming stream through the stream constructor; indexInContext
      // is passed through unchanged.
      return new RemoteObject_instance_impl_KStub(stream, indexInContext);
    }
    public boolean unmarshal(java.lang.Object _this, uka.transport.UnmarshalStream stream) throws java.lang.ClassNotFoundException, java.io.IOException {
      ((jp.belraren.RemoteObject_instance_impl_KStub) _this).unmarshal(stream);
      // State is read by the stub's inherited unmarshal, then true is returned to report
      // completion.
      return true;
    }
    public void marshalReference(java.lang.Object _this, uka.transport.MarshalStream stream) throws java.io.IOException {
    }
    public void marshal(java.lang.Object _this, uka.transport.MarshalStream stream) throws java.io.IOException {
      ((jp.belraren.RemoteObject_instance_impl_KStub) _this).marshal(stream);
    }
    public Object deepClone(java.lang.Object _this, int index, uka.transport.DeepClone closure) throws java.lang.CloneNotSupportedException {
      // Returns the same instance, so deep-cloning an object graph that holds this stub shares the
      // stub rather than copying it.
      return _this;
    }
    public boolean deepCloneReferences(java.lang.Object _this, java.lang.Object _copy, uka.transport.DeepClone closure) throws java.lang.CloneNotSupportedException {
      // Nothing else is copied, since deepClone above returns the original, and success is
      // reported.
      return true;
    }

    public java.lang.Class getType() {
      try {
        // The class is resolved by its fully qualified name each time getType is called.
        return java.lang.Class.forName("jp.belraren.RemoteObject_instance_impl_KStub");
      } catch (java.lang.ClassNotFoundException _ex) {
        // getType declares no checked exceptions, so the ClassNotFoundException is rethrown
        // unchecked through sneakyThrow.
        throw sneakyThrow(_ex);
      }
    }
  };
  /**
   * Every instance returns the same static descriptor.
   */
  public uka.transport.TransportDescriptor getTransportDescriptor() {
    return TRANSPORT_DESCRIPTOR;
  }
  
  /**
   * Used by unmarshalReference; the superclass reads whatever it needs from the stream.
   */
  public RemoteObject_instance_impl_KStub(uka.transport.UnmarshalStream stream, int indexInContext) throws java.io.IOException, java.lang.ClassNotFoundException {
    super(stream, indexInContext);
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
    // The declared RuntimeException return type only lets callers write throw sneakyThrow(...);
    // the method always throws and never returns.
    throw (T) thrown;
  }
}
