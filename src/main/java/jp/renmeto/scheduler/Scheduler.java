/*
 * Client proxy for a scheduler. Its public constructor asks the Scheduler class object to create
 * the scheduler instance and binds this proxy to the returned reference. run and jobDone call the
 * instance directly when remoteServer holds it; otherwise they send call number 10 or 11 over a
 * connection and rethrow any exception that comes back. A MovedException makes either call adapt
 * the reference and try again, and a RemoteException becomes a RemoteError. TRANSPORT_DESCRIPTOR
 * tells the transport layer how Scheduler references are marshalled, unmarshalled and cloned.
 */
package jp.renmeto.scheduler;

import jp.belraren.RuntimeEnvironment;

/**
 * A scheduler that runs a schedule on a number of workers spread over the machines. It is the
 * listener of its workers, so their job events reach it from every machine.
 */
public class Scheduler extends  jp.belraren.RemoteObject implements jp.renmeto.scheduler.WorkerListener {  
  /**
   * Unmarshalling a Scheduler reference builds a new Scheduler from the stream through the stream
   * constructor below.
   */
  public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() { 
    // Each reference read from a stream yields a new proxy object built by the stream constructor.
    @Override
	public Object unmarshalReference(uka.transport.UnmarshalStream s, int id) throws java.io.IOException,  java.lang.ClassNotFoundException {
      return new jp.renmeto.scheduler.Scheduler(s, id);
    }

    @Override
	public boolean unmarshal(Object o, uka.transport.UnmarshalStream s) throws  java.lang.ClassNotFoundException,  java.io.IOException {
      ((jp.renmeto.scheduler.Scheduler)o).unmarshal(s);
      return true;
    }

    @Override
	public void marshalReference(Object o, uka.transport.MarshalStream s) throws  java.io.IOException {
      ((jp.renmeto.scheduler.Scheduler)o).marshalReference(s);
    }

    @Override
	public void marshal(Object o, uka.transport.MarshalStream s) throws  java.io.IOException {
      ((jp.renmeto.scheduler.Scheduler)o).marshal(s);
    }

    // A Scheduler is never copied by deep cloning; the same reference is returned and its fields are
    // not visited.
    @Override
	public Object deepClone(Object o, int cloneCategory, uka.transport.DeepClone cloner) throws  java.lang.CloneNotSupportedException {
      return o;
    }

    @Override
	public boolean deepCloneReferences(Object o, Object co, uka.transport.DeepClone cloner) throws  java.lang.CloneNotSupportedException {
      return false;
    }

    @Override
	public void restoreAfterUnmarshal(Object o) throws java.lang.ClassNotFoundException,  java.io.IOException {
      ((jp.renmeto.scheduler.Scheduler)o).externalRestoreAfterUnmarshal();
    }

    @SuppressWarnings("rawtypes")
    @Override
	public Class getType() {
      // getType declares no checked exceptions, so a ClassNotFoundException is rethrown unchecked
      // through sneakyThrow.
      try {
        return Class.forName("jp.renmeto.scheduler.Scheduler");
      } catch(java.lang.ClassNotFoundException _cnfe) {
        throw sneakyThrow(_cnfe);
      }
    }

  };


  @Override
public uka.transport.TransportDescriptor getTransportDescriptor() {
    return jp.renmeto.scheduler.Scheduler.TRANSPORT_DESCRIPTOR; 
  } 


  /**
   * Called by TRANSPORT_DESCRIPTOR.unmarshalReference for each reference read from a stream.
   */
  public Scheduler(uka.transport.UnmarshalStream _stream, int _cat) throws  java.io.IOException,  java.lang.ClassNotFoundException {
    super(_stream, _cat);
  }

  /**
   * Builds an unbound proxy; Scheduler_instance_impl.__init binds one afterwards through _init.
   */
  protected Scheduler(jp.belraren.Marker marker) {
    super(marker);
  }


  /**
   *  Creates a scheduler for the schedule with that many workers.
   */
  public Scheduler(jp.renmeto.scheduler.Schedule schedule, int workers)  {
    // The proxy starts unbound and is bound to the new instance's reference below. A
    // RemoteException while creating it becomes the unchecked RemoteError, since this constructor
    // declares no exceptions.
    super((jp.belraren.Marker)null);
    Object _ref;
    try {
      // Scheduler_class_impl._new builds a Scheduler_instance_impl from the schedule and worker
      // count and returns its reference, which is then cast to a client reference.
      jp.renmeto.scheduler.Scheduler_class_intf _classobj = (jp.renmeto.scheduler.Scheduler_class_intf)RuntimeEnvironment.getConstrObj("jp.renmeto.scheduler.Scheduler");
      _ref = _classobj._new(schedule, workers);
      _KARMI_setRemoteClientRef((uka.karmi.rmi.RemoteClientRef)_ref);
    } catch(uka.karmi.rmi.RemoteException _rex) {
      throw new jp.belraren.RemoteError("Scheduler()", _rex);
    }
  }


  /**
   *  Runs the schedule; returns when its root is done. A job that threw ends it with a
   *  RuntimeException whose cause is that throwable.
   */
  public  void run()  {
    while(true) {
      try {
        // When remoteServer holds the instance, it is called directly and no connection is used.
        if(remoteServer != null) {
          // A failed job reaches the caller as the RuntimeException run() throws.
          ((jp.renmeto.scheduler.Scheduler_instance_impl)remoteServer).run();
          return;
        }
        // Method number 10 is run in Scheduler_instance_impl_KSkel.
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(10);
        Throwable _resultex;
        try {
          _c.openSendCall();
          _c.closeSendCall();
          // true means a normal return; false means the skeleton sent the thrown object next.
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return;
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
	    }
	    finally {
	      // Closed in finally, so the result is also finished on the normal return.
	      _c.closeReceiveResult();
	    }
	  } catch(java.lang.ClassNotFoundException _cnfe) {
	    // Every transport failure closes the connection exceptionally before rethrowing; checked
	    // ones are wrapped as RemoteException, which the outer catch turns into RemoteError.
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
        // The returned exception is rethrown by type; run declares no checked exceptions, so
        // anything other than MovedException, Error or RuntimeException ends as InternalError.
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
        // The object has moved: the reference is adapted and the while loop sends the call again.
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        throw new jp.belraren.RemoteError("Scheduler.run()", _rex);
      }
    }
  }


  /**
   *  Called by a worker when one of its jobs is done.
   */
  public  void jobDone(jp.renmeto.scheduler.WorkerEvent event)  {
    while(true) {
      try {
        if(remoteServer != null) {
          // On the local path the event is deep-cloned first, so the instance gets its own copy as
          // a remote call would deliver one. The copy environment is handed back in finally.
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            ((jp.renmeto.scheduler.Scheduler_instance_impl)remoteServer).jobDone(((jp.renmeto.scheduler.WorkerEvent)_cenv.doDeepClone(event)));
            return;
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        // Method number 11 is jobDone; the event travels as a marshalled object.
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(11);
        Throwable _resultex;
        try {
          _c.openSendCall();
          _c.sendObject(event);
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
        throw new jp.belraren.RemoteError("Scheduler.jobDone(jp.renmeto.scheduler.WorkerEvent event)", _rex);
      }
    }
  }


  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the checked exception passes through unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler sees
    // the branch end.
    throw (T) thrown;
  }

}
