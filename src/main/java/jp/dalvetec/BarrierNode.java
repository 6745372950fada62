/*
 * Client-side handle for a barrier node. The two public constructors ask the BarrierNode class
 * object of a machine to create a node, then adopt the reference it returns; the stream
 * constructor rebuilds a handle for a reference that arrives over the wire. TRANSPORT_DESCRIPTOR
 * tells the transport layer how to write, read and copy such handles, and copying yields the
 * handle itself. Every call method has the same shape: a retry loop, a direct branch that
 * deep-copies objects crossing the call, and a remote branch that sends the arguments, then reads
 * either a result or a throwable and sorts the throwable by type. The three attribute setters
 * return whatever int or array the node sends back.
 */
package jp.dalvetec;

import jp.belraren.RuntimeEnvironment;

/**
 * Proxy for a node of a TreeBarrier, one per machine taking part. Each call runs directly on
 * remoteServer when the node lives in this JVM (objects passed and returned are copied, as a
 * remote call would), else it goes over remoteClientRef with the method numbers of
 * BarrierNode_instance_impl_KSkel. A MovedException makes the call adapt the reference and try
 * again; a RemoteException ends as RemoteError. Only the calls the barriers make are offered here.
 */
public class BarrierNode extends  jp.belraren.RemoteObject {
  /**
   * Each hook casts its argument to BarrierNode and hands the work to that node's own marshalling
   * or restore method, which it inherits from RemoteObject.
   */
  public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() {
    @Override
	public Object unmarshalReference(uka.transport.UnmarshalStream s, int id) throws java.io.IOException,  java.lang.ClassNotFoundException {
      // Builds a new handle for a reference read from the stream through the stream constructor
      // below, passing the id on as the category.
      return new jp.dalvetec.BarrierNode(s, id);
    }

    @Override
	public boolean unmarshal(Object o, uka.transport.UnmarshalStream s) throws  java.lang.ClassNotFoundException,  java.io.IOException {
      ((jp.dalvetec.BarrierNode)o).unmarshal(s);
      return true;
    }

    @Override
	public void marshalReference(Object o, uka.transport.MarshalStream s) throws  java.io.IOException {
      ((jp.dalvetec.BarrierNode)o).marshalReference(s);
    }

    @Override
	public void marshal(Object o, uka.transport.MarshalStream s) throws  java.io.IOException {
      ((jp.dalvetec.BarrierNode)o).marshal(s);
    }

    // A node is shared, never copied: deep cloning hands back the same proxy.
    @Override
	public Object deepClone(Object o, int cloneCategory, uka.transport.DeepClone cloner) throws  java.lang.CloneNotSupportedException {
      return o;
    }

    @Override
	public boolean deepCloneReferences(Object o, Object co, uka.transport.DeepClone cloner) throws  java.lang.CloneNotSupportedException {
      // Because deepClone returned the original, there is no copy whose references would need
      // cloning.
      return false;
    }

    @Override
	public void restoreAfterUnmarshal(Object o) throws java.lang.ClassNotFoundException,  java.io.IOException {
      ((jp.dalvetec.BarrierNode)o).externalRestoreAfterUnmarshal();
    }

    @SuppressWarnings("rawtypes")
    @Override
	public Class getType() {
      try {
        return Class.forName("jp.dalvetec.BarrierNode");
      } catch(java.lang.ClassNotFoundException _cnfe) {
        // getType declares no checked exceptions, so the ClassNotFoundException leaves unchecked
        // through sneakyThrow; the throw keyword is only there for the compiler, since sneakyThrow
        // never returns normally.
        throw sneakyThrow(_cnfe);
      }
    }

  };


  @Override
public uka.transport.TransportDescriptor getTransportDescriptor() {
    return jp.dalvetec.BarrierNode.TRANSPORT_DESCRIPTOR;
  }


