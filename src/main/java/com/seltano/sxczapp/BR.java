/*
 * Holds one constant, _all, set to zero, and no other code.
 */
package com.seltano.sxczapp;

public class BR {
  public static final int _all = 0;
}
