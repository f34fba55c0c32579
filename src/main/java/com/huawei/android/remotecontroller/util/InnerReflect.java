package com.huawei.android.remotecontroller.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <p> small reflection helper: holds a class or the result of a static call on it
 *
 */
public class InnerReflect {
    public Class<?> mClass;

    public Object mObject;

    public InnerReflect(Class<?> clazz, Object object) {
        mClass = clazz;
        mObject = object;
    }

    /**
     * Load a class by name.
     *
     * @param className full class name
     * @return the reflect holding the class
     * @throws RemoteReflectException when the class cannot be loaded
     */
    public static InnerReflect on(String className) throws RemoteReflectException {
        try {
            Class<?> clazz = Class.forName(className);
            return new InnerReflect(clazz, clazz);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new RemoteReflectException("class not found: " + className);
        }
    }

    /**
     * Call a static method of the held class. A Boolean argument is matched against a boolean
     * parameter, other arguments by their own class.
     *
     * @param methodName method name
     * @param args arguments
     * @return the reflect holding the result
     * @throws RemoteReflectException when the method cannot be found or called
     */
    public InnerReflect callPrimitive(String methodName, Object... args) throws RemoteReflectException {
        if (mClass == null) {
            throw new RemoteReflectException("no class for " + methodName);
        }
        Object[] values = args == null ? new Object[0] : args;
        Class<?>[] types = new Class<?>[values.length];
        for (int i = 0; i < values.length; i++) {
            types[i] = values[i] == null ? Object.class : primitiveType(values[i].getClass());
        }
        try {
            Method method = mClass.getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return new InnerReflect(null, method.invoke(null, values));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                | IllegalArgumentException | SecurityException | NullPointerException e) {
            throw new RemoteReflectException("call failed: " + methodName);
        }
    }

    /**
     * The held class or call result.
     *
     * @return the held object
     */
    public Object get() {
        return mObject;
    }

    private static Class<?> primitiveType(Class<?> type) {
        return type == Boolean.class ? boolean.class : type;
    }
}
