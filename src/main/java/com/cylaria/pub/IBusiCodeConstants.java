package com.cylaria.pub;

/**
 * 业务编码标准 字母+4位
 */
public interface IBusiCodeConstants extends IDefaultValue {

    //服务模块
    public static final String P_FW01 = "FW01";
    //通用
    public static final String B_FW0101 = "FW0101";

}
