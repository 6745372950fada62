/*
 * Client-side proxy for a virtual machine remote object, plus the entry point that starts one in
 * this JVM. Each remote method loops. If remoteServer is set, the implementation lives in this JVM
 * and is called directly, with object arguments and results passed through the copy environment's
 * deep clone. Otherwise the proxy opens a client connection under a method number (10 to 14,
 * matching the cases in VirtualMachine_instance_impl_KSkel), sends the arguments and reads back
 * either a result or a thrown object. A MovedException makes _adaptRef update the reference and
 * the call repeats; a RemoteException ends as an unchecked RemoteError.
 */
package jp.belraren;

import uka.karmi.rmi.ExportPoint;

/**
 * A virtual machine of the runtime: one JVM that hosts remote objects. The manager keeps one
 * proxy per registered machine; its id is its index there. Its main starts a machine:
 * <pre>java jp.belraren.VirtualMachine [-host H] [-port P] [-verbose] [-debug]</pre>
 * (host and port of the runtime manager).
 */
public class VirtualMachine extends jp.belraren.RemoteObject implements jp.belraren.Node {
  /**
   * Hooks the transport layer uses for this type; each marshalling and restore hook hands the work
   * to the proxy's own methods, so the descriptor itself holds no state.
   */
  public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() {
    @Override
	public Object unmarshalReference(uka.transport.UnmarshalStream s, int id) throws java.io.IOException, java.lang.ClassNotFoundException {
      // Builds a new proxy from the stream through the stream constructor, passing the id along.
      return new jp.belraren.VirtualMachine(s, id);
    }

    @Override
	public boolean unmarshal(Object o, uka.transport.UnmarshalStream s) throws java.lang.ClassNotFoundException, java.io.IOException {
      ((jp.belraren.VirtualMachine)o).unmarshal(s);
      return true;
    }

    @Override
	public void marshalReference(Object o, uka.transport.MarshalStream s) throws java.io.IOException {
      ((jp.belraren.VirtualMachine)o).marshalReference(s);
    }

    @Override
	public void marshal(Object o, uka.transport.MarshalStream s) throws java.io.IOException {
      ((jp.belraren.VirtualMachine)o).marshal(s);
    }

    // A proxy is never copied by deep cloning.
    @Override
	public Object deepClone(Object o, int cloneCategory, uka.transport.DeepClone cloner) throws java.lang.CloneNotSupportedException {
      return o;
    }

    @Override
	public boolean deepCloneReferences(Object o, Object co, uka.transport.DeepClone cloner) throws java.lang.CloneNotSupportedException {
      // There is nothing to fill in, because deepClone hands back the original proxy rather than a
      // copy.
      return false;
    }

    @Override
	public void restoreAfterUnmarshal(Object o) throws java.lang.ClassNotFoundException, java.io.IOException {
      ((jp.belraren.VirtualMachine)o).externalRestoreAfterUnmarshal();
    }

    @Override
	public Class getType() {
      // Lets the transport match this descriptor to VirtualMachine.
      return jp.belraren.VirtualMachine.class;
    }
  };

  @Override
  public uka.transport.TransportDescriptor getTransportDescriptor() {
    // Every proxy returns the one shared static descriptor.
    return jp.belraren.VirtualMachine.TRANSPORT_DESCRIPTOR;
  }

  /**
   * Used by unmarshalReference, which passes its id argument as the second parameter.
   */
  public VirtualMachine(uka.transport.UnmarshalStream _stream, int _cat) throws java.io.IOException, java.lang.ClassNotFoundException {
    super(_stream, _cat);
  }

  /**
   * VirtualMachine_instance_impl.__init creates its proxy this way with a null Marker and then
   * calls _init with its own reference.
   */
  protected VirtualMachine(jp.belraren.Marker marker) {
    super(marker);
  }

