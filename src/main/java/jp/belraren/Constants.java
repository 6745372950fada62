package jp.belraren;

/**
 * Implemented by the remote-object proxies.
 */
public interface Constants {
}
