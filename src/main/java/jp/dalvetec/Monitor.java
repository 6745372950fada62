/*
 * A proxy for a monitor object that may live on another machine, with operations to read and set
 * an owned flag and to enter and exit. Each operation first checks remoteServer: if it is set, the
 * call goes straight to the local Monitor_instance_impl. Otherwise the call is sent over a
 * ClientConnection picked by a fixed method number: 10 reads owned, 11 sets it, 12 enters and 13
 * exits. A MovedException is passed to _adaptRef and the call is retried, while a RemoteException
 * is wrapped in the unchecked RemoteError. The constructors make the backing instance through the
 * class object's _new and store the returned client reference.
 */
package jp.dalvetec;

import jp.belraren.Marker;
import jp.belraren.MovedException;
import jp.belraren.Node;
import jp.belraren.RemoteError;
import jp.belraren.RemoteObject;
import jp.belraren.RuntimeEnvironment;

import uka.karmi.rmi.ClientConnection;
import uka.karmi.rmi.RemoteClientRef;
import uka.karmi.rmi.RemoteException;
import uka.transport.DeepClone;
import uka.transport.MarshalContext;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.UnmarshalStream;

public class Monitor extends RemoteObject {

  /**
   * Hooks used by the transport layer, each forwarding to the matching method of the Monitor
   * passed in; the cast fails with ClassCastException for any other type.
   */
  public final static TransportDescriptor TRANSPORT_DESCRIPTOR
    = new TransportDescriptor() {

        public boolean unmarshal(Object obj, UnmarshalStream stream)
          throws java.io.IOException, ClassNotFoundException
        {
          ((Monitor) obj).unmarshal(stream);
          return true;
        }

        public Object unmarshalReference(UnmarshalStream stream, int marker)
          throws java.io.IOException, ClassNotFoundException
        {
          // Builds a new proxy through the serialization constructor, so a reference read from a
          // stream becomes a Monitor rather than a plain object.
          return new Monitor(stream, marker);
        }

        public void marshal(Object obj, MarshalStream stream)
          throws java.io.IOException
        {
          ((Monitor) obj).marshal(stream);
        }

        public void marshalReference(Object obj, MarshalStream stream)
          throws java.io.IOException
        {
          ((Monitor) obj).marshalReference(stream);
        }

        public void restoreAfterUnmarshal(Object obj)
          throws java.io.IOException, ClassNotFoundException
        {
          ((Monitor) obj).externalRestoreAfterUnmarshal();
        }

        public Object deepClone(Object origObj, int marker, DeepClone cloneEnv)
          throws java.lang.CloneNotSupportedException
        {
          // remote: copy refprefs only
          return origObj;
        }

        public boolean deepCloneReferences(Object origObj, Object newObj,
                                           DeepClone cloneEnv)
          throws java.lang.CloneNotSupportedException
        {
          return false; // nothing to do
        }

        public Class getType() {
          // Any failure of the lookup is rethrown unchanged through sneakyThrow, which lets
          // getType declare no checked exception.
          try { return Class.forName("jp.dalvetec.Monitor"); }
          catch (java.lang.Throwable _e) {
            throw sneakyThrow(_e);
          }
        }
      };

  public TransportDescriptor getTransportDescriptor() {
    return TRANSPORT_DESCRIPTOR;
  }


  // Serialization constructor

  public Monitor(UnmarshalStream _stream, int marker)
    throws java.io.IOException, ClassNotFoundException
  {
    super(_stream, marker);
  }


  /* ====== begin karmi ====== */

  // Implementation of reference constructor

  protected Monitor(Marker marker) {
    super(marker);
  }


  /* ====== end karmi ====== */


  public final static jp.dalvetec.Monitor_class_intf
  jp_dalvetec_Monitor__class_get_() {
    // Goes through the static _class stub; its checked RemoteException becomes RemoteError, so
    // callers need no throws clause.
    try { return _class.jp_dalvetec_Monitor__class_get_(); }
    catch (RemoteException _e) {
      throw new RemoteError("Monitor.jp_dalvetec_Monitor__class_get_()",_e);
    }
  }

  /**
   * Reading Monitor_class_impl._class here loads that class, whose static initializer finds or
   * creates the class object before this field is copied.
   */
  public final static jp.dalvetec.Monitor_class_intf _class
 = jp.dalvetec.Monitor_class_impl._class;