  /**
   * Used by the descriptor's unmarshalReference; the superclass reads the reference state from the
   * stream.
   */
  public BarrierNode(uka.transport.UnmarshalStream _stream, int _cat) throws  java.io.IOException,  java.lang.ClassNotFoundException {
    super(_stream, _cat);
  }

  /**
   * The public constructors call this with a null marker and then attach the client reference
   * themselves.
   */
  protected BarrierNode(jp.belraren.Marker marker) {
    super(marker);
  }

  // Returns the class object.
  public final static jp.dalvetec.BarrierNode_class_intf jp_dalvetec_BarrierNode__class_get_()  {
    try {
      return _class.jp_dalvetec_BarrierNode__class_get_();
    } catch(uka.karmi.rmi.RemoteException _rex) {
      // RemoteError can be thrown from methods that declare nothing, so callers of this and every
      // other call method here get an unchecked error on transport failure.
      throw new jp.belraren.RemoteError("BarrierNode.jp_dalvetec_BarrierNode__class_get_()", _rex);
    }
  }

  /**
   * Reading this field runs the static initializer of BarrierNode_class_impl, which finds or
   * registers the class object of this machine.
   */
  public static final jp.dalvetec.BarrierNode_class_intf _class = jp.dalvetec.BarrierNode_class_impl._class;

  /**
   *  Creates a new node on the machine the distributor chooses.
   */
  public BarrierNode()  {
    // The handle starts with no reference; if creation fails below, the constructor throws
    // RemoteError and no half-built handle reaches the caller.
    super((jp.belraren.Marker)null);
    Object _ref;
    try {
      // The class object's _new() creates the node on its own machine and returns that node's
      // reference (see BarrierNode_class_impl._new).
      jp.dalvetec.BarrierNode_class_intf _classobj = (jp.dalvetec.BarrierNode_class_intf)RuntimeEnvironment.getConstrObj("jp.dalvetec.BarrierNode");
      _ref = _classobj._new();
      // From here on every call of this handle uses the adopted reference, directly or over the
      // network.
      _KARMI_setRemoteClientRef((uka.karmi.rmi.RemoteClientRef)_ref);
    } catch(uka.karmi.rmi.RemoteException _rex) {
      throw new jp.belraren.RemoteError("BarrierNode()", _rex);
    }
  }

  /**
   *  Creates a new node on the machine of _node.
   */
  public BarrierNode(jp.belraren.Node _node)  {
    super((jp.belraren.Marker)null);
    Object _ref;
    try {
      // Same steps as the no-argument constructor, except that the class object is looked up for
      // the machine of _node.
      jp.dalvetec.BarrierNode_class_intf _classobj = (jp.dalvetec.BarrierNode_class_intf)RuntimeEnvironment.getConstrObj("jp.dalvetec.BarrierNode", _node.getMachineID());
      _ref = _classobj._new();
      _KARMI_setRemoteClientRef((uka.karmi.rmi.RemoteClientRef)_ref);
    } catch(uka.karmi.rmi.RemoteException _rex) {
      throw new jp.belraren.RemoteError("BarrierNode()", _rex);
    }
  }

