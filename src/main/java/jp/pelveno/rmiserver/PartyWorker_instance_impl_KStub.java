/*
 * Client-side proxy for a remote PartyWorker object. Each of the four interface methods calls the
 * server object directly when `remoteServer` is set. Otherwise it obtains a connection keyed by
 * the method's ID, writes the arguments, and reads back either an int result or a thrown
 * exception, which it rethrows. Method IDs continue after the superclass's last ID, and a static
 * check enforces this when the class loads. `TRANSPORT_DESCRIPTOR` lets the transport layer write
 * these stubs and rebuild them from a stream.
 */
package jp.pelveno.rmiserver;

import java.io.IOException;

import jp.belraren.MovedException;
import jp.belraren.RemoteObject_instance_impl_KStub;

import uka.karmi.rmi.ClientConnection;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.server.RemoteStub;
import uka.transport.DeepClone;
import uka.transport.MarshalContext;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.UnmarshalStream;

/**
 * Stub for remote object instance of class 'PartyWorker'.
 */
public class PartyWorker_instance_impl_KStub extends RemoteObject_instance_impl_KStub
  implements PartyWorker_instance_intf
{
  /** first method ID of this stub */
  private static final int ID_FIRSTMETHOD = 10;

  /** ID of method '$jp_pelveno_rmiserver_PartyWorker_nr_get$()'. */
  public static final int ID_jp_pelveno_rmiserver_PartyWorker_nr_get_$ = ID_FIRSTMETHOD + 0;
  /** ID of method '$jp_pelveno_rmiserver_PartyWorker_nr_set$int'. */
  public static final int ID_jp_pelveno_rmiserver_PartyWorker_nr_set_$int = ID_FIRSTMETHOD + 1;
  /** ID of method '$jp_pelveno_rmiserver_PartyWorker_nr_inc$int$boolean'. */
  public static final int ID_jp_pelveno_rmiserver_PartyWorker_nr_inc_$int$boolean = ID_FIRSTMETHOD + 2;
  /** ID of method '$party$'. */
  public static final int ID_party$ = ID_FIRSTMETHOD + 3;

  /** last method ID of this stub */
  protected static final int ID_LASTMETHOD = ID_FIRSTMETHOD + 3;

  static {
    // The first ID must be exactly one past the superclass's last ID. For example, if the
    // superclass ends at 9, this stub owns IDs 10 to 13. Any mismatch would make IDs overlap or
    // leave gaps, so loading the class fails with an InternalError instead.
    if (ID_FIRSTMETHOD != RemoteObject_instance_impl_KStub._KARMI_getLastMethodID()+1)
      throw new InternalError("Separate compilation problem: Please recompile class 'jp.pelveno.rmiserver.PartyWorker_instance_impl' and all its subclasses.");
  }

  /** transport descriptor for marshal/unmarshal of remote objects. */
  public static final TransportDescriptor TRANSPORT_DESCRIPTOR = new TransportDescriptor() {
  
    // Reading a reference always produces a fresh stub built by the stream constructor below.
    public Object unmarshalReference(UnmarshalStream s, int hints) throws IOException, ClassNotFoundException {
      return new PartyWorker_instance_impl_KStub(s, hints);
    };
  
    public boolean unmarshal(Object obj, UnmarshalStream stream) throws ClassNotFoundException, IOException {
      ((PartyWorker_instance_impl_KStub)obj).unmarshal(stream);
      // Returns true once the stub has read its own state from the stream.
      return true;
    };
  
    public void marshalReference(Object obj, MarshalStream stream) throws IOException {
      ((PartyWorker_instance_impl_KStub)obj).marshalReference(stream);
    };
  
    public void marshal(Object obj, MarshalStream stream) throws IOException {
      ((PartyWorker_instance_impl_KStub)obj).marshal(stream);
    };
  
    // A stub is not copied during deep cloning; the clone shares the same stub object.
    public Object deepClone(Object orig, int assignTo, DeepClone clone) throws CloneNotSupportedException {
      return orig;
    }
  
    // Returns false because there are no references inside the stub to clone.
    public boolean deepCloneReferences(Object orig, Object copy, DeepClone clone) throws CloneNotSupportedException { return false; }
  
    public void restoreAfterUnmarshal(Object o) throws ClassNotFoundException, IOException {
      ((PartyWorker_instance_impl_KStub)o).externalRestoreAfterUnmarshal();
    };
  
    public Class getType() {
      try {
        // Loaded by name; `sneakyThrow` rethrows any failure without wrapping it.
        return Class.forName("jp.pelveno.rmiserver.PartyWorker_instance_impl_KStub");
      } catch (Throwable e) {
        // cannot happen, the class looked up is this stub class itself.
        throw sneakyThrow(e);
      }
    };
  };

  /*
   * constructors for stubs must be declared to (un-)marshal objects.
   */

  public PartyWorker_instance_impl_KStub() {
  }

  public PartyWorker_instance_impl_KStub(UnmarshalStream _stream, int hints)
    throws IOException, ClassNotFoundException {
    // All stream decoding is done by the superclass constructor.
    super(_stream, hints);
  }

  /**
   * Remote call of $jp_pelveno_rmiserver_PartyWorker_nr_get$.
   */
  public int jp_pelveno_rmiserver_PartyWorker_nr_get_()
    throws MovedException, RemoteException {
    // Local shortcut: when the server object is in this process, the call goes straight to it with
    // no marshalling or connection.
    if (remoteServer != null)
      return ((PartyWorker_instance_impl)remoteServer).jp_pelveno_rmiserver_PartyWorker_nr_get_();
  
    // The method ID selects which operation the server performs for this connection.
    ClientConnection conn = remoteClientRef.getContext(ID_jp_pelveno_rmiserver_PartyWorker_nr_get_$);
    Throwable _KARMI_exception;
    try {
      // There are no arguments, so the send phase is opened and closed with nothing written in
      // between.
      conn.openSendCall();
      conn.closeSendCall();
  
      // True means an int result follows; false means the server sent back a Throwable instead.
      boolean normalReturn = conn.openReceiveResult();

      int _KARMI_result;
      try {
        if (normalReturn) {
          _KARMI_result = ((MarshalContext)conn).receiveSingleInt();
          return _KARMI_result;
        } else {
          /* exception */
          _KARMI_exception = (Throwable)((MarshalContext)conn).receiveObject();
        }
      } finally {
        // Runs on the return path too, so the receive phase is closed before the result reaches
        // the caller.
        conn.closeReceiveResult();
      }
    } catch (ClassNotFoundException e) {
      // Each failure closes the connection exceptionally before propagating. Checked unmarshalling
      // and I/O failures are wrapped in RemoteException, while RemoteException, runtime exceptions
      // and errors pass through unchanged.
      conn.closeExceptionally();
      throw new RemoteException("KaRMI: unmarshal problem", e);
    } catch (RemoteException e) {
      conn.closeExceptionally();
      throw e;
    } catch (IOException e) {
      conn.closeExceptionally();
      throw new RemoteException("KaRMI: transport problem", e);
    } catch (RuntimeException e) {
      conn.closeExceptionally();
      throw e;
    } catch (Error e) {
      conn.closeExceptionally();
      throw e;
    }

    // A server-side exception is rethrown only if it is the declared MovedException or unchecked;
    // any other type becomes an InternalError.
    if (_KARMI_exception instanceof MovedException)
      throw (MovedException)_KARMI_exception;
    if (_KARMI_exception instanceof Error)
      throw (Error)_KARMI_exception;
    if (_KARMI_exception instanceof RuntimeException)
      throw (RuntimeException)_KARMI_exception;
    throw new InternalError("KaRMI: exception not declared: " + _KARMI_exception);
  }

  /**
   * Remote call of $jp_pelveno_rmiserver_PartyWorker_nr_set$int.
   */
  public int jp_pelveno_rmiserver_PartyWorker_nr_set_(int nr)
    throws MovedException, RemoteException {
    if (remoteServer != null)
      return ((PartyWorker_instance_impl)remoteServer).jp_pelveno_rmiserver_PartyWorker_nr_set_(nr);
  
    ClientConnection conn = remoteClientRef.getContext(ID_jp_pelveno_rmiserver_PartyWorker_nr_set_$int);
    Throwable _KARMI_exception;
    try {
      // The size given to `openSendPrimitive` and `closeSendPrimitive` is the payload length: 4
      // for one int.
      conn.openSendCall();
      ((MarshalContext)conn).openSendPrimitive(4);
      ((MarshalContext)conn).sendInt(nr);
      ((MarshalContext)conn).closeSendPrimitive(4);
      conn.closeSendCall();
  
      boolean normalReturn = conn.openReceiveResult();

      int _KARMI_result;
      try {
        if (normalReturn) {
          _KARMI_result = ((MarshalContext)conn).receiveSingleInt();
          return _KARMI_result;
        } else {
          /* exception */
          _KARMI_exception = (Throwable)((MarshalContext)conn).receiveObject();
        }
      } finally {
        conn.closeReceiveResult();
      }
    } catch (ClassNotFoundException e) {
      conn.closeExceptionally();
      throw new RemoteException("KaRMI: unmarshal problem", e);
    } catch (RemoteException e) {
      conn.closeExceptionally();
      throw e;
    } catch (IOException e) {
      conn.closeExceptionally();
      throw new RemoteException("KaRMI: transport problem", e);
    } catch (RuntimeException e) {
      conn.closeExceptionally();
      throw e;
    } catch (Error e) {
      conn.closeExceptionally();
      throw e;
    }

    // Rethrows the server's exception using the same rules as the get call.
    if (_KARMI_exception instanceof MovedException)
      throw (MovedException)_KARMI_exception;
    if (_KARMI_exception instanceof Error)
      throw (Error)_KARMI_exception;
    if (_KARMI_exception instanceof RuntimeException)
      throw (RuntimeException)_KARMI_exception;
    throw new InternalError("KaRMI: exception not declared: " + _KARMI_exception);
  }

  /**
   * Remote call of $jp_pelveno_rmiserver_PartyWorker_nr_inc$int$boolean.
   */
  public int jp_pelveno_rmiserver_PartyWorker_nr_inc_(int incr, boolean result)
    throws MovedException, RemoteException {
    if (remoteServer != null)
      return ((PartyWorker_instance_impl)remoteServer).jp_pelveno_rmiserver_PartyWorker_nr_inc_(incr, result);
  
    ClientConnection conn = remoteClientRef.getContext(ID_jp_pelveno_rmiserver_PartyWorker_nr_inc_$int$boolean);
    Throwable _KARMI_exception;
    try {
      // The payload here is 5: 4 for the int `incr` plus 1 for the boolean `result`. The same
      // value is passed when the primitive block is opened and when it is closed.
      conn.openSendCall();
      ((MarshalContext)conn).openSendPrimitive(5);
      ((MarshalContext)conn).sendInt(incr);
      ((MarshalContext)conn).sendBoolean(result);
      ((MarshalContext)conn).closeSendPrimitive(5);
      conn.closeSendCall();
  
      // As in the other calls, the result is a single int, or an exception if this returns false.
      boolean normalReturn = conn.openReceiveResult();

      int _KARMI_result;
      try {
        if (normalReturn) {
          _KARMI_result = ((MarshalContext)conn).receiveSingleInt();
          return _KARMI_result;
        } else {
          /* exception */
          _KARMI_exception = (Throwable)((MarshalContext)conn).receiveObject();
        }
      } finally {
        conn.closeReceiveResult();
      }
    } catch (ClassNotFoundException e) {
      conn.closeExceptionally();
      throw new RemoteException("KaRMI: unmarshal problem", e);
    } catch (RemoteException e) {
      conn.closeExceptionally();
      throw e;
    } catch (IOException e) {
      conn.closeExceptionally();
      throw new RemoteException("KaRMI: transport problem", e);
    } catch (RuntimeException e) {
      conn.closeExceptionally();
      throw e;
    } catch (Error e) {
      conn.closeExceptionally();
      throw e;
    }

    if (_KARMI_exception instanceof MovedException)
      throw (MovedException)_KARMI_exception;
    if (_KARMI_exception instanceof Error)
      throw (Error)_KARMI_exception;
    if (_KARMI_exception instanceof RuntimeException)
      throw (RuntimeException)_KARMI_exception;
    throw new InternalError("KaRMI: exception not declared: " + _KARMI_exception);
  }

  /**
   * Remote call of $party$.
   */
  public void party() throws MovedException, RemoteException {
    // Local shortcut for a void call: run it on the server object and return.
    if (remoteServer != null) {
      ((PartyWorker_instance_impl)remoteServer).party();
      return;
    }
  
    ClientConnection conn = remoteClientRef.getContext(ID_party$);
    Throwable _KARMI_exception;
    try {
      conn.openSendCall();
      conn.closeSendCall();
  
      boolean normalReturn = conn.openReceiveResult();

      try {
        // A void call has nothing to read on a normal return.
        if (normalReturn)
          return;
         /* exception */
        _KARMI_exception = (Throwable)((MarshalContext)conn).receiveObject();
      } finally {
        conn.closeReceiveResult();
      }
    } catch (ClassNotFoundException e) {
      conn.closeExceptionally();
      throw new RemoteException("KaRMI: unmarshal problem", e);
    } catch (RemoteException e) {
      conn.closeExceptionally();
      throw e;
    } catch (IOException e) {
      conn.closeExceptionally();
      throw new RemoteException("KaRMI: transport problem", e);
    } catch (RuntimeException e) {
      conn.closeExceptionally();
      throw e;
    } catch (Error e) {
      conn.closeExceptionally();
      throw e;
    }

    if (_KARMI_exception instanceof MovedException)
      throw (MovedException)_KARMI_exception;
    if (_KARMI_exception instanceof Error)
      throw (Error)_KARMI_exception;
    if (_KARMI_exception instanceof RuntimeException)
      throw (RuntimeException)_KARMI_exception;
    throw new InternalError("KaRMI: exception not declared: " + _KARMI_exception);
  }

  /** Retrieve last ID of all methods of this class. */
  protected static int _KARMI_getLastMethodID() {
    // Returns 13 (10 + 3). A stub extending this one would compare its own first ID against this
    // value, just as the static block here compares against the superclass.
    return ID_LASTMETHOD;
  }
  
  public TransportDescriptor getTransportDescriptor() {
    // Every instance shares the one static descriptor.
    return TRANSPORT_DESCRIPTOR;
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the throwable leaves without being declared. The
    // RuntimeException return type lets callers write `throw sneakyThrow(e)` as a statement that
    // ends the method.
    throw (T) thrown;
  }

}
