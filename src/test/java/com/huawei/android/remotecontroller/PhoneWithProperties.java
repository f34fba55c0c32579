package com.huawei.android.remotecontroller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test class on a phone whose device properties (@Properties, "name=value") are set, as the
 * device would, before Robolectric creates the application of each test. The app reads them once
 * per process, so such a class relies on surefire's fresh JVM per test class.
 */
public class PhoneWithProperties extends RobolectricTestRunner {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Properties {
        String[] value();
    }

    public PhoneWithProperties(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Method override = sandbox.getRobolectricClassLoader()
            .loadClass("org.robolectric.shadows.ShadowSystemProperties")
            .getMethod("override", String.class, String.class);
        for (String property : getTestClass().getJavaClass().getAnnotation(Properties.class).value()) {
            String[] nameAndValue = property.split("=", 2);
            override.invoke(null, nameAndValue[0], nameAndValue[1]);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
