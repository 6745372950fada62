/*
 * Serves incoming remote calls for one RuntimeManager_instance_impl object over the uka.karmi.rmi
 * connection layer. The transport calls doApplicationCall with a ServerConnection whose method
 * number picks a case; that case reads the arguments from the connection in a fixed order, ends
 * the receive with closeReceiveCall, invokes the matching method on the held implementation, and
 * writes the reply. Each reply starts with a status flag from openSendResult: true is followed by
 * the return value, if any, and false by the Throwable the implementation raised. setRemoteObject
 * must bind the implementation before any call arrives, because every case dereferences the impl
 * field.
 */
package jp.belraren;

import java.io.IOException;
import java.util.Hashtable;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;

/**
 * Server-side dispatcher for a RuntimeManager_instance_impl, built on RemoteSkeleton. Its method
 * numbers come from constants on RuntimeManager_instance_impl_KStub and
 * RemoteObject_instance_impl_KStub, so both ends must agree on them and on the order in which
 * arguments are written.
 */
public final class RuntimeManager_instance_impl_KSkel extends RemoteSkeleton {
    /**
     * Target of every dispatched call. It is null until setRemoteObject runs, and any call
     * dispatched before then fails with a NullPointerException inside the try block, which is sent
     * back to the caller as a failure result.
     */
    RuntimeManager_instance_impl impl;

    /**
     * Binds the implementation that later calls are forwarded to. The cast means that passing any
     * Remote that is not a RuntimeManager_instance_impl throws ClassCastException here, rather
     * than failing later during a call.
     */
    public final void setRemoteObject(Remote obj)
    {
        this.impl = (RuntimeManager_instance_impl)obj;
    }

    /**
     * Returns the bound implementation, or null if setRemoteObject has not been called yet.
     */
    protected final Remote getRemoteObject()
    {
        return this.impl;
    }

