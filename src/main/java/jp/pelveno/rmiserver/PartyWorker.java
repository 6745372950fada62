/*
 * Client-side proxy for a worker object held by the runtime, possibly on another machine.
 * Constructors ask a class object found through RuntimeEnvironment to create the implementation,
 * then keep the returned remote reference. Each instance method calls the implementation directly
 * when remoteServer is set; otherwise it sends a call over a ClientConnection, reads back a result
 * or a thrown object, and rethrows the latter. A MovedException makes _adaptRef update the
 * reference and the loop retry, while a RemoteException becomes a RemoteError. The nr methods
 * read, set or increment a field of the remote object.
 */
package jp.pelveno.rmiserver;

/**
 * The worker doing all the work.
 */
public class PartyWorker extends jp.belraren.RemoteObject
{
  /**
   * Get the descriptor for marshalling.
   * 
   * @return the descriptor to (un)marshal me.
   */
  public uka.transport.TransportDescriptor getTransportDescriptor() {
    return TRANSPORT_DESCRIPTOR;
  }

  /**
   * Unlike PartyConfig's descriptor, unmarshal returns true here and restoreAfterUnmarshal calls
   * externalRestoreAfterUnmarshal. deepClone returns the same object and deepCloneReferences does
   * nothing, so cloning a worker yields this very proxy, not a second worker.
   */
  public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor()
  {
    public Object unmarshalReference(uka.transport.UnmarshalStream _stream,int _id_)
      throws java.io.IOException,ClassNotFoundException 
    { return new PartyWorker(_stream,_id_); }

    public boolean unmarshal(Object _o_,uka.transport.UnmarshalStream _stream)
      throws ClassNotFoundException,java.io.IOException 
    { ((PartyWorker)_o_).unmarshal(_stream); return true; }

    public void marshalReference(Object _o_,uka.transport.MarshalStream _stream)
      throws java.io.IOException 
    { ((PartyWorker)_o_).marshalReference(_stream); }

    public void marshal(Object _o_,uka.transport.MarshalStream _stream)
      throws java.io.IOException 
    { ((PartyWorker)_o_).marshal(_stream); }

    public Object deepClone(Object _o_,int _id_,uka.transport.DeepClone _helper_)
      throws CloneNotSupportedException
    { return _o_; }

    public boolean deepCloneReferences(Object _o_,Object _copy_, uka.transport.DeepClone _map_)
      throws CloneNotSupportedException
    { return false; }

    public void restoreAfterUnmarshal(Object _o_)
      throws java.io.IOException,ClassNotFoundException 
    { ((PartyWorker)_o_).externalRestoreAfterUnmarshal(); }

    public Class getType() { return PartyWorker.class; }
  };

  /* ************************************************************/


  public final static PartyWorker_class_intf jp_pelveno_rmiserver_PartyWorker__class_get_() {
    // Wraps the checked RemoteException in the unchecked RemoteError, so callers need no throws
    // clause.
    try {
      return _class.jp_pelveno_rmiserver_PartyWorker__class_get_();
    } catch (uka.karmi.rmi.RemoteException _e) {
      throw new jp.belraren.RemoteError("PartyWorker.jp_pelveno_rmiserver_PartyWorker__class_get_()" , _e);
    }
  }
  /**
   * Reading PartyWorker_class_impl._class loads that class, whose static initialiser finds or
   * registers the class object.
   */
  final static public PartyWorker_class_intf _class = PartyWorker_class_impl._class;

