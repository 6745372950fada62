package jp.belraren;

/**
 * Thrown by a call on an object that has migrated. newRef is the object's reference at its new
 * location; proxies rebind to it and retry the call.
 */
public class MovedException extends Exception {
    private static final long serialVersionUID = 1L;

    public Object newRef;

    public MovedException(Object newRef) {
        super("object moved to " + newRef);
        this.newRef = newRef;
    }
}
