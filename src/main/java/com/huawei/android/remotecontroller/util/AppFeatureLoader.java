/*
 * Loads plugin feature objects by reflection. init stores a Context. loadFeatureEntry loads a
 * named class through that Context's class loader and constructs it with the Context. loadFeature
 * then asks the resulting entry for a feature by class name. init must succeed first, since
 * loadFeatureEntry uses sContext directly; failures are logged and yield null.
 */
package com.huawei.android.remotecontroller.util;

import android.content.Context;

import com.huawei.remotecontroller.appfeature.IFeature;
import com.huawei.remotecontroller.appfeature.IFeatureEntry;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Feature Loader
 */
public final class AppFeatureLoader {
    /**
     * Assigned only by init, and both the class loader and the entry constructor argument come
     * from it.
     */
    public static Context sContext = null;

    /**
     * init
     * @param context context
     * @return int
     */
    public static int init(Context context) {
        // Returns -1 and keeps any earlier context when given null; returns 0 after storing a new
        // one.
        if (context == null) {
            return -1;
        }

        sContext = context;
        return 0;
    }

    public static IFeatureEntry loadFeatureEntry(String entryClassName) {
        try {
            ClassLoader classLoader = sContext.getClassLoader();
            if (classLoader == null) {
                LogUtils.e("AppFeatureLoader", "loadFeatureEntry classLoader is null");
                return null;
            }

            Class<?> featureEntry = classLoader.loadClass(entryClassName);
            if (featureEntry == null) {
                LogUtils.e("AppFeatureLoader", "loadFeatureEntry featureEntry is null");
                return null;
            }

            // The entry class must declare a constructor taking exactly one Context. A constructor
            // that cannot be accessed makes newInstance throw IllegalAccessException, which is
            // caught below.
            Constructor<?> constructor = featureEntry.getDeclaredConstructor(Context.class);
            if (constructor == null) {
                LogUtils.e("AppFeatureLoader", "loadFeatureEntry constructor is null");
                return null;
            }

            Object featureEntryObj = constructor.newInstance(sContext);
            // A constructed object that does not implement IFeatureEntry falls through to the null
            // return.
            if (featureEntryObj instanceof IFeatureEntry) {
                return (IFeatureEntry) featureEntryObj;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException
                | InstantiationException exception) {
            // Only the listed reflection exceptions are caught; unchecked exceptions from loading
            // or construction propagate to the caller.
            LogUtils.e("AppFeatureLoader", "loadFeatureEntry error");
        }

        return null;
    }

    /**
     * get feature
     * @param entryClassName entryClassName
     * @param className className
     * @return tFeature
     */
    public static IFeature loadFeature(String entryClassName, String className) {
        LogUtils.i("AppFeatureLoader", "loadFeature entry:", entryClassName, " className:", className);

        // The arguments are logged before this null check, so null names still appear in the log.
        if (entryClassName == null || className == null) {
            return null;
        }

        IFeature feature = null;
        IFeatureEntry featureEntry = loadFeatureEntry(entryClassName);
        if (featureEntry != null) {
            feature = featureEntry.loadFeature(className);
        }

        return feature;
    }
}
