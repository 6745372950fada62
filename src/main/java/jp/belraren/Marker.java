package jp.belraren;

/**
 * Only a parameter type: a constructor taking a (null) Marker builds a proxy that is not yet bound to
 * an object.
 */
public final class Marker {
    private Marker() {
    }
}
