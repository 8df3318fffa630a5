/*
 * Integer keys for data-binding properties: _all is fixed at 0 and the other seven are numbered 1
 * to 7 with no gaps.
 */
package com.jalvonix.vmsvisitor;

public class BR {
  public static final int _all = 0;

  public static final int callBack = 4;

  public static final int data = 2;

  public static final int deviceDetail = 3;

  public static final int isTutorial = 1;

  public static final int meeting = 7;

  public static final int mobileNumberCC = 5;

  public static final int visitorDetails = 6;
}
