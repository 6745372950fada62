package jp.pelveno.rmiserver;

import java.io.IOException;

import jp.belraren.RemoteObject_instance_impl;
import jp.belraren.VirtualMachine;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;

public final class PartyWorker_instance_impl_KSkel extends RemoteSkeleton {
    PartyWorker_instance_impl impl;

    public final void setRemoteObject(Remote obj)
    {
        this.impl = (PartyWorker_instance_impl)obj;
    }

    protected final Remote getRemoteObject()
    {
        return this.impl;
    }

    public final void doApplicationCall(ServerConnection con) throws   IOException, ClassNotFoundException
    {
        // dispatch on the remote method number of the incoming call (2..9: the base object's
        // methods; 10..13: as PartyWorker_instance_impl_KStub and the PartyWorker proxy number them)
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
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_pelveno_rmiserver_PartyWorker_nr_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case 11: {
            con.openReceivePrimitive(4);
            int arg = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_pelveno_rmiserver_PartyWorker_nr_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case 12: {
            con.openReceivePrimitive(5);
            int incr = con.receiveInt();
            boolean result = con.receiveBoolean();
            con.closeReceivePrimitive(5);
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_pelveno_rmiserver_PartyWorker_nr_inc_(incr,result);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case 13: {
            con.closeReceiveCall();
            try {
                    this.impl.party();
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
