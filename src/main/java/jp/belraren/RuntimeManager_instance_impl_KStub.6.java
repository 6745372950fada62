package jp.belraren;

import java.io.IOException;

import uka.karmi.rmi.ClientConnection;
import uka.karmi.rmi.RemoteException;
import uka.transport.MarshalContext;

/**
 * Client-side stub for the RuntimeManager instance interface. Every method has two paths. When
 * remoteServer is set, the call goes to the local implementation. Otherwise it is marshalled over
 * a ClientConnection, and the reply becomes either a return value or a thrown exception.
 */
public class RuntimeManager_instance_impl_KStub
    extends RemoteObject_instance_impl_KStub
    implements  jp.belraren.RuntimeManager_instance_intf
{

    //============================================================
    // KARMI METHODS
    //============================================================

    public jp.belraren.VirtualMachine getMachine
        (int id)
        throws MovedException, RemoteException
    {
        // Fetches the machine for id. The outer try also covers the local call, so exceptions from
        // either path end at rethrow$.
        try {
            // A non-null remoteServer means the implementation is reachable in this process. The
            // call goes straight to it with nothing marshalled, and its result or exception
            // reaches the caller directly.
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    getMachine
                    (id);
            } else {
                // Each method passes a different value here, 43 through 51 in declaration order.
                ClientConnection cc =
                    remoteClientRef.getContext(43);
                // The same connection object is used both to open and close the call and to write
                // and read values. If getContext returned something that is not a MarshalContext,
                // this cast would throw.
                MarshalContext context = (MarshalContext)cc;

                jp.belraren.VirtualMachine returnValue;
                Throwable resultException;

                // The whole request is sent and closed before openReceiveResult, so the reply is
                // read only after the call has gone out.
                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(4);
                    // The 4 on openSendPrimitive and closeSendPrimitive equals the size of the
                    // single int sent. The two calls carry the same count, and it has to change
                    // with them if parameters are added.
                    context.sendInt(id);
                    context.closeSendPrimitive(4);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    // The finally closes the receive side on both outcomes, including the early
                    // return. A successful value has already been read when the connection is
                    // closed.
                    try {
                        if (success) {
                            // If the reply holds another type, the cast throws ClassCastException,
                            // which is handled like any RuntimeException.
                            returnValue = (jp.belraren.VirtualMachine)
                                context.receiveObject();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            // A failure reply carries the exception as an object. If it is not a
                            // Throwable, the cast throws ClassCastException, which leaves through
                            // the RuntimeException handler below.
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    // Each failure during the exchange calls closeExceptionally before leaving.
                    // Class-loading and I/O problems are wrapped in RemoteException, so only
                    // declared or unchecked exceptions escape.
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    // RemoteException is rethrown unchanged rather than being wrapped again as a
                    // transport problem.
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    // The handler is reached only after a failure reply, because the success
                    // branch returns inside the try. That is also why the compiler accepts
                    // resultException as assigned here. MovedException, Error and RuntimeException
                    // are rethrown as the reply delivered them.
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    // Anything else lands here, whether a checked exception that is not in the
                    // throws clause or a null object. instanceof is false for null, so a null
                    // reply ends in InternalError with "null" in its message.
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            // Every exception from both the local and the remote path passes through rethrow$. The
            // throw keyword tells the compiler the method cannot complete normally here.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the machine count. No arguments go out, and the int reply is read with
     * receiveSingleInt.
     */
    public int getMachineCnt
        ()
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    getMachineCnt
                    ();
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(44);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // With nothing to marshal, the send is still opened and closed to frame the
                    // request before the reply is read.
                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A void call still waits for the reply, so an exception raised by the implementation reaches
     * the caller. On success nothing is read before the receive side is closed.
     */
    public void reset
        ()
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    reset
                    ();
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(45);
                MarshalContext context = (MarshalContext)cc;

                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        // A successful void reply has no value to read, and the finally still
                        // closes the receive side.
                        if (success) {
                            // success: return
                            return
                                ;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads vmKillBarrier through either path; the value arrives as a single int.
     */
    public int jp_belraren_RuntimeManager_vmKillBarrier_get_
        ()
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_vmKillBarrier_get_
                    ();
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(46);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends _value_ as a single int and returns the int the implementation gives back.
     */
    public int jp_belraren_RuntimeManager_vmKillBarrier_set_
        (int _value_)
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_vmKillBarrier_set_
                    (_value_);
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(47);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(4);
                    context.sendInt(_value_);
                    context.closeSendPrimitive(4);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends _value_ and _post_ and returns the int reply. What _post_ changes is decided by the
     * implementation, not by this stub.
     */
    public int jp_belraren_RuntimeManager_vmKillBarrier_inc_
        (int _value_,boolean _post_)
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_vmKillBarrier_inc_
                    (_value_,_post_);
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(48);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(5);
                    // The 5 on the open and close calls equals the 4-byte int plus 1 for the
                    // boolean. The values go out in parameter order, int first, and both calls
                    // carry the same count.
                    context.sendInt(_value_);
                    context.sendBoolean(_post_);
                    context.closeSendPrimitive(5);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads rmKillBarrier the same way the vmKillBarrier getter does, as a single int reply.
     */
    public int jp_belraren_RuntimeManager_rmKillBarrier_get_
        ()
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_rmKillBarrier_get_
                    ();
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(49);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends _value_ for rmKillBarrier as a single int and returns the int reply.
     */
    public int jp_belraren_RuntimeManager_rmKillBarrier_set_
        (int _value_)
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_rmKillBarrier_set_
                    (_value_);
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(50);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(4);
                    context.sendInt(_value_);
                    context.closeSendPrimitive(4);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends _value_ and _post_ for rmKillBarrier and returns the int reply, with the same layout
     * as the vmKillBarrier increment.
     */
    public int jp_belraren_RuntimeManager_rmKillBarrier_inc_
        (int _value_,boolean _post_)
        throws MovedException, RemoteException
    {
        try {
            if (null != remoteServer) {
                return ((jp.belraren.RuntimeManager_instance_impl)remoteServer).
                    jp_belraren_RuntimeManager_rmKillBarrier_inc_
                    (_value_,_post_);
            } else {
                ClientConnection cc =
                    remoteClientRef.getContext(51);
                MarshalContext context = (MarshalContext)cc;

                int returnValue;
                Throwable resultException;

                try {
                    // marshal data to remote server
                    cc.openSendCall();

                    // marshal primitive values
                    context.openSendPrimitive(5);
                    // Same layout as the vmKillBarrier increment: 5 is 4 for the int plus 1 for
                    // the boolean, and the int goes first.
                    context.sendInt(_value_);
                    context.sendBoolean(_post_);
                    context.closeSendPrimitive(5);

                    cc.closeSendCall();

                    // unmarshal return or exception
                    boolean success = cc.openReceiveResult();
                    try {
                        if (success) {
                            returnValue = context.receiveSingleInt();
                            // success: return
                            return
                                returnValue;
                         
                        } else {
                            Object tmpObj = context.receiveObject();
                            resultException = (Throwable) tmpObj;
                            // exception: handled below
                        }
                    } finally {
                        cc.closeReceiveResult();
                    }
                } catch (ClassNotFoundException ex) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: unmarshal problem", ex);
                } catch (RemoteException ex) {
                    cc.closeExceptionally();
                    throw ex;
                } catch (IOException io) {
                    cc.closeExceptionally();
                    throw new RemoteException("KaRMI: transport problem", io);
                } catch (RuntimeException runtimeException) {
                    cc.closeExceptionally();
                    throw runtimeException;
                } catch (Error error) {
                    cc.closeExceptionally();
                    throw error;
                }

                // handle exception
                if (resultException instanceof MovedException) {
                    throw (MovedException)resultException;
                } else if (resultException instanceof Error) {
                    throw (Error)resultException;
                } else if (resultException instanceof RuntimeException) {
                    throw (RuntimeException)resultException;
                } else {
                    throw new InternalError("KaRMI: exception not declared: " + resultException);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


}