  public final boolean
  jp_dalvetec_Monitor_owned_get_() {
    // The loop ends only by return or throw; the MovedException catch below falls through to the
    // next pass, which repeats the whole call.
    while (true) try {
      // A set remoteServer means the object is local, so no marshalling is done.
      if (remoteServer != null)
        return ((jp.dalvetec.Monitor_instance_impl) remoteServer).
          jp_dalvetec_Monitor_owned_get_();
      // No arguments follow, so the number 10 is all that tells the other side to read the owned
      // flag.
      ClientConnection _c = remoteClientRef.getContext(10);
      Throwable resultex;
      try {
        _c.openSendCall();
        _c.closeSendCall();
        // True means a normal result follows; false means the remote side sent a Throwable
        // instead.
        boolean _normalReturn = _c.openReceiveResult();
        try {
          if (_normalReturn)
            return ((MarshalContext) _c).receiveSingleBoolean();
          else
            resultex = (Throwable) ((MarshalContext) _c).
              receiveObject();
        }
        finally {
          // Runs on both paths, including when reading the boolean throws; the catch clauses below
          // then also close the connection exceptionally.
          _c.closeReceiveResult();
        }
      } catch (ClassNotFoundException _e) {
        // Each catch closes the connection exceptionally before leaving; ClassNotFoundException
        // and IOException become RemoteException, which the outer catch turns into RemoteError.
        _c.closeExceptionally();
        throw new RemoteException("KaRMI: unmarshal problem",_e);
      } catch (RemoteException _e) {
        _c.closeExceptionally();
        throw _e;
      } catch (java.io.IOException _e) {
        _c.closeExceptionally();
        throw new RemoteException("KaRMI: transport problem",_e);
      } catch (RuntimeException _e) {
        _c.closeExceptionally();
        throw _e;
      } catch (Error _e) {
        _c.closeExceptionally();
        throw _e;
      }
      // A remote MovedException goes to the outer catch for a retry; Errors and RuntimeExceptions
      // are rethrown unchanged, so a remote IllegalStateException reaches the caller as is.
      // Anything else is not declared by this method and ends as InternalError.
      if (resultex instanceof MovedException)
        throw (MovedException) resultex;
      if (resultex instanceof Error) throw (Error) resultex;
      if (resultex instanceof RuntimeException)
        throw (RuntimeException) resultex;
      throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
    }
    catch (MovedException _e) { _adaptRef(_e); }
    catch (RemoteException _e) {
      throw new jp.belraren.RemoteError("Monitor.jp_dalvetec_Monitor_owned_get_()",_e
        );
    }
  }

  public final boolean
  jp_dalvetec_Monitor_owned_set_
  (
    boolean _value_
  ) {
    while (true) try {
      if (remoteServer != null)
        return ((jp.dalvetec.Monitor_instance_impl) remoteServer).
          jp_dalvetec_Monitor_owned_set_
          (
            _value_
          );
      ClientConnection _c = remoteClientRef.getContext(11);
      Throwable resultex;
      try {
        // The single boolean is written between openSendPrimitive(1) and closeSendPrimitive(1),
        // after which the send phase is closed and method 11 waits for its boolean result.
        _c.openSendCall();
        ((MarshalContext) _c).openSendPrimitive(1);
        ((MarshalContext) _c).sendBoolean(_value_);
        ((MarshalContext) _c).closeSendPrimitive(1);
        _c.closeSendCall();
        boolean _normalReturn = _c.openReceiveResult();
        try {
          if (_normalReturn)
            return ((MarshalContext) _c).receiveSingleBoolean();
          else
            resultex = (Throwable) ((MarshalContext) _c).
              receiveObject();
        }
        finally {
          _c.closeReceiveResult();
        }
      } catch (ClassNotFoundException _e) {
        _c.closeExceptionally();
        throw new RemoteException("KaRMI: unmarshal problem",_e);
      } catch (RemoteException _e) {
        _c.closeExceptionally();
        throw _e;
      } catch (java.io.IOException _e) {
        _c.closeExceptionally();
        throw new RemoteException("KaRMI: transport problem",_e);
      } catch (RuntimeException _e) {
        _c.closeExceptionally();
        throw _e;
      } catch (Error _e) {
        _c.closeExceptionally();
        throw _e;
      }
      if (resultex instanceof MovedException)
        throw (MovedException) resultex;
      if (resultex instanceof Error) throw (Error) resultex;
      if (resultex instanceof RuntimeException)
        throw (RuntimeException) resultex;
      throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
    }
    catch (MovedException _e) { _adaptRef(_e); }
    catch (RemoteException _e) {
      throw new jp.belraren.RemoteError("Monitor.jp_dalvetec_Monitor_owned_set_(boolean _value_)",_e
        );
    }
  }

