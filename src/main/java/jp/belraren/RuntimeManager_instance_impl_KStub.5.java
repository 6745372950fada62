package jp.belraren;

import uka.karmi.rmi.CopyEnvironment;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.Transport;

/**
 *  KaRMI generated stubclass
 */
public class RuntimeManager_instance_impl_KStub extends jp.belraren.RemoteObject_instance_impl_KStub implements jp.belraren.RuntimeManager_instance_intf {

	/**
	 * When remoteServer is set, the call goes straight to that implementation, so the argument and
	 * result are deep copied and neither side shares objects with the other. Otherwise the call is
	 * marshalled over a client connection.
	 */
	public jp.belraren.ApplicationContext jp_belraren_RuntimeManager_context_set_(jp.belraren.ApplicationContext applicationContext)
		
		throws MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				jp.belraren.ApplicationContext result;
				CopyEnvironment __cenv;
				// The copy environment is borrowed here and handed back in the finally block, even
				// when cloning throws.
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call on deep copies of the argument and the result
						result = (jp.belraren.ApplicationContext) ((uka.transport.DeepClone) __cenv).doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).jp_belraren_RuntimeManager_context_set_((jp.belraren.ApplicationContext) ((uka.transport.DeepClone) __cenv).doDeepClone(applicationContext)));
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the argument or the result
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				return result;
			}
			
			// The number 36 picks this method at the receiving end. The numbers 36 to 42 follow
			// the method order of this stub and must stay in step with the server side.
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(36);
			Throwable resultex;
			try {
				jp.belraren.ApplicationContext result;
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(applicationContext);
				__c.closeSendCall();
				// A true value means a result follows. A false value means the server sent a
				// throwable instead, which is read into resultex.
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						result = (jp.belraren.ApplicationContext)
							((uka.transport.MarshalContext) __c).receiveObject();
						return result;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					// This runs after either read, so the result stream is closed whether a value
					// or a throwable came back. An IOException thrown here still reaches the
					// handlers below, which close the connection exceptionally.
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				// This is raised when the reply names a class that cannot be loaded here, and it
				// is reported as an unmarshal problem.
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				// The RemoteException is rethrown unchanged, not wrapped as a transport problem.
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				// Each failure path closes the connection exceptionally before the exception
				// propagates.
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			// the server's exception is rethrown after the connection was closed normally
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				// This is reached only when the server's throwable is none of the types this
				// method declares, for example some other checked exception.
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			// Every throwable from above passes through rethrow$ on its way out, including a
			// wrapped RemoteException and anything rethrown from the server.
			throw rethrow$(undeclared$);
		}
	}

	public RuntimeManager getHandle()
		
		throws MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				jp.belraren.RuntimeManager result;
				// local call
				result = ((jp.belraren.RuntimeManager_instance_impl) remoteServer).getHandle();
				return result;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(37);
			Throwable resultex;
			try {
				jp.belraren.RuntimeManager result;
				__c.openSendCall();
				// There are no arguments, but the send phase must still be opened and closed
				// before the result can be received.
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						result = (jp.belraren.RuntimeManager)
							((uka.transport.MarshalContext) __c).receiveObject();
						return result;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public void setConfig(jp.belraren.ConfigRM config)
		
		throws ConfigurationException, MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				CopyEnvironment __cenv;
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call on a deep copy of the argument
						((jp.belraren.RuntimeManager_instance_impl) remoteServer).setConfig((jp.belraren.ConfigRM) ((uka.transport.DeepClone) __cenv).doDeepClone(config));
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the argument
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				return;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(38);
			Throwable resultex;
			try {
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(config);
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						return;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			// ConfigurationException is tested first because setConfig declares it in addition to
			// MovedException.
			if (resultex instanceof ConfigurationException) {
				throw (ConfigurationException) resultex;
			} else if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public jp.belraren.ConfigRM getConfig()
		
		throws MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				jp.belraren.ConfigRM result;
				CopyEnvironment __cenv;
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call, the result is deep copied
						result = (jp.belraren.ConfigRM) ((uka.transport.DeepClone) __cenv).doDeepClone(((jp.belraren.RuntimeManager_instance_impl) remoteServer).getConfig());
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the result
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				return result;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(39);
			Throwable resultex;
			try {
				jp.belraren.ConfigRM result;
				__c.openSendCall();
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						result = (jp.belraren.ConfigRM)
							((uka.transport.MarshalContext) __c).receiveObject();
						return result;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public void setObjectDistributor(jp.belraren.Distributor distributor)
		
		throws MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				CopyEnvironment __cenv;
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call on a deep copy of the argument
						((jp.belraren.RuntimeManager_instance_impl) remoteServer).setObjectDistributor((jp.belraren.Distributor) ((uka.transport.DeepClone) __cenv).doDeepClone(distributor));
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the argument
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				return;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(40);
			Throwable resultex;
			try {
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(distributor);
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						return;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public void setClassDistributor(jp.belraren.Distributor distributor)
		
		throws MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				CopyEnvironment __cenv;
				__cenv = Transport.getCopyEnvironment();
				try {
					try {
						// local call on a deep copy of the argument
						((jp.belraren.RuntimeManager_instance_impl) remoteServer).setClassDistributor((jp.belraren.Distributor) ((uka.transport.DeepClone) __cenv).doDeepClone(distributor));
					} catch (CloneNotSupportedException cnse) {
						// thrown while cloning the argument
						throw new RemoteException("KaRMIc: arg or result not clonable", cnse);
					}
				} finally {
					Transport.putCopyEnvironment(__cenv);
				}
				return;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(41);
			Throwable resultex;
			try {
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(distributor);
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						return;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public int registerMachine(jp.belraren.VirtualMachine machine, java.lang.String nodename)
		
		throws ConfigurationException, MovedException, RemoteException
	{
		try {
			if (remoteServer != null) {
				int result;
				{
					// local call
					result = ((jp.belraren.RuntimeManager_instance_impl) remoteServer).registerMachine((jp.belraren.VirtualMachine) machine, (java.lang.String) nodename);
				}
				return result;
			}
			
			uka.karmi.rmi.ClientConnection __c = 
				remoteClientRef.getContext(42);
			Throwable resultex;
			try {
				int result;
				// machine is written before nodename, and the receiving side has to read them in
				// that same order.
				__c.openSendCall();
				((uka.transport.MarshalContext) __c).sendObject(machine);
				((uka.transport.MarshalContext) __c).sendObject(nodename);
				__c.closeSendCall();
				boolean __normalReturn = __c.openReceiveResult();
				try {
					if (__normalReturn) {
						// The int result comes back as a primitive through receiveSingleInt, not
						// as an object.
						result = (int)
							((uka.transport.MarshalContext) __c).receiveSingleInt();
						return result;
					}
					resultex = (Throwable)
						((uka.transport.MarshalContext) __c).receiveObject();
				} finally {
					__c.closeReceiveResult();
				}
			} catch (ClassNotFoundException cnfe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: unmarshal problem", cnfe);
			} catch (RemoteException re) {
				__c.closeExceptionally();
				throw re;
			} catch (java.io.IOException ioe) {
				__c.closeExceptionally();
				throw new uka.karmi.rmi.RemoteException(
					"KaRMI: transport problem", ioe);
			} catch (RuntimeException e) {
				__c.closeExceptionally();
				throw e;
			} catch (Error e) {
				__c.closeExceptionally();
				throw e;
			}
			// As in setConfig, the extra declared ConfigurationException is checked before the
			// common cases.
			if (resultex instanceof ConfigurationException) {
				throw (ConfigurationException) resultex;
			} else if (resultex instanceof MovedException) {
				throw (MovedException) resultex;
			} else if (resultex instanceof java.lang.Error) {
				throw (Error) resultex;
			} else if (resultex instanceof java.lang.RuntimeException) {
				throw (RuntimeException) resultex;
			} else {
				throw new java.lang.InternalError(
					"KaRMI: exception not declared: " +
					resultex);
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