    /**
     * Handles one call. The connection's mid selects the case. IOException and
     * ClassNotFoundException from reading or writing the stream, and ClassCastException from the
     * argument casts, happen outside the try blocks, so they leave this method instead of being
     * sent to the caller. Only Throwables raised by the implementation method itself are sent back
     * as a failure result.
     */
    public final void doApplicationCall(ServerConnection con) throws   IOException, ClassNotFoundException
    {
        // dispatch on the remote method number of the incoming call
        switch (((Connection)con).mid) {
        // Calls with no arguments close the receive side at once, because there is nothing to read
        // from the stream.
        case RemoteObject_instance_impl_KStub.ID__wait$: {
            // The receive side is closed before the implementation runs, so the input is fully
            // read before any reply is opened, even if the method blocks for a long time, as a
            // wait may.
            con.closeReceiveCall();
            try {
                ((RemoteObject_instance_impl)this.impl)._wait();
            } catch (Throwable e) {
                // On failure the status is false and the Throwable follows as an object. The
                // return that comes next keeps the success status from also being written for the
                // same call.
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            // Void methods reply with the true status alone; the caller reads no value after it.
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__wait$long: {
            // A long takes 8 bytes, so the primitive block is opened with exactly that size before
            // receiveLong and closed with the same size.
            con.openReceivePrimitive(8);
            long timeout = con.receiveLong();
            con.closeReceivePrimitive(8);
            con.closeReceiveCall();
            try {
                ((RemoteObject_instance_impl)this.impl)._wait(timeout);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__wait$long$int: {
            // The block size is 12 because it holds a long (8 bytes) followed by an int (4 bytes).
            // They are read in that order: timeout first, then nanos.
            con.openReceivePrimitive(12);
            long timeout = con.receiveLong();
            int nanos = con.receiveInt();
            con.closeReceivePrimitive(12);
            con.closeReceiveCall();
            try {
                ((RemoteObject_instance_impl)this.impl)._wait(timeout,nanos);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__notify$: {
            con.closeReceiveCall();
            try {
                ((RemoteObject_instance_impl)this.impl)._notify();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__notifyAll$: {
            con.closeReceiveCall();
            try {
                ((RemoteObject_instance_impl)this.impl)._notifyAll();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RemoteObject_instance_impl_KStub.ID__equals$java_lang_Object: {
            // Object arguments are read with receiveObject and need no primitive block. Here the
            // value is passed on uncast, so any object type, or null, can reach _equals.
            Object obj = con.receiveObject();
            con.closeReceiveCall();
            boolean __rv;
            try {
                __rv = ((RemoteObject_instance_impl)this.impl)._equals(obj);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            // Boolean results are written after the true status with sendSingleBoolean, rather
            // than as an object.
            con.sendSingleBoolean(__rv);
            return;
        }
        case RemoteObject_instance_impl_KStub.ID__location$: {
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = ((RemoteObject_instance_impl)this.impl)._location();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            // Int results are written with sendSingleInt after the true status, so the caller
            // reads a raw int, not a boxed Integer.
            con.sendSingleInt(__rv);
            return;
        }
        case RemoteObject_instance_impl_KStub.ID__migrateTo$jp_belraren_VirtualMachine: {
            // The cast to VirtualMachine happens before the try, so an argument of the wrong type
            // is not sent back as a failure result; it propagates out of doApplicationCall.
            VirtualMachine vm = (VirtualMachine)con.receiveObject();
            con.closeReceiveCall();
            Object __rv;
            try {
                __rv = ((RemoteObject_instance_impl)this.impl)._migrateTo(vm);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            // Object results, null included, are written with sendObject after the true status.
            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getConstructorObject$java_lang_String$int: {
            // Primitive arguments are read before object arguments, whatever their order in the
            // method signature. Here the int index comes off the stream first and the class name
            // second, so the caller must write them in that order.
            con.openReceivePrimitive(4);
            int index = con.receiveInt();
            con.closeReceivePrimitive(4);
            String reqClassName = (String)con.receiveObject();
            con.closeReceiveCall();
            RemoteObject_class_intf __rv;
            try {
                // The two values are passed in signature order, name then index, which reverses
                // the order in which they were read.
                __rv = this.impl.getConstructorObject(reqClassName,index);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getClassObject$java_lang_String: {
            String name = (String)con.receiveObject();
            con.closeReceiveCall();
            RemoteObject_class_intf __rv;
            try {
                __rv = this.impl.getClassObject(name);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        // This and the following pairs with _get_ and _set_ in their names take no argument or a
        // single one and return the field-like value. The getter reads nothing, so it closes the
        // receive side at once.
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_replicatedClassObjects_get_$: {
            con.closeReceiveCall();
            Hashtable __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_replicatedClassObjects_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_replicatedClassObjects_set_$java_util_Hashtable: {
            // The setter's argument and its Hashtable result both travel as objects, so a null
            // table can be passed and returned.
            Hashtable arg = (Hashtable)con.receiveObject();
            con.closeReceiveCall();
            Hashtable __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_replicatedClassObjects_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_replicatedClassInitializing$java_lang_String: {
            // The class name is the only argument. The boolean answer goes back through
            // sendSingleBoolean.
            String name = (String)con.receiveObject();
            con.closeReceiveCall();
            boolean __rv;
            try {
                __rv = this.impl.replicatedClassInitializing(name);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleBoolean(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_setReplicatedClassInitializingEnd$java_lang_String$java_lang_Object: {
            // With two object arguments, they are read in signature order: the name first, then
            // the table as an untyped Object.
            String name = (String)con.receiveObject();
            Object table = con.receiveObject();
            con.closeReceiveCall();
            try {
                    this.impl.setReplicatedClassInitializingEnd(name,table);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            // No value follows the true status, because setReplicatedClassInitializingEnd returns
            // nothing.
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getReplicatedClassInitializingEnd$java_lang_String: {
            String name = (String)con.receiveObject();
            con.closeReceiveCall();
            boolean __rv;
            try {
                __rv = this.impl.getReplicatedClassInitializingEnd(name);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleBoolean(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getReplicatedClassImplReference$java_lang_String: {
            String name = (String)con.receiveObject();
            con.closeReceiveCall();
            Object __rv;
            try {
                // The result is declared as a plain Object, so whatever the implementation returns
                // is serialized as it is by sendObject.
                __rv = this.impl.getReplicatedClassImplReference(name);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_setClassObject$java_lang_String$jp_belraren_RemoteObject_class_intf: {
            String reqClassName = (String)con.receiveObject();
            // Both arguments are objects, read in signature order. The second is cast to
            // RemoteObject_class_intf before the try, so a mismatched type leaves the method as an
            // exception instead of a reply.
            RemoteObject_class_intf obj = (RemoteObject_class_intf)con.receiveObject();
            con.closeReceiveCall();
            try {
                    this.impl.setClassObject(reqClassName,obj);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_notifyChangeInClassObjs$int: {
            // A single int needs a 4-byte primitive block, opened and closed with the same size
            // around receiveInt.
            con.openReceivePrimitive(4);
            int index = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            try {
                    this.impl.notifyChangeInClassObjs(index);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getConstructorObjectTable$java_lang_String$int: {
            // As with getConstructorObject, the int index is read before the class name. The Array
            // result then travels as an object.
            con.openReceivePrimitive(4);
            int index = con.receiveInt();
            con.closeReceivePrimitive(4);
            String reqClassName = (String)con.receiveObject();
            con.closeReceiveCall();
            Array __rv;
            try {
                __rv = this.impl.getConstructorObjectTable(reqClassName,index);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getClassInitializer$java_lang_String$int: {
            con.openReceivePrimitive(4);
            int index = con.receiveInt();
            con.closeReceivePrimitive(4);
            String reqClassName = (String)con.receiveObject();
            con.closeReceiveCall();
            RemoteObject_class_intf __rv;
            try {
                __rv = this.impl.getClassInitializer(reqClassName,index);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getClassInfo$java_lang_String: {
            // One object argument is read and the ClassInfo result is returned as an object.
            String className = (String)con.receiveObject();
            con.closeReceiveCall();
            ClassInfo __rv;
            try {
                __rv = this.impl.getClassInfo(className);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getConstructorInfo$java_lang_String$int: {
            // The index is read first and the constructor name second; they are passed on in the
            // opposite order to match the signature.
            con.openReceivePrimitive(4);
            int index = con.receiveInt();
            con.closeReceivePrimitive(4);
            String constructorName = (String)con.receiveObject();
            con.closeReceiveCall();
            ConstructorInfo __rv;
            try {
                __rv = this.impl.getConstructorInfo(constructorName,index);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_machineCnt_get_$: {
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_machineCnt_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_machineCnt_set_$int: {
            // The int setter reads one 4-byte block and replies with an int through sendSingleInt.
            con.openReceivePrimitive(4);
            int arg = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_machineCnt_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_machineCnt_inc_$int$boolean: {
            // The block size is 5 because it holds an int (4 bytes) followed by a boolean, which
            // this code counts as 1 byte. They are read in that order: arg first, then flag.
            con.openReceivePrimitive(5);
            int arg = con.receiveInt();
            boolean flag = con.receiveBoolean();
            con.closeReceivePrimitive(5);
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_machineCnt_inc_(arg,flag);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_allowsRegistration_get_$: {
            // The boolean getter reads nothing and replies with sendSingleBoolean.
            con.closeReceiveCall();
            boolean __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_allowsRegistration_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleBoolean(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_allowsRegistration_set_$boolean: {
            // A lone boolean is read inside a 1-byte primitive block.
            con.openReceivePrimitive(1);
            boolean arg = con.receiveBoolean();
            con.closeReceivePrimitive(1);
            con.closeReceiveCall();
            boolean __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_allowsRegistration_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleBoolean(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_machines_get_$: {
            con.closeReceiveCall();
            Array __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_machines_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_machines_set_$jp_belraren_Array: {
            // The Array argument is cast before the try; the Array returned by the setter travels
            // back as an object.
            Array arg = (Array)con.receiveObject();
            con.closeReceiveCall();
            Array __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_machines_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_classInfos_get_$: {
            // No arguments are read; the Hashtable result goes back as an object.
            con.closeReceiveCall();
            Hashtable __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_classInfos_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_classInfos_set_$java_util_Hashtable: {
            Hashtable arg = (Hashtable)con.receiveObject();
            con.closeReceiveCall();
            Hashtable __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_classInfos_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_config_get_$: {
            // The ConfigRM result is sent as an object, so the caller gets whatever copy the
            // serialization layer produces.
            con.closeReceiveCall();
            ConfigRM __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_config_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_config_set_$jp_belraren_ConfigRM: {
            // A ConfigRM argument that fails the cast is raised here, outside the try, and is not
            // reported through the result status.
            ConfigRM arg = (ConfigRM)con.receiveObject();
            con.closeReceiveCall();
            ConfigRM __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_config_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_context_get_$: {
            con.closeReceiveCall();
            ApplicationContext __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_context_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_context_set_$jp_belraren_ApplicationContext: {
            // The ApplicationContext argument and the setter's ApplicationContext result both
            // travel as objects.
            ApplicationContext arg = (ApplicationContext)con.receiveObject();
            con.closeReceiveCall();
            ApplicationContext __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_context_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getHandle$: {
            con.closeReceiveCall();
            RuntimeManager __rv;
            try {
                // getHandle takes no arguments, and its RuntimeManager result is sent back with
                // sendObject.
                __rv = this.impl.getHandle();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_setConfig$jp_belraren_ConfigRM: {
            // The configuration arrives as an object. setConfig returns nothing, so a successful
            // call replies with the status alone.
            ConfigRM config_ = (ConfigRM)con.receiveObject();
            con.closeReceiveCall();
            try {
                    this.impl.setConfig(config_);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getConfig$: {
            con.closeReceiveCall();
            ConfigRM __rv;
            try {
                __rv = this.impl.getConfig();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_setObjectDistributor$jp_belraren_Distributor: {
            // The object and class distributor setters share this shape: one Distributor read as
            // an object, a void call, and a status-only reply.
            Distributor distributor = (Distributor)con.receiveObject();
            con.closeReceiveCall();
            try {
                    this.impl.setObjectDistributor(distributor);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_setClassDistributor$jp_belraren_Distributor: {
            Distributor distributor = (Distributor)con.receiveObject();
            con.closeReceiveCall();
            try {
                    this.impl.setClassDistributor(distributor);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_registerMachine$jp_belraren_VirtualMachine$java_lang_String: {
            // Two objects are read in signature order, the machine and then the name-server
            // string. The int result is sent with sendSingleInt.
            VirtualMachine m = (VirtualMachine)con.receiveObject();
            String nameServer = (String)con.receiveObject();
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.registerMachine(m,nameServer);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getMachine$int: {
            // The machine index is read as a 4-byte primitive. The VirtualMachine result is sent
            // as an object, so a null result reaches the caller as null.
            con.openReceivePrimitive(4);
            int index = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            VirtualMachine __rv;
            try {
                __rv = this.impl.getMachine(index);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_getMachineCnt$: {
            // getMachineCnt takes no arguments and replies with a raw int.
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.getMachineCnt();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_reset$: {
            // reset has no arguments and no result; the caller learns only whether it threw.
            con.closeReceiveCall();
            try {
                    this.impl.reset();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_vmKillBarrier_get_$: {
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_vmKillBarrier_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_vmKillBarrier_set_$int: {
            // vmKillBarrier's setter reads a single int in a 4-byte block and returns an int.
            con.openReceivePrimitive(4);
            int arg = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_vmKillBarrier_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_vmKillBarrier_inc_$int$boolean: {
            // The 5-byte block again carries an int (4 bytes) and then a boolean (1 byte), read in
            // that order.
            con.openReceivePrimitive(5);
            int arg = con.receiveInt();
            boolean flag = con.receiveBoolean();
            con.closeReceivePrimitive(5);
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_vmKillBarrier_inc_(arg,flag);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_rmKillBarrier_get_$: {
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_rmKillBarrier_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        // rmKillBarrier's accessors repeat the vmKillBarrier framing: a 4-byte block for the
        // setter and 5 bytes for the increment.
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_rmKillBarrier_set_$int: {
            con.openReceivePrimitive(4);
            int arg = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_rmKillBarrier_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_rmKillBarrier_inc_$int$boolean: {
            con.openReceivePrimitive(5);
            int arg = con.receiveInt();
            boolean flag = con.receiveBoolean();
            con.closeReceivePrimitive(5);
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_rmKillBarrier_inc_(arg,flag);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_enterVMKillBarrier$: {
            // enterVMKillBarrier takes no arguments, so the receive side closes before the call.
            // The status is written only after the implementation returns.
            con.closeReceiveCall();
            try {
                    this.impl.enterVMKillBarrier();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_kill$int: {
            // The status code is a single int read in a 4-byte block. As with every void case, the
            // true reply is written only after kill returns normally.
            con.openReceivePrimitive(4);
            int status = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            try {
                    this.impl.kill(status);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_buzzy_get_$: {
            con.closeReceiveCall();
            boolean __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_buzzy_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleBoolean(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_jp_belraren_RuntimeManager_buzzy_set_$boolean: {
            // The boolean setter uses the 1-byte block size, like the allowsRegistration setter.
            con.openReceivePrimitive(1);
            boolean arg = con.receiveBoolean();
            con.closeReceivePrimitive(1);
            con.closeReceiveCall();
            boolean __rv;
            try {
                __rv = this.impl.jp_belraren_RuntimeManager_buzzy_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleBoolean(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_allocateContext$: {
            con.closeReceiveCall();
            ApplicationContext __rv;
            try {
                // allocateContext takes no arguments, and its ApplicationContext result goes back
                // as an object.
                __rv = this.impl.allocateContext();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendObject(__rv);
            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_freeContext$: {
            con.closeReceiveCall();
            try {
                    // freeContext reads nothing and replies with the status alone.
                    this.impl.freeContext();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_execute$java_lang_String$_java_lang_String: {
            String reqClassName = (String)con.receiveObject();
            // The argument array arrives as one object and is cast to String[] before the try, so
            // a null array passes the cast while a wrong type throws here.
            String[] args = (String[])con.receiveObject();
            con.closeReceiveCall();
            try {
                    this.impl.execute(reqClassName,args);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case RuntimeManager_instance_impl_KStub.ID_verbosePrintln$java_lang_String: {
            // The message string is the only argument. The reply carries only the status, or the
            // Throwable if verbosePrintln throws.
            String s = (String)con.receiveObject();
            con.closeReceiveCall();
            try {
                    this.impl.verbosePrintln(s);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        default:
            // Method numbers that match no case are not answered with a failure reply. An
            // InternalError is thrown instead, with text such as "illegal method number (99)" for
            // a mid of 99, and it leaves doApplicationCall.
            throw new InternalError("illegal method number (".concat(String.valueOf(String.valueOf(((Connection)con).mid))).concat(String.valueOf(")")));
        }
    }
}
