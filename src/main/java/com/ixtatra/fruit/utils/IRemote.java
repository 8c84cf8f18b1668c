/*
 * Interface with no methods, implemented by RemoteImpl.
 */
package com.ixtatra.fruit.utils;

public interface IRemote {
}
