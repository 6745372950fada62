/*
 * A client stub for Monitor's class object, offering the class object itself and _new. Method
 * numbers continue right after the superclass's, and a static check stops class loading when they
 * do not line up. Each method calls the local Monitor_class_impl when remoteServer is set;
 * otherwise it sends a call with no arguments over a ClientConnection and reads back either a
 * result object or a Throwable. Unlike Monitor, it has no retry loop and passes RemoteException to
 * the caller as a checked exception.
 */
package jp.dalvetec;

import uka.karmi.rmi.ClientConnection;
import uka.karmi.rmi.CopyEnvironment;
import uka.karmi.rmi.ExportPoint;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.Transport;
import uka.transport.DeepClone;
import uka.transport.MarshalContext;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.UnmarshalStream;

public class Monitor_class_impl_KStub extends
  jp.belraren.RemoteObject_class_impl_KStub
  implements  Remote, jp.belraren.RemoteObject_class_intf,
               jp.dalvetec.Monitor_class_intf {

  /* ====== begin karmi ====== */

  // Identifiers for all methods of this class

  private static final int ID_FIRSTMETHOD = 1;

  /**
   * With ID_FIRSTMETHOD at 1, the class object getter is method 1 and _new is method 2.
   */
  public static final int ID_jp_dalvetec_Monitor__class_get_$
     = ID_FIRSTMETHOD + 0;
  public static final int ID__new$
     = ID_FIRSTMETHOD + 1;
  /**
   * ID_LASTMETHOD is 2, and since ID_FIRSTMETHOD is 1 the static block below requires the
   * superclass's last method ID to be exactly 0, or loading this class throws InternalError.
   */
  protected static final int ID_LASTMETHOD = ID_FIRSTMETHOD + 1;

  static {
    // the superclass ids must end right before this class's first id
    if (ID_FIRSTMETHOD != jp.belraren.RemoteObject_class_impl_KStub._KARMI_getLastMethodID() + 1)
      throw new InternalError("Separate compilation problem: Please recompile class 'jp.dalvetec.Monitor_class_impl' and all its subclasses.");
  }

  /**
   * Static, so it hides the superclass version; a stub extending this one would read 2 here and
   * must start its own numbers at 3.
   */
  protected static int _KARMI_getLastMethodID() { return ID_LASTMETHOD; }

  /* ====== end karmi ====== */

  public final static TransportDescriptor TRANSPORT_DESCRIPTOR
    = new TransportDescriptor() {

        // Same hooks as Monitor's descriptor, forwarding to this stub; deepClone again returns the
        // original object.
        public boolean unmarshal(Object obj, UnmarshalStream stream)
          throws java.io.IOException, ClassNotFoundException
        {
          ((Monitor_class_impl_KStub) obj).unmarshal(stream);
          return true;
        }

        public Object unmarshalReference(UnmarshalStream stream, int marker)
          throws java.io.IOException, ClassNotFoundException
        {
          return new Monitor_class_impl_KStub(stream, marker);
        }

        public void marshal(Object obj, MarshalStream stream)
          throws java.io.IOException
        {
          ((Monitor_class_impl_KStub) obj).marshal(stream);
        }

        public void marshalReference(Object obj, MarshalStream stream)
          throws java.io.IOException
        {
          ((Monitor_class_impl_KStub) obj).marshalReference(stream);
        }

        public void restoreAfterUnmarshal(Object obj)
          throws java.io.IOException, ClassNotFoundException
        {
          ((Monitor_class_impl_KStub) obj).externalRestoreAfterUnmarshal();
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
          try {
            return Class.forName("jp.dalvetec.Monitor_class_impl_KStub");
          } catch (java.lang.Throwable _e) {
            throw sneakyThrow(_e);
          }
        }
      };

  public TransportDescriptor getTransportDescriptor() {
    return TRANSPORT_DESCRIPTOR;
  }

  public Monitor_class_intf jp_dalvetec_Monitor__class_get_() throws RemoteException {
    // On the local path, the result passes through ExportPoint.toStub so the caller gets a stub
    // form of the class object.
    if (remoteServer != null)
      return (Monitor_class_intf)
        ExportPoint.toStub
          (
          ((Monitor_class_impl) remoteServer).
            jp_dalvetec_Monitor__class_get_(
            )
          );
    else {
      ClientConnection _c = remoteClientRef.getContext(ID_jp_dalvetec_Monitor__class_get_$);
      Throwable resultex;
      try {
        _c.openSendCall();
        _c.closeSendCall();
        boolean _normalReturn = _c.openReceiveResult();
        try {
          if (_normalReturn)
            return (Monitor_class_intf) ((MarshalContext) _c).receiveObject();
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
      // A RemoteException sent back is rethrown to the caller, since this method declares it;
      // there is no MovedException case here.
      if (resultex instanceof RemoteException)
        throw (RemoteException) resultex;
      if (resultex instanceof Error) throw (Error) resultex;
      if (resultex instanceof RuntimeException)
        throw (RuntimeException) resultex;
      throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
    }
  }
  public Object _new() throws RemoteException {
    if (remoteServer != null) {
      // A copy environment is borrowed from Transport and handed back in the finally block, even
      // when the call or the clone fails.
      CopyEnvironment _cenv = Transport.getCopyEnvironment();
      try {
        try {
          // The local result is deep-cloned before it is returned; CloneNotSupportedException
          // becomes RemoteException.
          return _cenv.doDeepClone(
          ((Monitor_class_impl) remoteServer).
            _new(
            ));
        } catch (CloneNotSupportedException _e) {
          throw new RemoteException("KaRMIc: arg or result not clonable", _e);
        }
      } finally {
        Transport.putCopyEnvironment(_cenv);
      }
    } else {
      // Method 2; Monitor's constructors cast the returned object to RemoteClientRef.
      ClientConnection _c = remoteClientRef.getContext(ID__new$);
      Throwable resultex;
      try {
        _c.openSendCall();
        _c.closeSendCall();
        boolean _normalReturn = _c.openReceiveResult();
        try {
          if (_normalReturn)
            return ((MarshalContext) _c).receiveObject();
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
      if (resultex instanceof RemoteException)
        throw (RemoteException) resultex;
      if (resultex instanceof Error) throw (Error) resultex;
      if (resultex instanceof RuntimeException)
        throw (RuntimeException) resultex;
      throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
    }
  }

  // Implementation of reference constructor

  public Monitor_class_impl_KStub() {
  }

  /* ====== begin karmi ====== */

  // Serialization constructor

  public Monitor_class_impl_KStub(UnmarshalStream _stream, int marker)
    throws java.io.IOException, ClassNotFoundException
  {
    super(_stream, marker);
  }


  /* ====== end karmi ====== */

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Same unchecked rethrow as in Monitor, used by getType so a failed class lookup leaves as its
    // own type.
    throw (T) thrown;
  }

}
