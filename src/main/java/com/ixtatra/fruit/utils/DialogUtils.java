/*
 * Empty utility class with no fields or methods.
 */
package com.ixtatra.fruit.utils;

public class DialogUtils {
}
