package com.altelio.laser.controller;

import com.altelio.laser.controller.common.authservice.AuthServiceImpl;
import com.altelio.laser.controller.core.auth.AuthService;
import com.altelio.laser.controller.core.router.HtmlRouter;
import com.altelio.laser.controller.interceptor.service.BaseIntercepter;
import com.altelio.laser.controller.serad.mq.SendMqService;

import java.beans.Introspector;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 启动：路由、权限服务、/web/** 拦截器、异步线程池、定时任务和RestTemplate
 */
@SpringBootApplication(scanBasePackages = {"com.altelio.laser.controller", "com.seltalia.laser.controller"}, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@EnableAsync
@EnableScheduling
public class LaserControllerApplication implements WebMvcConfigurer {

    public static void main(String[] args) {
        SpringApplication.run(LaserControllerApplication.class, args);
    }

    /**
     * Beans are named by their full class name; where a simple name is not shared, it becomes an alias too, so that a
     * field named after its class picks its bean among subclasses, as with Spring's default names.
     */
    @Bean
    public static BeanFactoryPostProcessor simpleNameAliases() {
        // Declared static so Spring can run it without first creating this configuration class; it
        // runs once all bean definitions are loaded.
        return beanFactory -> {
            Map<String, String> names = new HashMap<String, String>();
            for (String name : beanFactory.getBeanDefinitionNames()) {
                // The text after the last dot is decapitalized: "com.x.FooService" gives
                // "fooService", while a name starting with two capitals, such as "URLService",
                // stays as it is.
                String simple = Introspector.decapitalize(name.substring(name.lastIndexOf('.') + 1));
                // A second bean with the same simple name, or an existing bean already named that
                // way, sets the entry to null. Later matches keep it null, so that simple name
                // gets no alias at all.
                names.put(simple, names.containsKey(simple) || beanFactory.containsBeanDefinition(simple) ? null : name);
            }
            names.forEach((simple, name) -> {
                if (null != name && !simple.equals(name)) {
                    beanFactory.registerAlias(name, simple);
                }
            });
        };
    }

    @Bean
    public HtmlRouter htmlRouter() {
        return new SendMqService();
    }

    @Bean
    public AuthService authService() {
        return new AuthServiceImpl();
    }

    @Bean
    public BaseIntercepter baseIntercepter() {
        return new BaseIntercepter() {
        };
    }

    @Bean
    public Executor taskExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Only the core size is set; with ThreadPoolTaskExecutor's default unbounded queue, extra
        // tasks wait in the queue instead of adding threads beyond four.
        executor.setCorePoolSize(4);
        executor.setThreadNamePrefix("taskExecutor-");
        return executor;
    }

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // The call goes through the configuration proxy, so the registry gets the baseIntercepter
        // singleton rather than a fresh instance.
        registry.addInterceptor(baseIntercepter()).addPathPatterns("/web/**");
    }
}
