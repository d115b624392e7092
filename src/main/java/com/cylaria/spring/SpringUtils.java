/*
 * Gives static access to Spring beans by name, using the context Spring hands this component at
 * startup.
 */
package com.cylaria.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 按名称取 Spring bean
 */
@Component
public class SpringUtils implements ApplicationContextAware {

	/**
	 * Static so that getBean can reach it; it is null until Spring calls setApplicationContext,
	 * and getBean fails before then.
	 */
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	public static Object getBean(String name) {
		return context.getBean(name);
	}
}
