/*
 * Voucher status codes and error codes, held as static int constants plus one String copy.
 */
package com.cylaria.model.pub.voucher;

public class IVoucherConstants {

  /**
   * 暂存
   */
  public static final int TEMPORARY = -1; // 暂存

  /**
   * 自由态：未审核
   */
  public static final int FREE = 8; // 自由态：未审核

  /**
   * 已签字
   */
  public static final int AUDITED = 1; // 已签字

  public static final int STATUS_ERROR_CODE = -200;

  public static final int STATUS_RECONFM_CODE = -150;

  /**
   * Same value as STATUS_RECONFM_CODE in text form, so change both together.
   */
  public static final String EXE_RECONFM_CODE = "-150";

}
