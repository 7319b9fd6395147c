/*
 * Lists this module's binding property IDs; only _all is defined, as 0.
 */
package com.dev.module_zqc_sleep;

public class BR {
  public static final int _all = 0;
}