  // Writes the worldSize attribute (number of nodes in world).
  public final int jp_dalvetec_BarrierNode_worldSize_set_(int _value_) {
    // The loop ends only by return or by throw; after a MovedException the reference is adapted
    // and the call is reissued from the local check.
    while(true) {
      try {
        // Local node: the int argument and result are primitives, so unlike the object-passing
        // calls no copy environment is needed.
        if(remoteServer != null) {
          return ((jp.dalvetec.BarrierNode_instance_impl)remoteServer).jp_dalvetec_BarrierNode_worldSize_set_(_value_);
        }
        // Opens a connection for this method's number; the server side selects the method by this
        // number.
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(11);
        Throwable _resultex;
        try {
          // Sending has three steps: open the call, write the arguments, close the call; only then
          // is the result read.
          _c.openSendCall();
          _c.openSendPrimitive(4);
          _c.sendInt(_value_);
          _c.closeSendPrimitive(4);
          _c.closeSendCall();
          // True means a normal result follows; false means the node sent back a throwable, which
          // is sorted after the connection is closed.
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return _c.receiveSingleInt();
            } else {
              _resultex = (Throwable)_c.receiveObject();
            }
          } finally {
            // Runs on both outcomes, so the receive phase is closed before returning a value as
            // well as before sorting a throwable.
            _c.closeReceiveResult();
          }
        } catch(java.lang.ClassNotFoundException _cnfe) {
          // Every failure closes the connection exceptionally first. Class-loading and IO failures
          // become RemoteException, which the outer catch turns into RemoteError; runtime
          // exceptions and errors pass unchanged.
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
        // MovedException is thrown to the outer catch to trigger the retry. Errors and runtime
        // exceptions reach the caller as they are; any other throwable is not declared and becomes
        // InternalError.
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
        // After adapting, control falls to the end of the loop body and the same call is sent
        // again with the same argument.
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        throw new jp.belraren.RemoteError("BarrierNode.jp_dalvetec_BarrierNode_worldSize_set_(int _value_)", _rex);
      }
    }
  }

  // Writes the world attribute (all nodes, indexed by rank).
  public final jp.dalvetec.BarrierNode[] jp_dalvetec_BarrierNode_world_set_(jp.dalvetec.BarrierNode[] _value_) {
    while(true) {
      try {
        if(remoteServer != null) {
          // Deep-cloning the argument before the call and the result after it gives each side its
          // own array, as a remote call would. The descriptor's deepClone returns a node itself,
          // so the array is new but its elements are the same handles.
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            return ((jp.dalvetec.BarrierNode[])_cenv.doDeepClone(((jp.dalvetec.BarrierNode_instance_impl)remoteServer).jp_dalvetec_BarrierNode_world_set_(((jp.dalvetec.BarrierNode[])_cenv.doDeepClone(_value_)))));
          } catch(java.lang.CloneNotSupportedException _cnse) {
            // This RemoteException is caught by the outer catch below and reported as RemoteError.
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            // The copy environment is handed back in finally, whether the call returned or threw.
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(14);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // The whole array goes as one object; the node sends back an array, which is cast here.
          _c.sendObject(_value_);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              return((jp.dalvetec.BarrierNode[])_c.receiveObject());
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
        throw new jp.belraren.RemoteError("BarrierNode.jp_dalvetec_BarrierNode_world_set_(jp.dalvetec.BarrierNode[] _value_)", _rex);
      }
    }
  }

  // Writes the rank attribute (this node's index in world).
  public final int jp_dalvetec_BarrierNode_rank_set_(int _value_) {
    while(true) {
      try {
        if(remoteServer != null) {
          // Same direct path as worldSize_set: a primitive in and out, no copying.
          return ((jp.dalvetec.BarrierNode_instance_impl)remoteServer).jp_dalvetec_BarrierNode_rank_set_(_value_);
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(21);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // rank is written inside a primitive block just as the world size is; only the method
          // number differs.
          _c.openSendPrimitive(4);
          _c.sendInt(_value_);
          _c.closeSendPrimitive(4);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              // The node's reply value is returned to the caller unchanged.
              return _c.receiveSingleInt();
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
        throw new jp.belraren.RemoteError("BarrierNode.jp_dalvetec_BarrierNode_rank_set_(int _value_)", _rex);
      }
    }
  }

  /**
   * Sets the callback the root runs once a round is full on every node.
   */
  public void setCallback(jp.dalvetec.Barrier.Callback cb) {
    while(true) {
      try {
        if(remoteServer != null) {
          // Local node: it receives a deep copy of cb, as a remote node would receive one read
          // from the stream, so state kept by the callback lives in that copy and not in the
          // caller's object.
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            ((jp.dalvetec.BarrierNode_instance_impl)remoteServer).setCallback(((jp.dalvetec.Barrier.Callback)_cenv.doDeepClone(cb)));
            return;
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(27);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // cb travels as an object, so its class must be known on the receiving side, else the
          // call fails with an unmarshal problem.
          _c.sendObject(cb);
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              // A normal return of a void call carries no value.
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
        throw new jp.belraren.RemoteError("BarrierNode.setCallback(jp.dalvetec.Barrier.Callback cb)", _rex);
      }
    }
  }

  /**
   * Adds member to the members of the node of the given rank. May wait until a round in
   * progress at that node has ended.
   */
  public void register(jp.dalvetec.TreeBarrier member, int rank) throws java.lang.InterruptedException {
    while(true) {
      try {
        if(remoteServer != null) {
          // member passes through the copy environment like any other object argument before the
          // node sees it.
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            ((jp.dalvetec.BarrierNode_instance_impl)remoteServer).register(((jp.dalvetec.TreeBarrier)_cenv.doDeepClone(member)), rank);
            return;
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(28);
        Throwable _resultex;
        try {
          _c.openSendCall();
          // rank is written before member, the reverse of the parameter order; the receiving side
          // must read them in this same order.
          _c.openSendPrimitive(4);
          _c.sendInt(rank);
          _c.closeSendPrimitive(4);
          _c.sendObject(member);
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
        // InterruptedException is checked first so that it reaches the caller as the declared
        // checked exception instead of becoming InternalError.
        if(_resultex instanceof java.lang.InterruptedException) {
          throw (java.lang.InterruptedException)_resultex;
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
        throw new jp.belraren.RemoteError("BarrierNode.register(jp.dalvetec.TreeBarrier member, int rank)", _rex);
      }
    }
  }

  /**
   * Makes the node of rank rootRank the root of the tree, as far as this node is concerned.
   * Waits until a round in progress at this node has ended.
   */
  public void setRootRank(int rootRank) throws java.lang.InterruptedException {
    while(true) {
      try {
        // An int is the only argument and nothing is returned, so the local call needs no copying.
        if(remoteServer != null) {
          ((jp.dalvetec.BarrierNode_instance_impl)remoteServer).setRootRank(rootRank);
          return;
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(31);
        Throwable _resultex;
        try {
          _c.openSendCall();
          _c.openSendPrimitive(4);
          _c.sendInt(rootRank);
          _c.closeSendPrimitive(4);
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
        // An interrupted wait at the node comes back here as the declared InterruptedException.
        if(_resultex instanceof java.lang.InterruptedException) {
          throw (java.lang.InterruptedException)_resultex;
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
        throw new jp.belraren.RemoteError("BarrierNode.setRootRank(int rootRank)", _rex);
      }
    }
  }

  /**
   * Enters the node's barrier; returns the root callback's result once every member of every
   * node has entered.
   */
  public java.lang.Object sync() throws java.lang.InterruptedException {
    while(true) {
      try {
        if(remoteServer != null) {
          uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
          try {
            // Each local caller gets its own deep copy of the round's result rather than the
            // object the callback returned.
            return _cenv.doDeepClone(((jp.dalvetec.BarrierNode_instance_impl)remoteServer).sync());
          } catch(java.lang.CloneNotSupportedException _cnse) {
            throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", _cnse);
          } finally {
            uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
          }
        }
        uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(33);
        Throwable _resultex;
        try {
          // sync takes no arguments, so the send phase is opened and closed at once.
          _c.openSendCall();
          _c.closeSendCall();
          boolean _normalReturn = _c.openReceiveResult();
          try {
            if(_normalReturn) {
              // The result comes back as a plain object of whatever type the callback returned, or
              // null when no callback is set.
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
        // A remote sync interrupted while waiting is rethrown as InterruptedException, matching
        // the local path.
        if(_resultex instanceof java.lang.InterruptedException) {
          throw (java.lang.InterruptedException)_resultex;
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
        // The loop reissues sync() to the adapted reference.
        _adaptRef(_mex);
      } catch(uka.karmi.rmi.RemoteException _rex) {
        throw new jp.belraren.RemoteError("BarrierNode.sync()", _rex);
      }
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
