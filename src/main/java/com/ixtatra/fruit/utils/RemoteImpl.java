/*
 * Implements IRemote, which declares no methods, so the class body stays empty.
 */
package com.ixtatra.fruit.utils;

public class RemoteImpl implements IRemote {
}
