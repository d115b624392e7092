/*
 * Holds shared base web addresses as implicit public static final interface constants.
 */
package com.cylaria.pub.constant;

public interface IDomainCont {

    String DOMAIN_COM = "http://www.gsxt.gov.cn";

    String DOMAIN_BJ = "http://qyxy.baic.gov.cn";

    String DOMAIN_JS = "http://www.jsgsj.gov.cn";

}
