/*
 * Client-side proxy of the runtime manager. TRANSPORT_DESCRIPTOR tells the transport how to
 * marshal, unmarshal and restore this type, and deep cloning returns the proxy itself.
 * allocateContext calls the implementation directly when it is in the same JVM and otherwise makes
 * a remote call; on MovedException it adapts its reference and retries. main parses the
 * configuration, opens the export point, creates the manager through its class object, binds it as
 * object 0 and then blocks forever.
 */
package jp.belraren;

import uka.karmi.rmi.ExportPoint;
import uka.karmi.rmi.RemoteClientRef;

/**
 * The runtime manager: keeps the registered virtual machines, the class objects of the remote
 * classes on them and the application context. This proxy offers what code holding a
 * RuntimeManager calls; the runtime itself talks to the manager through
 * RuntimeEnvironment.rm. Its main starts the manager:
 * <pre>java jp.belraren.RuntimeManager [-host H] [-port P] [-verbose] [-debug]</pre>
 */
public class RuntimeManager extends RemoteObject {
  public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() {
    @Override
	public Object unmarshalReference(uka.transport.UnmarshalStream s, int id) throws java.io.IOException, java.lang.ClassNotFoundException {
      // Builds a proxy from the stream through the public unmarshalling constructor.
      return new jp.belraren.RuntimeManager(s, id);
    }

    @Override
	public boolean unmarshal(Object o, uka.transport.UnmarshalStream s) throws java.lang.ClassNotFoundException, java.io.IOException {
      ((jp.belraren.RuntimeManager)o).unmarshal(s);
      // True after the proxy's own unmarshal has read its state.
      return true;
    }

    @Override
	public void marshalReference(Object o, uka.transport.MarshalStream s) throws java.io.IOException {
      ((jp.belraren.RuntimeManager)o).marshalReference(s);
    }

    @Override
	public void marshal(Object o, uka.transport.MarshalStream s) throws java.io.IOException {
      ((jp.belraren.RuntimeManager)o).marshal(s);
    }

    // A proxy is never copied by deep cloning.
    @Override
	public Object deepClone(Object o, int cloneCategory, uka.transport.DeepClone cloner) throws java.lang.CloneNotSupportedException {
      return o;
    }

    @Override
	public boolean deepCloneReferences(Object o, Object co, uka.transport.DeepClone cloner) throws java.lang.CloneNotSupportedException {
      return false;
    }

    @Override
	public void restoreAfterUnmarshal(Object o) throws java.lang.ClassNotFoundException, java.io.IOException {
      ((jp.belraren.RuntimeManager)o).externalRestoreAfterUnmarshal();
    }

    @Override
	public Class getType() {
      // The type this descriptor is registered for.
      return jp.belraren.RuntimeManager.class;
    }
  };

  @Override
  public uka.transport.TransportDescriptor getTransportDescriptor() {
    return jp.belraren.RuntimeManager.TRANSPORT_DESCRIPTOR;
  }

  public RuntimeManager(uka.transport.UnmarshalStream _stream, int _cat) throws java.io.IOException, java.lang.ClassNotFoundException {
    super(_stream, _cat);
  }

  /**
   * The implementation's __init creates its own proxy through this constructor with a null Marker.
   */
  protected RuntimeManager(jp.belraren.Marker marker) {
    super(marker);
  }

