package jp.belraren;

import java.io.IOException;
import java.util.Hashtable;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;

public final class RuntimeManager_instance_impl_KSkel extends RemoteSkeleton {
    RuntimeManager_instance_impl impl;

    public final void setRemoteObject(Remote obj)
    {
        this.impl = (RuntimeManager_instance_impl)obj;
    }

    protected final Remote getRemoteObject()
    {
        return this.impl;
    }

    public final void doApplicationCall(ServerConnection con) throws   IOException, ClassNotFoundException
    {
        // dispatch on the remote method number of the incoming call
        switch (((Connection)con).mid) {
        case 2: {
            con.closeReceiveCall();
            try {
                ((RemoteObject_instance_impl)this.impl)._wait();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case 3: {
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
        case 4: {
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
        case 5: {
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
        case 6: {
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
        case 7: {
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

            con.sendSingleBoolean(__rv);
            return;
        }
        case 8: {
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

            con.sendSingleInt(__rv);
            return;
        }
        case 9: {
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

            con.sendObject(__rv);
            return;
        }
        case 10: {
            con.openReceivePrimitive(4);
            int index = con.receiveInt();
            con.closeReceivePrimitive(4);
            String reqClassName = (String)con.receiveObject();
            con.closeReceiveCall();
            RemoteObject_class_intf __rv;
            try {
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
        case 11: {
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
        case 12: {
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
        case 13: {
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
        case 14: {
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
        case 15: {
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
            con.openSendResult(true);

            return;
        }
        case 16: {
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
        case 17: {
            String name = (String)con.receiveObject();
            con.closeReceiveCall();
            Object __rv;
            try {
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
        case 18: {
            String reqClassName = (String)con.receiveObject();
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
        case 19: {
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
        case 20: {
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
        case 21: {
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
        case 22: {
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
        case 23: {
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
        case 24: {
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
        case 25: {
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
        case 26: {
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
        case 27: {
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
        case 28: {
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
        case 29: {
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
        case 30: {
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
        case 31: {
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
        case 32: {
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
        case 33: {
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
        case 34: {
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
        case 35: {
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
        case 36: {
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
        case 37: {
            con.closeReceiveCall();
            RuntimeManager __rv;
            try {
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
        case 38: {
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
        case 39: {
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
        case 40: {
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
        case 41: {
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
        case 42: {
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
        case 43: {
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
        case 44: {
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
        case 45: {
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
        case 46: {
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
        case 47: {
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
        case 48: {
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
        case 49: {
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
        case 50: {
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
        case 51: {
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
        case 52: {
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
        case 53: {
            con.openReceivePrimitive(4);
            int index = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            try {
                    this.impl.kill(index);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case 54: {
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
        case 55: {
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
        case 56: {
            con.closeReceiveCall();
            ApplicationContext __rv;
            try {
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
        case 57: {
            con.closeReceiveCall();
            try {
                    this.impl.freeContext();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            return;
        }
        case 58: {
            String reqClassName = (String)con.receiveObject();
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
        case 59: {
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
            throw new InternalError("illegal method number (".concat(String.valueOf(String.valueOf(((Connection)con).mid))).concat(String.valueOf(")")));
        }
    }
}
