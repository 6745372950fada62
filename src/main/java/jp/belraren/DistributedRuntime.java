package jp.belraren;

/**
 * Facts about the running application.
 */
public final class DistributedRuntime {
    private DistributedRuntime() {
    }

    /** The number of machines of the application context (0 when none is known). */
    public static int getMachineCnt() {
        try {
            ApplicationContext ctx = RuntimeEnvironment.getContext();
            return ctx == null ? 0 : ctx.getMachineCnt();
        } catch (uka.karmi.rmi.RemoteException e) {
            throw new RemoteError("DistributedRuntime.getMachineCnt()", e);
        }
    }
}