  /**
   * Passes a null marker to the superclass, then asks the class object registered under this class
   * name to make an instance and adopts the returned reference.
   */
  public Monitor() {
    super((Marker) null);
    try {
      Monitor_class_intf constr = (Monitor_class_intf)
        RuntimeEnvironment.getConstrObj("jp.dalvetec.Monitor");
      Object _ref = constr._new();
      _KARMI_setRemoteClientRef((RemoteClientRef) _ref);
    } catch (RemoteException _e) {
      throw new RemoteError("Monitor()",_e);
    }
  }

  public Monitor( Node _node) {
    super((Marker) null);
    try {
      // Same as the no-argument constructor, except that the class object is looked up for the
      // machine ID of the given node, so the instance is made there.
      Monitor_class_intf constr = (Monitor_class_intf)
        RuntimeEnvironment.getConstrObj("jp.dalvetec.Monitor",_node.getMachineID());
      Object _ref = constr._new();
      _KARMI_setRemoteClientRef((RemoteClientRef) _ref);
    } catch (RemoteException _e) {
      throw new RemoteError("Monitor()",_e);
    }
  }

  /**
   * Unlike the other operations, this one declares InterruptedException, so that type is let
   * through before the general checks.
   */
  public void enter() throws
    java.lang.InterruptedException {
    while (true) try {
      if (remoteServer != null) {
        ((jp.dalvetec.Monitor_instance_impl) remoteServer).
          enter();
        return;
      }
      ClientConnection _c = remoteClientRef.getContext(12);
      Throwable resultex;
      try {
        _c.openSendCall();
        _c.closeSendCall();
        boolean _normalReturn = _c.openReceiveResult();
        try {
          if (_normalReturn)
            return;
          else
            resultex = (Throwable) ((MarshalContext) _c).
              receiveObject();
        }
        finally {
          _c.closeReceiveResult();
        }
      } catch (ClassNotFoundException _e) {
        _c.closeExceptionally();
        throw new RemoteException("KaRMI: unmarshal problem",_e);
      } catch (RemoteException _e) {
        _c.closeExceptionally();
        throw _e;
      } catch (java.io.IOException _e) {
        _c.closeExceptionally();
        throw new RemoteException("KaRMI: transport problem",_e);
      } catch (RuntimeException _e) {
        _c.closeExceptionally();
        throw _e;
      } catch (Error _e) {
        _c.closeExceptionally();
        throw _e;
      }
      // Checked first so an interrupt on the remote side reaches the caller as a checked
      // InterruptedException rather than InternalError.
      if (resultex instanceof java.lang.InterruptedException)
        throw (java.lang.InterruptedException) resultex;
      if (resultex instanceof MovedException)
        throw (MovedException) resultex;
      if (resultex instanceof Error) throw (Error) resultex;
      if (resultex instanceof RuntimeException)
        throw (RuntimeException) resultex;
      throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
    }
    catch (MovedException _e) { _adaptRef(_e); }
    catch (RemoteException _e) {
      throw new jp.belraren.RemoteError("Monitor.enter()",_e
        );
    }
  }

  public void exit() {
    while (true) try {
      if (remoteServer != null) {
        ((jp.dalvetec.Monitor_instance_impl) remoteServer).
          exit();
        return;
      }
      // Method 13 follows the same send, receive and retry steps as enter, but has no
      // InterruptedException case, so one sent back would end as InternalError.
      ClientConnection _c = remoteClientRef.getContext(13);
      Throwable resultex;
      try {
        _c.openSendCall();
        _c.closeSendCall();
        boolean _normalReturn = _c.openReceiveResult();
        try {
          if (_normalReturn)
            return;
          else
            resultex = (Throwable) ((MarshalContext) _c).
              receiveObject();
        }
        finally {
          _c.closeReceiveResult();
        }
      } catch (ClassNotFoundException _e) {
        _c.closeExceptionally();
        throw new RemoteException("KaRMI: unmarshal problem",_e);
      } catch (RemoteException _e) {
        _c.closeExceptionally();
        throw _e;
      } catch (java.io.IOException _e) {
        _c.closeExceptionally();
        throw new RemoteException("KaRMI: transport problem",_e);
      } catch (RuntimeException _e) {
        _c.closeExceptionally();
        throw _e;
      } catch (Error _e) {
        _c.closeExceptionally();
        throw _e;
      }
      if (resultex instanceof MovedException)
        throw (MovedException) resultex;
      if (resultex instanceof Error) throw (Error) resultex;
      if (resultex instanceof RuntimeException)
        throw (RuntimeException) resultex;
      throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
    }
    catch (MovedException _e) { _adaptRef(_e); }
    catch (RemoteException _e) {
      throw new jp.belraren.RemoteError("Monitor.exit()",_e
        );
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable passes through unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }

}