  /**
   * The id of this machine: its index among the registered machines.
   */
  public int getMachineID() {
    // The loop only repeats after a MovedException has been handled; every other path returns or
    // throws.
    while(true) {
      try {
        // Local shortcut: the result is an int, so nothing needs copying.
        if(remoteServer != null) {
          return ((jp.belraren.VirtualMachine_instance_impl)remoteServer).getMachineID();
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(10);
        Throwable _resultex;
        try {
          // The method takes no arguments, so the send phase is opened and closed at once.
          _c.openSendCall();
          _c.closeSendCall();
          // True means a normal return; false means the server sent the thrown object instead, as
          // the skeleton does with openSendResult(false) followed by sendObject.
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return _c.receiveSingleInt();
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
          } finally {
            // Runs on both the result and the exception branch, so reading is closed before any
            // remote exception is rethrown below.
            _c.closeReceiveResult();
          }
        } catch(java.lang.ClassNotFoundException _cnfe) {
          // A ClassNotFoundException here comes from reading the reply, not from the remote
          // method, so it is wrapped as a transport failure. Each catch closes the connection
          // exceptionally before the error leaves the method.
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
        // The thrown object is rethrown by type; MovedException is handled by the outer catch, and
        // the other checks cover unchecked throwables.
        if(_resultex instanceof uka.karmi.rmi.RemoteException) {
          throw (uka.karmi.rmi.RemoteException)_resultex;
        }
        if(_resultex instanceof jp.belraren.MovedException) {
          throw (jp.belraren.MovedException)_resultex;
        }
        if(_resultex instanceof Error) {
          throw (Error)_resultex;
        }
        if(_resultex instanceof RuntimeException) {
          throw (RuntimeException)_resultex;
        }
        // Anything left over matches no declared type and becomes an InternalError.
        throw new InternalError("KaRMI: exception not declared: " + _resultex);
      } catch(jp.belraren.MovedException _mex) {
        // Updates this proxy from the exception, then the loop sends the same call again.
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        // getMachineID declares no RemoteException, so the failure is wrapped in RemoteError with
        // the method signature as its label.
        throw new jp.belraren.RemoteError("VirtualMachine.getMachineID()", _rex);
      }
    }
  }

  /**
   * Loads the remote class on this machine and returns its class object there.
   */
  public jp.belraren.RemoteObject_class_intf loadClass(String className) throws java.lang.ClassNotFoundException {
    while(true) {
      try {
        if(remoteServer != null) {
          // The copy environment is borrowed from Transport and returned in the finally block on
          // every path, including a failed clone.
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            // The local result is deep-cloned, so the caller gets a copy and never the
            // implementation's own object.
            return ((jp.belraren.RemoteObject_class_intf)_cenv.doDeepClone(((jp.belraren.VirtualMachine_instance_impl)remoteServer).loadClass(className)));
          } catch(java.lang.CloneNotSupportedException _cnse) {
            // The clone failure becomes a RemoteException, which the outer catch turns into a
            // RemoteError.
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        // Method number 11, handled by case 11 of the skeleton.
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(11);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // The single argument is sent as an object; the skeleton reads it back with one
          // receiveObject.
          _c.sendObject(className);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return((jp.belraren.RemoteObject_class_intf)_c.receiveObject());
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
          } finally {
            _c.closeReceiveResult();
          }
        } catch(java.lang.ClassNotFoundException _cnfe) {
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
        // ClassNotFoundException is declared by loadClass, so it is checked first and passed to
        // the caller as is.
        if(_resultex instanceof java.lang.ClassNotFoundException) {
          throw (java.lang.ClassNotFoundException)_resultex;
        }
        if(_resultex instanceof uka.karmi.rmi.RemoteException) {
          throw (uka.karmi.rmi.RemoteException)_resultex;
        }
        if(_resultex instanceof jp.belraren.MovedException) {
          throw (jp.belraren.MovedException)_resultex;
        }
        if(_resultex instanceof Error) {
          throw (Error)_resultex;
        }
        if(_resultex instanceof RuntimeException) {
          throw (RuntimeException)_resultex;
        }
        throw new InternalError("KaRMI: exception not declared: " + _resultex);
      } catch(jp.belraren.MovedException _mex) {
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        throw new jp.belraren.RemoteError("VirtualMachine.loadClass(String)", _rex);
      }
    }
  }

  /**
   * Starts main(args) of the class on this machine in a thread of its own.
   */
  public void runMain(String className, String[] args) throws java.lang.ClassNotFoundException, java.lang.NoSuchMethodException {
    while(true) {
      try {
        if(remoteServer != null) {
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          // Only the arguments are cloned before the local call; the method returns nothing.
          try {
            ((jp.belraren.VirtualMachine_instance_impl)remoteServer).runMain(className, (String[])_cenv.doDeepClone(args));
            return;
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(12);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // Arguments go in declaration order, className then args; the skeleton reads them in the
          // same order. A null args array is sent as is, and the implementation replaces it with
          // an empty array.
          _c.sendObject(className);
          _c.sendObject(args);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return;
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
          } finally {
            _c.closeReceiveResult();
          }
        } catch(java.lang.ClassNotFoundException _cnfe) {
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
        // Both checked exceptions that runMain declares are passed through before the generic
        // checks.
        if(_resultex instanceof java.lang.ClassNotFoundException) {
          throw (java.lang.ClassNotFoundException)_resultex;
        }
        if(_resultex instanceof java.lang.NoSuchMethodException) {
          throw (java.lang.NoSuchMethodException)_resultex;
        }
        if(_resultex instanceof uka.karmi.rmi.RemoteException) {
          throw (uka.karmi.rmi.RemoteException)_resultex;
        }
        if(_resultex instanceof jp.belraren.MovedException) {
          throw (jp.belraren.MovedException)_resultex;
        }
        if(_resultex instanceof Error) {
          throw (Error)_resultex;
        }
        if(_resultex instanceof RuntimeException) {
          throw (RuntimeException)_resultex;
        }
        throw new InternalError("KaRMI: exception not declared: " + _resultex);
      } catch(jp.belraren.MovedException _mex) {
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        throw new jp.belraren.RemoteError("VirtualMachine.runMain(String, String[])", _rex);
      }
    }
  }

  /**
   * Stops this machine: it enters the manager's VM kill barrier and exits with the status.
   */
  public void kill(int status) {
    while(true) {
      try {
        // Local shortcut: status is an int, so no copy environment is needed.
        if(remoteServer != null) {
          ((jp.belraren.VirtualMachine_instance_impl)remoteServer).kill(status);
          return;
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(13);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // The int travels as a primitive block of 4 bytes between openSendPrimitive(4) and
          // closeSendPrimitive(4). Case 13 of the skeleton reads it with the same size.
          _c.openSendPrimitive(4);
          _c.sendInt(status);
          _c.closeSendPrimitive(4);
          _c.closeSendCall();
          // A normal reply is expected even though the machine stops: the implementation calls
          // System.exit from a separate thread after a 200 ms sleep.
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return;
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
          } finally {
            _c.closeReceiveResult();
          }
        } catch(java.lang.ClassNotFoundException _cnfe) {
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
        if(_resultex instanceof uka.karmi.rmi.RemoteException) {
          throw (uka.karmi.rmi.RemoteException)_resultex;
        }
        if(_resultex instanceof jp.belraren.MovedException) {
          throw (jp.belraren.MovedException)_resultex;
        }
        if(_resultex instanceof Error) {
          throw (Error)_resultex;
        }
        if(_resultex instanceof RuntimeException) {
          throw (RuntimeException)_resultex;
        }
        throw new InternalError("KaRMI: exception not declared: " + _resultex);
      } catch(jp.belraren.MovedException _mex) {
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        throw new jp.belraren.RemoteError("VirtualMachine.kill(int)", _rex);
      }
    }
  }

  /**
   * Takes a migrating object (its class and state): re-creates it on this machine and returns
   * its new reference.
   */
  public Object immigrate(String className, Object[] state) {
    while(true) {
      try {
        if(remoteServer != null) {
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            // Both the incoming state and the returned reference are deep-cloned, so neither side
            // keeps the other's objects.
            return _cenv.doDeepClone(((jp.belraren.VirtualMachine_instance_impl)remoteServer).immigrate(className, (Object[])_cenv.doDeepClone(state)));
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        // Method number 14. The state array is sent after the class name and read back in that
        // order.
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(14);
        Throwable _resultex;
        try {
          _c.openSendCall();
          _c.sendObject(className);
          _c.sendObject(state);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              // The result is returned as received, without a cast, since the declared type is
              // Object.
              return _c.receiveObject();
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
          } finally {
            _c.closeReceiveResult();
          }
        } catch(java.lang.ClassNotFoundException _cnfe) {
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
        if(_resultex instanceof uka.karmi.rmi.RemoteException) {
          throw (uka.karmi.rmi.RemoteException)_resultex;
        }
        if(_resultex instanceof jp.belraren.MovedException) {
          throw (jp.belraren.MovedException)_resultex;
        }
        if(_resultex instanceof Error) {
          throw (Error)_resultex;
        }
        if(_resultex instanceof RuntimeException) {
          throw (RuntimeException)_resultex;
        }
        throw new InternalError("KaRMI: exception not declared: " + _resultex);
      } catch(jp.belraren.MovedException _mex) {
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        throw new jp.belraren.RemoteError("VirtualMachine.immigrate(String, Object[])", _rex);
      }
    }
  }

  /**
   * Starts a virtual machine: looks the runtime manager up at host:port, registers with it and
   * hosts objects until the manager kills it.
   */
  public static void main(String[] args) {
    // Configuration errors (bad arguments) end the JVM with status 2; failures to reach or join
    // the manager below end it with status 1.
    ConfigVM config = new ConfigVM();
    try {
      config.init(args);
    } catch (ConfigurationException e) {
      System.err.println(e.getMessage());
      System.exit(2);
    }
    // host:port of the manager, built once for the error messages below.
    String where = config.host + ":" + config.port;
    try {
      // Opened before the manager is looked up and before the machine object is created.
      ExportPoint.open(config.host, 0);
      // Looks up the manager through a Configuration built from the debug flag, host, port and
      // code settings, taking the one at index 0.
      RuntimeManager rm = new Configuration(config.debug, config.host, config.port, config.code).getRuntimeManager(0);
      // Set before _new runs, so the null check in VirtualMachine_class_impl._new leaves it
      // unchanged.
      RuntimeEnvironment.rm = RuntimeEnvironment.intf(rm);
      // Passing true makes _new register the machine at once; registration sets the machine id
      // read below.
      new VirtualMachine_class_impl(false)._new(rm, config, true);
    } catch (ConfigurationException e) {
      // A ConfigurationException here is reported as the manager refusing this machine.
      System.err.println(config.programName() + ": the RuntimeManager at " + where + " refused the machine: " + e.getMessage());
      System.exit(1);
    } catch (java.io.IOException | RemoteError e) {
      System.err.println(config.programName() + ": no RuntimeManager reachable at " + where + " (" + rootMessage(e) + ")");
      System.exit(1);
    }
    if (config.verbose)
      System.out.println("Machine " + RuntimeEnvironment.getMachineID() + " registered");
    // host objects until kill() ends the JVM
    while (true) {
      try {
        Thread.currentThread().join();
      } catch (InterruptedException e) {
        // keep serving
      }
    }
  }

  /**
   * Follows getCause down to the innermost cause and stops where a cause is the throwable itself,
   * so a self-referencing chain cannot loop forever. For a RemoteError wrapping a RemoteException
   * wrapping an IOException with message m, it returns m. If that innermost throwable has no
   * message, its toString() is used instead.
   */
  private static String rootMessage(Throwable t) {
    while (t.getCause() != null && t.getCause() != t)
      t = t.getCause();
    return t.getMessage() == null ? t.toString() : t.getMessage();
  }
}
