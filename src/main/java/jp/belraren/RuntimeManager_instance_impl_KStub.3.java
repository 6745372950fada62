package jp.belraren;

/**
 * Client stub for the RuntimeManager instance. When remoteServer is set, calls go straight to the
 * local implementation; otherwise each call is marshalled over a ClientConnection and the outcome
 * is read back.
 */
public class RuntimeManager_instance_impl_KStub extends jp.belraren.RemoteObject_instance_impl_KStub implements jp.belraren.RuntimeManager_instance_intf{
public jp.belraren.ClassInfo getClassInfo(java.lang.String classname) throws java.lang.ClassNotFoundException,jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
// local server: hand out a deep copy of the result
uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
try {
  return (jp.belraren.ClassInfo) _cenv.doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).getClassInfo(classname));
}catch (CloneNotSupportedException ex){
throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable",ex);
}finally{
  // The copy environment is borrowed from Transport and handed back on every exit, including when
  // the clone fails.
  uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
}
}
// Each method uses its own context number, 22 to 29 in this class, and the server tells the calls
// apart by it.
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(22);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  _c.sendObject(classname);
  _c.closeSendCall();
  // True means a normal result follows. False means the server sent back a Throwable instead.
  if(_c.openReceiveResult()){
    try{
      return (jp.belraren.ClassInfo)_c.receiveObject();
    }finally{
      // Runs even if the cast fails, so the result frame is closed before the ClassCastException
      // reaches the RuntimeException handler.
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  // A ClassNotFoundException caught here comes from unmarshalling on this side, not from the
  // server, so it is wrapped as a RemoteException instead of being passed on as the declared one.
  // A ClassNotFoundException thrown by the server arrives as resultex below.
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  // Rethrown as is, so it is not wrapped a second time as a transport problem.
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  // Every failure path calls closeExceptionally before throwing, so the connection is never left
  // partway through a call.
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
// the server reported an exception: rethrow it if declared
if( resultex instanceof java.lang.ClassNotFoundException ) throw (java.lang.ClassNotFoundException) resultex;
else if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
public jp.belraren.ConstructorInfo getConstructorInfo(java.lang.String classname,int node) throws java.lang.ClassNotFoundException,jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
try {
  return (jp.belraren.ConstructorInfo) _cenv.doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).getConstructorInfo(classname, node));
}catch (CloneNotSupportedException ex){
throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable",ex);
}finally{
  uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
}
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(23);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  // primitives are framed by their total byte count
  _c.openSendPrimitive(4);
  // node is written before classname although it is declared after it. Primitives go out first in
  // their own frame and objects follow, and the receiving side reads them in that order.
  _c.sendInt(node);
  _c.closeSendPrimitive(4);
  _c.sendObject(classname);
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return (jp.belraren.ConstructorInfo)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
// Only exceptions this method declares, plus Error and RuntimeException, are rethrown as they are.
// Anything else, including a null resultex, ends up as an InternalError.
if( resultex instanceof java.lang.ClassNotFoundException ) throw (java.lang.ClassNotFoundException) resultex;
else if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
public int jp_belraren_RuntimeManager_machineCnt_get_() throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
// Primitive results are values, so the local path returns them directly without a deep copy.
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_machineCnt_get_();
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(24);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      // An int result is read with receiveSingleInt and not as an object, matching how it is
      // written.
      return _c.receiveSingleInt();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
public int jp_belraren_RuntimeManager_machineCnt_set_(int _value_) throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_machineCnt_set_(_value_);
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(25);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  // 4 is the byte count of the single int that follows, and the same count must be passed to
  // closeSendPrimitive.
  _c.openSendPrimitive(4);
  _c.sendInt(_value_);
  _c.closeSendPrimitive(4);
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return _c.receiveSingleInt();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
public int jp_belraren_RuntimeManager_machineCnt_inc_(int _value_,boolean _post_) throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_machineCnt_inc_(_value_,_post_);
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(26);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  // 5 bytes is 4 for the int plus 1 for the boolean. If a primitive parameter is added or removed,
  // both counts have to change together.
  _c.openSendPrimitive(5);
  _c.sendInt(_value_);
  _c.sendBoolean(_post_);
  _c.closeSendPrimitive(5);
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return _c.receiveSingleInt();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
public boolean jp_belraren_RuntimeManager_allowsRegistration_get_() throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_allowsRegistration_get_();
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(27);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return _c.receiveSingleBoolean();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
public boolean jp_belraren_RuntimeManager_allowsRegistration_set_(boolean _value_) throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
return ((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_allowsRegistration_set_(_value_);
}
// A set call still waits for a reply, so a failure on the server surfaces here as an exception and
// not silently.
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(28);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  // 1 byte for the single boolean.
  _c.openSendPrimitive(1);
  _c.sendBoolean(_value_);
  _c.closeSendPrimitive(1);
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return _c.receiveSingleBoolean();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
public jp.belraren.Array jp_belraren_RuntimeManager_machines_get_() throws jp.belraren.MovedException,uka.karmi.rmi.RemoteException{
if(remoteServer!=null){
uka.karmi.rmi.CopyEnvironment _cenv = uka.karmi.rmi.Transport.getCopyEnvironment();
try {
  // The Array result is deep-copied like the other object results, so changes the caller makes do
  // not reach the server's instance.
  return (jp.belraren.Array) _cenv.doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_machines_get_());
}catch (CloneNotSupportedException ex){
throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable",ex);
}finally{
  uka.karmi.rmi.Transport.putCopyEnvironment(_cenv);
}
}
uka.karmi.rmi.ClientConnection _c = remoteClientRef.getContext(29);
java.lang.Throwable resultex;
try{
  _c.openSendCall();
  _c.closeSendCall();
  if(_c.openReceiveResult()){
    try{
      return (jp.belraren.Array)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }else{
    try{
      resultex=(java.lang.Throwable)_c.receiveObject();
    }finally{
      _c.closeReceiveResult();
    }
  }
}catch (java.lang.ClassNotFoundException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem",_ex);
}catch (uka.karmi.rmi.RemoteException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.io.IOException _ex){
  _c.closeExceptionally();
  throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem",_ex);
}catch (java.lang.RuntimeException _ex){
  _c.closeExceptionally();
  throw _ex;
}catch (java.lang.Error _ex){
  _c.closeExceptionally();
  throw _ex;
}
if( resultex instanceof jp.belraren.MovedException ) throw (jp.belraren.MovedException) resultex;
else if( resultex instanceof java.lang.Error ) throw (java.lang.Error) resultex;
else if( resultex instanceof java.lang.RuntimeException ) throw (java.lang.RuntimeException) resultex;
else throw new java.lang.InternalError("KaRMI: exception not declared: "+resultex);
}
}
