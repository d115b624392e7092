/*
 * Appends a warning to the buffer, which is created if null, when the password contains the inner
 * part of the user code.
 */
package com.cylaria.pub;

/**
 * 密码安全校验
 */
public class CheckPwdSecurity {

    public static String checkUserPWD2(String usercode, String pwd, StringBuffer sf){
        if(sf==null){
            sf = new StringBuffer();
        }
        // 去掉首尾各一位后的用户编码（不足三位时用整个编码）
        String usr1 = usercode.length() > 2 ? usercode.substring(1,usercode.length()-1) : usercode;
        // For example, code "abcd" trims to "bc", so the password "xbc1" is flagged.
        if (pwd.contains(usr1)){
            sf.append(" 密码不能包含用户编码! \n ");
        }
        return sf.toString();
    }
}