  /**
   * Allocates the application context: the registered machines and the object distributor.
   * Fails while another context is allocated or no machine is registered.
   */
  public jp.belraren.ApplicationContext allocateContext() throws jp.belraren.ConfigurationException {
    // Loops only after a MovedException; every other outcome returns or throws.
    while(true) {
      try {
        // A non-null remoteServer means the implementation is in this JVM: the call is direct, and
        // the result is deep-cloned so the caller gets a copy as it would over the wire.
        if(remoteServer != null) {
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            return ((jp.belraren.ApplicationContext)_cenv.doDeepClone(((jp.belraren.RuntimeManager_instance_impl)remoteServer).allocateContext()));
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            // The copy environment is handed back in every case, also when cloning fails.
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        // Opens a client connection for the method number of allocateContext.
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(RuntimeManager_instance_impl_KStub.ID_allocateContext$);
        Throwable _resultex;
        try {
          // With no arguments the call is opened and closed at once.
          _c.openSendCall();
          _c.closeSendCall();
          // True means a normal return with the context next; false means a throwable comes next.
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return((jp.belraren.ApplicationContext)_c.receiveObject());
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
          } finally {
            // Runs on both branches, so the result is always closed after it is read.
            _c.closeReceiveResult();
          }
        } catch(java.lang.ClassNotFoundException _cnfe) {
          // Each failure path closes the connection exceptionally and then rethrows, wrapped where
          // it is a checked transport error.
          _c.closeExceptionally();
          throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem", _cnfe);
        } catch(uka.karmi.rmi.RemoteException _rex) {
          _c.closeExceptionally();
          throw _rex;
        } catch(java.io.IOException _ioex) {
          _c.closeExceptionally();
          throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem", _ioex);
        } catch(RuntimeException _rtex) {
          _c.closeExceptionally();
          throw _rtex;
        } catch(Error _err) {
          _c.closeExceptionally();
          throw _err;
        }
        // Exceptions the method declares are rethrown as they are.
        if(_resultex instanceof jp.belraren.ConfigurationException) {
          throw (jp.belraren.ConfigurationException)_resultex;
        }
        // Caught by the outer handler below, which adapts the reference and retries.
        if(_resultex instanceof jp.belraren.MovedException) {
          throw (jp.belraren.MovedException)_resultex;
        }
        if(_resultex instanceof Error) {
          throw (Error)_resultex;
        }
        if(_resultex instanceof RuntimeException) {
          throw (RuntimeException)_resultex;
        }
        // Reached for any checked exception the method does not declare.
        throw new InternalError("KaRMI: exception not declared: " + _resultex);
      } catch(jp.belraren.MovedException _mex) {
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        // A RemoteException becomes an unchecked RemoteError naming the method.
        throw new jp.belraren.RemoteError("RuntimeManager.allocateContext()", _rex);
      }
    }
  }

  /**
   * Starts the runtime manager at host:port (object number 0) and serves until killed.
   */
  public static void main(String[] args) {
    ConfigRM config = new ConfigRM();
    try {
      // A bad command line prints the message and exits with status 2; the start-up failures below
      // exit with 1.
      config.init(args);
    } catch (ConfigurationException e) {
      System.err.println(e.getMessage());
      System.exit(2);
    }
    try {
      // Opens the local export point at the configured host and port, before any object is
      // created.
      ExportPoint.open(config.host, config.port);
    } catch (java.io.IOException e) {
      System.err.println(config.programName() + ": cannot serve at " + config.host + ":" + config.port + ": " + e.getMessage());
      System.exit(1);
    }
    try {
      // There is no manager yet to register a class object with, so the class object is built here
      // directly.
      RuntimeManager_class_impl classImpl = new RuntimeManager_class_impl(false);
      Object ref = classImpl._new(config);
      // Resolves the returned reference to the implementation object in this JVM.
      RuntimeManager_instance_impl manager = (RuntimeManager_instance_impl)ExportPoint.getLocal((RemoteClientRef)ref);
      // Binding as number 0 makes the manager reachable at host:port without a lookup.
      ExportPoint.bind(0, manager);
      // Lets code in the manager's own JVM reach it through RuntimeEnvironment.rm like any other
      // JVM.
      RuntimeEnvironment.rm = (RuntimeManager_instance_intf)ExportPoint.toStub(manager);
    } catch (Exception e) {
      System.err.println(config.programName() + ": cannot start: " + e);
      System.exit(1);
    }
    if (config.verbose)
      System.out.println("RuntimeManager ready at " + config.host + ":" + config.port);
    // serve until kill() ends the JVM
    while (true) {
      try {
        // Joining the current thread blocks until it is interrupted; the loop then blocks again.
        Thread.currentThread().join();
      } catch (InterruptedException e) {
        // keep serving
      }
    }
  }
}