  /**
   * Returns the remote nr field. The call carries no arguments and its reply is a single int.
   */
  public final int jp_pelveno_rmiserver_PartyWorker_nr_get_(){
    // retry after the object has moved
    while (true) {
    try {
      // A non-null remoteServer is an implementation object in this JVM, so the call goes straight
      // to it without marshalling.
      if(remoteServer != null) {
	return ((PartyWorker_instance_impl) remoteServer).jp_pelveno_rmiserver_PartyWorker_nr_get_();
      }
      // The connection is requested for the method identified by this ID constant.
      uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(PartyWorker_instance_impl_KStub.ID_jp_pelveno_rmiserver_PartyWorker_nr_get_$);
      java.lang.Throwable resultex = null;
      try {
	_c.openSendCall();
	_c.closeSendCall();
	int _result = 0;
	// true means a normal result follows; false means the callee threw and the thrown object
	// follows instead.
	boolean _normalReturn = _c.openReceiveResult();
	try {
	  if(_normalReturn) {
	    _result = ((uka.transport.MarshalContext) _c).receiveSingleInt(); 
	  } else {
	    resultex = (java.lang.Throwable) ((uka.transport.MarshalContext) _c).receiveObject(); 
	  }
	} finally {
	  // Runs whether or not reading succeeded.
	  _c.closeReceiveResult();
	}
	// On a normal return the value is handed back; otherwise control falls through to rethrow
	// resultex.
	if (_normalReturn) return _result;
      } catch (ClassNotFoundException _ce) {
	// Each failure path calls closeExceptionally before rethrowing. Checked failures are wrapped
	// in RemoteException, while RuntimeException and Error pass through unchanged.
	_c.closeExceptionally();
	throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ce);
      } catch (uka.karmi.rmi.RemoteException _re) {
	_c.closeExceptionally();
	throw _re;
      } catch (java.io.IOException _ie) {
	_c.closeExceptionally();
	throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ie);
      } catch (RuntimeException _rte) {
	_c.closeExceptionally();
	throw _rte;
      } catch (Error _toe) {
	_c.closeExceptionally();
	throw _toe;
      }
      // MovedException reaches the retry catch below, and Error and RuntimeException are rethrown
      // as they are. Any other thrown object is not declared by this method, so it becomes
      // InternalError.
      if (resultex instanceof jp.belraren.MovedException) {
	throw (jp.belraren.MovedException)resultex;
      } else if (resultex instanceof java.lang.Error) {
	throw (java.lang.Error)resultex;
      } else if (resultex instanceof java.lang.RuntimeException) {
	throw (java.lang.RuntimeException)resultex;
      } else {
	throw new java.lang.InternalError("KaRMI: exception not declared: " + resultex);
      }
    } catch (jp.belraren.MovedException mex) {
       // No return or throw follows, so the while loop repeats the whole call, including the
       // remoteServer check, against the adapted reference.
       _adaptRef(mex);
    } catch (uka.karmi.rmi.RemoteException e) {
      // Ends the loop with the unchecked RemoteError, tagged with this method's name.
      throw new jp.belraren.RemoteError("PartyWorker.jp_pelveno_rmiserver_PartyWorker_nr_get_()", e);
    }
    }
  }

  /**
   * Same protocol as the getter, but _value_ is sent as one int in a primitive block of size 4,
   * and the int replied by the implementation is returned.
   */
  public final int jp_pelveno_rmiserver_PartyWorker_nr_set_(int _value_){
    // retry after the object has moved
    while (true) {
    try {
      if(remoteServer != null) {
	return ((PartyWorker_instance_impl) remoteServer).jp_pelveno_rmiserver_PartyWorker_nr_set_(_value_);
      }
      uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(PartyWorker_instance_impl_KStub.ID_jp_pelveno_rmiserver_PartyWorker_nr_set_$int);
      java.lang.Throwable resultex = null;
      try {
	_c.openSendCall();
	((uka.transport.MarshalContext) _c).openSendPrimitive(/*int*/ 4);
	((uka.transport.MarshalContext) _c).sendInt(_value_);
	((uka.transport.MarshalContext) _c).closeSendPrimitive(/*int*/ 4);
	_c.closeSendCall();
	int _result = 0;
	boolean _normalReturn = _c.openReceiveResult();
	try {
	  if(_normalReturn) {
	    _result = ((uka.transport.MarshalContext) _c).receiveSingleInt(); 
	  } else {
	    resultex = (java.lang.Throwable) ((uka.transport.MarshalContext) _c).receiveObject(); 
	  }
	} finally {
	  _c.closeReceiveResult();
	}
	if (_normalReturn) return _result;
      } catch (ClassNotFoundException _ce) {
	_c.closeExceptionally();
	throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ce);
      } catch (uka.karmi.rmi.RemoteException _re) {
	_c.closeExceptionally();
	throw _re;
      } catch (java.io.IOException _ie) {
	_c.closeExceptionally();
	throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ie);
      } catch (RuntimeException _rte) {
	_c.closeExceptionally();
	throw _rte;
      } catch (Error _toe) {
	_c.closeExceptionally();
	throw _toe;
      }
      if (resultex instanceof jp.belraren.MovedException) {
	throw (jp.belraren.MovedException)resultex;
      } else if (resultex instanceof java.lang.Error) {
	throw (java.lang.Error)resultex;
      } else if (resultex instanceof java.lang.RuntimeException) {
	throw (java.lang.RuntimeException)resultex;
      } else {
	throw new java.lang.InternalError("KaRMI: exception not declared: " + resultex);
      }
    } catch (jp.belraren.MovedException mex) {
       _adaptRef(mex);
    } catch (uka.karmi.rmi.RemoteException e) {
      throw new jp.belraren.RemoteError("PartyWorker.jp_pelveno_rmiserver_PartyWorker_nr_set_(int _value_)", e);
    }
    }
  }

  /**
   * Same protocol as the setter, but _value_ and _post_ are both sent in one primitive block and
   * an int comes back.
   */
  public final int jp_pelveno_rmiserver_PartyWorker_nr_inc_(int _value_, boolean _post_){
    // retry after the object has moved
    while (true) {
    try {
      if(remoteServer != null) {
	return ((PartyWorker_instance_impl) remoteServer).jp_pelveno_rmiserver_PartyWorker_nr_inc_(_value_, _post_);
      }
      uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(PartyWorker_instance_impl_KStub.ID_jp_pelveno_rmiserver_PartyWorker_nr_inc_$int$boolean);
      java.lang.Throwable resultex = null;
      try {
	_c.openSendCall();
	((uka.transport.MarshalContext) _c).openSendPrimitive(5);
	((uka.transport.MarshalContext) _c).sendInt(_value_);
	((uka.transport.MarshalContext) _c).sendBoolean(_post_);
	((uka.transport.MarshalContext) _c).closeSendPrimitive(5);
	_c.closeSendCall();
	int _result = 0;
	boolean _normalReturn = _c.openReceiveResult();
	try {
	  if(_normalReturn) {
	    _result = ((uka.transport.MarshalContext) _c).receiveSingleInt(); 
	  } else {
	    resultex = (java.lang.Throwable) ((uka.transport.MarshalContext) _c).receiveObject(); 
	  }
	} finally {
	  _c.closeReceiveResult();
	}
	if (_normalReturn) return _result;
      } catch (ClassNotFoundException _ce) {
	_c.closeExceptionally();
	throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ce);
      } catch (uka.karmi.rmi.RemoteException _re) {
	_c.closeExceptionally();
	throw _re;
      } catch (java.io.IOException _ie) {
	_c.closeExceptionally();
	throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ie);
      } catch (RuntimeException _rte) {
	_c.closeExceptionally();
	throw _rte;
      } catch (Error _toe) {
	_c.closeExceptionally();
	throw _toe;
      }
      if (resultex instanceof jp.belraren.MovedException) {
	throw (jp.belraren.MovedException)resultex;
      } else if (resultex instanceof java.lang.Error) {
	throw (java.lang.Error)resultex;
      } else if (resultex instanceof java.lang.RuntimeException) {
	throw (java.lang.RuntimeException)resultex;
      } else {
	throw new java.lang.InternalError("KaRMI: exception not declared: " + resultex);
      }
    } catch (jp.belraren.MovedException mex) {
       _adaptRef(mex);
    } catch (uka.karmi.rmi.RemoteException e) {
      throw new jp.belraren.RemoteError("PartyWorker.jp_pelveno_rmiserver_PartyWorker_nr_inc_(int _value_, boolean _post_)", e);
    }
    }
  }

  /**
   * Passes a null Marker to the superclass, then asks the class object registered under this class
   * name to create an implementation from nr. The returned reference becomes this proxy's remote
   * client reference, and a RemoteException becomes RemoteError.
   */
  public PartyWorker(int  nr){
   super((jp.belraren.Marker) null);
   try {
   Object _ref = ((PartyWorker_class_intf)jp.belraren.RuntimeEnvironment.getConstrObj("jp.pelveno.rmiserver.PartyWorker")). 
_new(nr); 
   _KARMI_setRemoteClientRef((uka.karmi.rmi.RemoteClientRef) _ref);
   } catch (uka.karmi.rmi.RemoteException _e) { throw new jp.belraren.RemoteError("PartyWorker(int nr)", _e); } 
} 

  /**
   * As above, but the class object is requested for the machine ID of _node rather than the
   * default one.
   */
  public PartyWorker(jp.belraren.Node _node, int  nr){
   super((jp.belraren.Marker) null);
   try {
   Object _ref = ((PartyWorker_class_intf)jp.belraren.RuntimeEnvironment.getConstrObj("jp.pelveno.rmiserver.PartyWorker",_node.getMachineID())).
_new(nr); 
   _KARMI_setRemoteClientRef((uka.karmi.rmi.RemoteClientRef) _ref);
   } catch (uka.karmi.rmi.RemoteException _e) { throw new jp.belraren.RemoteError("PartyWorker(int nr)", _e); } 
} 

 /**
  * Runs party on the implementation. No arguments are sent and a normal return carries no value,
  * so only a thrown object may need reading.
  */
 public void party(){
    // retry after the object has moved
    while (true) {
    try {
      if(remoteServer != null) {
	((PartyWorker_instance_impl) remoteServer).party();
	return;
      }
      uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(PartyWorker_instance_impl_KStub.ID_party$);
      java.lang.Throwable resultex = null;
      try {
	_c.openSendCall();
	_c.closeSendCall();
	boolean _normalReturn = _c.openReceiveResult();
	try {
	  // Nothing to read on a normal return of a void method.
	  if(_normalReturn) {
	  } else {
	    resultex = (java.lang.Throwable) ((uka.transport.MarshalContext) _c).receiveObject(); 
	  }
	} finally {
	  _c.closeReceiveResult();
	}
	if (_normalReturn) return;
      } catch (ClassNotFoundException _ce) {
	_c.closeExceptionally();
	throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ce);
      } catch (uka.karmi.rmi.RemoteException _re) {
	_c.closeExceptionally();
	throw _re;
      } catch (java.io.IOException _ie) {
	_c.closeExceptionally();
	throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ie);
      } catch (RuntimeException _rte) {
	_c.closeExceptionally();
	throw _rte;
      } catch (Error _toe) {
	_c.closeExceptionally();
	throw _toe;
      }
      if (resultex instanceof jp.belraren.MovedException) {
	throw (jp.belraren.MovedException)resultex;
      } else if (resultex instanceof java.lang.Error) {
	throw (java.lang.Error)resultex;
      } else if (resultex instanceof java.lang.RuntimeException) {
	throw (java.lang.RuntimeException)resultex;
      } else {
	throw new java.lang.InternalError("KaRMI: exception not declared: " + resultex);
      }
    } catch (jp.belraren.MovedException mex) {
       _adaptRef(mex);
    } catch (uka.karmi.rmi.RemoteException e) {
      throw new jp.belraren.RemoteError("PartyWorker.party()", e);
    }
    }
  }

  /**
   * Only forwards the Marker to the superclass and sets no remote reference.
   */
  protected PartyWorker(jp.belraren.Marker __marker){         super(__marker);      }

  /**
   * Built by the descriptor's unmarshalReference to rebuild a proxy from a stream.
   */
  public PartyWorker(uka.transport.UnmarshalStream _stream , int _id_) throws java.io.IOException, ClassNotFoundException {
   super(_stream,_id_);
}

}
