/*
 * Client-side proxy for a Worker object that may live on another machine. Each remote method has
 * two paths. When `remoteServer` is set, it calls the `Worker_instance_impl` in this JVM directly
 * and runs arguments and results through a borrowed `CopyEnvironment`. Otherwise it sends the call
 * over a `ClientConnection` picked by a fixed method index and reads back either a result or a
 * thrown exception. A `MovedException` makes the method call `_adaptRef` and loop to retry.
 * Transport failures become `RemoteException` and leave the method as an unchecked `RemoteError`.
 * `TRANSPORT_DESCRIPTOR` tells the transport how to read, write and clone Worker references.
 */
package jp.renmeto.scheduler;

import jp.belraren.RuntimeEnvironment;

/**
 * A worker that can execute
 * activities. By invocation of
 * startActivity() be sure to have a
 * remote reference to a machine (worker)
 * that executes the activity in background.
 */
public class Worker extends  jp.belraren.RemoteObject {  
  /**
   * Shared by every Worker (`getTransportDescriptor` returns it). It passes proxies by reference:
   * marshalling and unmarshalling delegate to the Worker's own methods, and cloning never copies
   * the object.
   */
  public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() { 
    @Override
	public Object unmarshalReference(uka.transport.UnmarshalStream s, int id) throws java.io.IOException,  java.lang.ClassNotFoundException {
      // Builds a fresh proxy straight from the stream through the unmarshalling constructor,
      // passing `id` on as its category.
      return new jp.renmeto.scheduler.Worker(s, id);
    }

    @Override
	public boolean unmarshal(Object o, uka.transport.UnmarshalStream s) throws  java.lang.ClassNotFoundException,  java.io.IOException {
      ((jp.renmeto.scheduler.Worker)o).unmarshal(s);
      return true;
    }

    @Override
	public void marshalReference(Object o, uka.transport.MarshalStream s) throws  java.io.IOException {
      ((jp.renmeto.scheduler.Worker)o).marshalReference(s);
    }

    @Override
	public void marshal(Object o, uka.transport.MarshalStream s) throws  java.io.IOException {
      ((jp.renmeto.scheduler.Worker)o).marshal(s);
    }

    @Override
	public Object deepClone(Object o, int cloneCategory, uka.transport.DeepClone cloner) throws  java.lang.CloneNotSupportedException {
      // Returns the same object, so a Worker reached during a deep clone (for example a listener's
      // field) stays the same proxy instead of becoming a duplicate.
      return o;
    }

    @Override
	public boolean deepCloneReferences(Object o, Object co, uka.transport.DeepClone cloner) throws  java.lang.CloneNotSupportedException {
      // Returns false because `deepClone` made no copy, so there are no copied fields whose
      // references need fixing.
      return false;
    }

    // Called after the stream has been read. It hands the restore step to the proxy's
    // `externalRestoreAfterUnmarshal`.
    @Override
	public void restoreAfterUnmarshal(Object o) throws java.lang.ClassNotFoundException,  java.io.IOException {
      ((jp.renmeto.scheduler.Worker)o).externalRestoreAfterUnmarshal();
    }

    @SuppressWarnings("rawtypes")
    @Override
	public Class getType() {
      try {
        // The class is looked up by its literal name, so renaming or moving Worker requires
        // changing this string as well.
        return Class.forName("jp.renmeto.scheduler.Worker");
      } catch(java.lang.ClassNotFoundException _cnfe) {
        // `getType` declares no checked exceptions, so the checked `ClassNotFoundException` is
        // rethrown unchanged through `sneakyThrow`. The `throw` keyword only satisfies the
        // compiler; `sneakyThrow` itself throws first.
        throw sneakyThrow(_cnfe);
      }
    }

  };


  @Override
public uka.transport.TransportDescriptor getTransportDescriptor() {
    return jp.renmeto.scheduler.Worker.TRANSPORT_DESCRIPTOR; 
  } 


  /**
   * Used by `unmarshalReference` when a Worker reference arrives over the transport.
   */
  public Worker(uka.transport.UnmarshalStream _stream, int _cat) throws  java.io.IOException,  java.lang.ClassNotFoundException {
    super(_stream, _cat);
  }

  /**
   * Reaches the Marker-taking superclass constructor without creating a worker instance. The
   * public constructors use this same superclass constructor with a null Marker.
   */
  protected Worker(jp.belraren.Marker marker) {
    super(marker);
  }

  // Returns the class object.
  public final static jp.renmeto.scheduler.Worker_class_intf jp_renmeto_scheduler_Worker__class_get_()  {
    try {
      // Forwards to the static `_class` object and wraps a `RemoteException` in the unchecked
      // `RemoteError`, with the method name as context.
      return _class.jp_renmeto_scheduler_Worker__class_get_();
    } catch(uka.karmi.rmi.RemoteException _rex) {
      throw new jp.belraren.RemoteError("Worker.jp_renmeto_scheduler_Worker__class_get_()", _rex);
    }
  }

