/*
 * Holds role code strings as interface constants, where each value equals its own name, plus ID
 * strings for some roles.
 */
package com.cylaria.pub.constant;

public interface IRoleCodeCont {
    String jms01 = "jms01";
    String jms02 = "jms02";
    String jms03 = "jms03";
    String jms04 = "jms04";
    String jms05 = "jms05";
    String jms06 = "jms06";
    String jms08 = "jms08";
    String jms07 = "jms07";
    String jms09 = "jms09";
    String jms10 = "jms10";
    String jms11 = "jms11";
    /**
     * Only jms01, jms07, jms08 and jms09 have a matching ID constant.
     */
    String jms01_ID = "00000100000001QgDy9A005c";
    String jms07_ID = "00000100000001QgDy9A00IS";
    String jms08_ID = "00000100000001QgDy9A00IV";
    String jms09_ID = "00000100000001QgDy9A00Ia";
}
