/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.ixtatra.fruit;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.ixtatra.fruit.permission.JPUSH_MESSAGE";
  }
}