  /**
   * Assigned during class initialisation from `Worker_class_impl`. It is the object that
   * `jp_renmeto_scheduler_Worker__class_get_` forwards to.
   */
  public static final jp.renmeto.scheduler.Worker_class_intf _class = jp.renmeto.scheduler.Worker_class_impl._class;



  // Reads the listener attribute.
  public final  jp.renmeto.scheduler.WorkerListener jp_renmeto_scheduler_Worker_listener_get_()  {
    // Only a `MovedException` makes this loop repeat. Every other path either returns a value or
    // throws.
    while(true) {
      try {
        // A non-null `remoteServer` means the implementation is in this JVM, so the call skips the
        // network. The result goes through `doDeepClone`, mirroring the copy that a marshalled
        // remote result would give.
        if(remoteServer != null) {
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            return ((jp.renmeto.scheduler.WorkerListener)_cenv.doDeepClone(((jp.renmeto.scheduler.Worker_instance_impl)remoteServer).jp_renmeto_scheduler_Worker_listener_get_()));
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            // The `CopyEnvironment` is borrowed from `Transport` and must be handed back on every
            // path, including a failed clone.
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        // Index 10 selects this getter on the connection. In this file each remote method has its
        // own index, from 10 to 14 in declaration order.
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(10);
        Throwable _resultex;
        try {
          // The getter takes no arguments, so the send phase is opened and closed with nothing
          // written between.
          _c.openSendCall();
          _c.closeSendCall();
          // True means a normal return and the next object is the result. False means the call
          // threw and the next object is the exception.
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return((jp.renmeto.scheduler.WorkerListener)_c.receiveObject());
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
	    }
	    finally {
	      // Runs on both branches, so the result phase is closed before returning the value or
	      // handling the exception.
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
        // `MovedException` is tested before `RuntimeException`. It is thrown here without a throws
        // clause, so it must be unchecked, and testing `RuntimeException` first would rethrow it
        // instead of retrying.
        if(_resultex instanceof jp.belraren.MovedException) {
          throw (jp.belraren.MovedException)_resultex;
        }
        if(_resultex instanceof Error) {
          throw (Error)_resultex;
        }
        if(_resultex instanceof RuntimeException) {
          throw (RuntimeException)_resultex;
        }
        // The method declares no checked exceptions, so any other throwable that comes back is
        // reported as an `InternalError`.
        throw new InternalError("KaRMI: exception not declared: " + _resultex);
      } catch(jp.belraren.MovedException _mex) {
        // A moved object is handled by giving the exception to `_adaptRef`. The enclosing loop
        // then sends the call again.
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        throw new jp.belraren.RemoteError("Worker.jp_renmeto_scheduler_Worker_listener_get_()", _rex);
      }
    }
  }

  // Writes the listener attribute.
  public final  jp.renmeto.scheduler.WorkerListener jp_renmeto_scheduler_Worker_listener_set_(jp.renmeto.scheduler.WorkerListener _value_)  {
    while(true) {
      try {
        if(remoteServer != null) {
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            // On the local path the new value is cloned before it reaches the implementation and
            // the returned listener is cloned after, so neither side shares the caller's object.
            return ((jp.renmeto.scheduler.WorkerListener)_cenv.doDeepClone(((jp.renmeto.scheduler.Worker_instance_impl)remoteServer).jp_renmeto_scheduler_Worker_listener_set_(((jp.renmeto.scheduler.WorkerListener)_cenv.doDeepClone(_value_)))));
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(11);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // The single object argument is written between opening and closing the send phase.
          _c.sendObject(_value_);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return((jp.renmeto.scheduler.WorkerListener)_c.receiveObject());
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
	    }
	    finally {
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
        throw new jp.belraren.RemoteError("Worker.jp_renmeto_scheduler_Worker_listener_set_(jp.renmeto.scheduler.WorkerListener _value_)", _rex);
      }
    }
  }

  /**
   *  Creates a new worker on any machine.
   */
  // CTOR  public jp.renmeto.scheduler.Worker()
  public Worker()  {
    // A null Marker goes to the superclass. The real instance comes from the constructor object
    // that `RuntimeEnvironment` returns for this class name, and the reference `_new` returns
    // becomes `remoteClientRef`, through which the remote path of every method call goes.
    super((jp.belraren.Marker)null);
    Object _ref;
    try {
      jp.renmeto.scheduler.Worker_class_intf _classobj = (jp.renmeto.scheduler.Worker_class_intf)RuntimeEnvironment.getConstrObj("jp.renmeto.scheduler.Worker");
      _ref = _classobj._new();
      _KARMI_setRemoteClientRef((uka.karmi.rmi.RemoteClientRef)_ref);
    } catch(uka.karmi.rmi.RemoteException _rex) {
      throw new jp.belraren.RemoteError("Worker()", _rex);
    }
  }


  /**
   *  Creates a new worker on given transport node (e.g. machine).
   */
  // CTOR  public jp.renmeto.scheduler.Worker(jp.belraren.Node _node)
  public Worker(jp.belraren.Node _node)  {
    super((jp.belraren.Marker)null);
    Object _ref;
    try {
      // Same as the no-argument constructor, except that the constructor object is requested for
      // the node's machine ID. A null `_node` fails with a `NullPointerException` before any
      // remote work starts.
      jp.renmeto.scheduler.Worker_class_intf _classobj = (jp.renmeto.scheduler.Worker_class_intf)RuntimeEnvironment.getConstrObj("jp.renmeto.scheduler.Worker", _node.getMachineID());
      _ref = _classobj._new();
      _KARMI_setRemoteClientRef((uka.karmi.rmi.RemoteClientRef)_ref);
    } catch(uka.karmi.rmi.RemoteException _rex) {
      throw new jp.belraren.RemoteError("Worker()", _rex);
    }
  }



  /**
   *  Adds a listener that listens to
   *  job events.
   */
  // FUNC public  void addListener(jp.renmeto.scheduler.WorkerListener listener)
  public  void addListener(jp.renmeto.scheduler.WorkerListener listener)  {
    while(true) {
      try {
        if(remoteServer != null) {
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            ((jp.renmeto.scheduler.Worker_instance_impl)remoteServer).addListener(((jp.renmeto.scheduler.WorkerListener)_cenv.doDeepClone(listener)));
            return;
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        // Index 12 selects `addListener`.
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(12);
        Throwable _resultex;
        try {
          _c.openSendCall();
          _c.sendObject(listener);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              // For a void method a normal return reads nothing more from the connection.
              return;
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
	    }
	    finally {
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
        throw new jp.belraren.RemoteError("Worker.addListener(jp.renmeto.scheduler.WorkerListener listener)", _rex);
      }
    }
  }



  /**
   *  Sends an event to all local
   *  listeners.
   */
  // FUNC public  void notifyAllListeners(int jobID,
  // + java.lang.Throwable throwable)
  public  void notifyAllListeners(int jobID,  java.lang.Throwable throwable)  {
    while(true) {
      try {
        if(remoteServer != null) {
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            ((jp.renmeto.scheduler.Worker_instance_impl)remoteServer).notifyAllListeners(jobID, ((java.lang.Throwable)_cenv.doDeepClone(throwable)));
            return;
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(13);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // Primitive values go in a block opened and closed with its byte size: 4 for the one
          // `int`. Adding another `int` argument would need a size of 8.
          _c.openSendPrimitive(4);
          _c.sendInt(jobID);
          _c.closeSendPrimitive(4);
          // The object argument follows the primitive block. The remote side must read the values
          // back in this same order.
          _c.sendObject(throwable);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return;
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
	    }
	    finally {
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
        throw new jp.belraren.RemoteError("Worker.notifyAllListeners(int jobID, java.lang.Throwable throwable)", _rex);
      }
    }
  }



  /**
   *  Starts an activity on the worker.
   *  @param job The activity
   *  @param jobID A unique identifier for the activity (e.g. an index)
   *  @param requisites The requisites of the activity
   */
  // FUNC public  void startActivity(jp.renmeto.scheduler.Job job,
  // + int jobID,
  // + jp.renmeto.scheduler.Job[] requisites)
  public  void startActivity(jp.renmeto.scheduler.Job job, int jobID,  jp.renmeto.scheduler.Job[] requisites)  {
    while(true) {
      try {
        if(remoteServer != null) {
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            ((jp.renmeto.scheduler.Worker_instance_impl)remoteServer).startActivity(((jp.renmeto.scheduler.Job)_cenv.doDeepClone(job)), jobID, ((jp.renmeto.scheduler.Job[])_cenv.doDeepClone(requisites)));
            return;
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        // Index 14 selects `startActivity`.
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(14);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // Primitives are written first, then objects, so the wire order (`jobID`, `job`,
          // `requisites`) differs from the parameter order (`job`, `jobID`, `requisites`).
          _c.openSendPrimitive(4);
          _c.sendInt(jobID);
          _c.closeSendPrimitive(4);
          _c.sendObject(job);
          _c.sendObject(requisites);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return;
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
	    }
	    finally {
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
        throw new jp.belraren.RemoteError("Worker.startActivity(jp.renmeto.scheduler.Job job, int jobID, jp.renmeto.scheduler.Job[] requisites)", _rex);
      }
    }
  }


  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure the cast to `T` is never checked, so any `Throwable`, checked or not,
    // leaves the method undeclared. The `RuntimeException` return type only lets callers write
    // `throw sneakyThrow(x)`; the method never returns.
    throw (T) thrown;
  }

}
