/*
 * Holds the binding resource ids of this module; only _all exists.
 */
package com.torvato.module_video;

public class BR {
  public static final int _all = 0;
}
