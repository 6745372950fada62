package jp.belraren;

/**
 * What every exported object of the runtime, instance or class object, offers.
 */
public interface RemoteRoot {
    /** The reference proxies bind to. */
    Object _getRef();

    /** A stub bound to this object. */
    Object _getStub();
}
